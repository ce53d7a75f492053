// Stand-in for Square In-App Payments' sqip.CardDetails: the nonce and card handed to the
// CardNonceBackgroundHandler after a card entry. Made only by code among the tests (see
// CardEntry.testCard); the billing stand-in never makes one itself.
package sqip;

public final class CardDetails {
    private final String nonce;
    private final Card card;

    public CardDetails(String nonce, Card card) {
        this.nonce = nonce;
        this.card = card;
    }

    public String getNonce() {
        return nonce;
    }

    public Card getCard() {
        return card;
    }
}
