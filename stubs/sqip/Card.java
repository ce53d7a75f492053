// Stand-in for Square In-App Payments' sqip.Card: the card a CardDetails describes. Made only by
// code among the tests (see CardEntry.testCard).
package sqip;

public final class Card {
    private final String lastFourDigits;

    public Card(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }
}
