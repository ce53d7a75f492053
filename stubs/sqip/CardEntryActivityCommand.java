// Stand-in for Square In-App Payments' sqip.CardEntryActivityCommand: what a
// CardNonceBackgroundHandler tells the card entry to do next. Finish ends it with a successful
// result.
package sqip;

public abstract class CardEntryActivityCommand {
    private CardEntryActivityCommand() {
    }

    public static final class Finish extends CardEntryActivityCommand {
        public Finish() {
        }
    }
}
