// Stand-in for Square In-App Payments' sqip.CardNonceBackgroundHandler: given the entered card's
// details on a background thread before the card entry ends (see CardEntry).
package sqip;

public interface CardNonceBackgroundHandler {
    CardEntryActivityCommand handleEnteredCardInBackground(CardDetails cardDetails);
}
