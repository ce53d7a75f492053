// Stand-in for Square In-App Payments' sqip.CardEntry (Square's card entry and servers can't be
// had here). BILLING: it answers unpaid. startCardEntryActivity ends as a card entry the customer
// cancelled: the starting activity's onActivityResult gets DEFAULT_CARD_ENTRY_REQUEST_CODE with
// RESULT_CANCELED, and no card reaches the CardNonceBackgroundHandler.
//
// The only way to make it pay is testCard. ONLY CODE AMONG THE TESTS (src/test) MAY SET IT;
// nothing in src/main sets it, and it is null otherwise. When a test has set it,
// startCardEntryActivity hands those CardDetails to the registered handler's
// handleEnteredCardInBackground on a background thread, as Square does, and when the handler
// answers Finish the activity gets RESULT_OK.
package sqip;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CardEntry {
    private static final int DEFAULT_CARD_ENTRY_REQUEST_CODE = 51789;

    // Set only by tests: the card "entered" by the next card entries. Null in the app.
    public static volatile CardDetails testCard;

    private static volatile CardNonceBackgroundHandler backgroundHandler;

    private CardEntry() {
    }

    public static void setCardNonceBackgroundHandler(CardNonceBackgroundHandler handler) {
        backgroundHandler = handler;
    }

    public static void startCardEntryActivity(Activity activity) {
        CardDetails card = testCard;
        CardNonceBackgroundHandler handler = backgroundHandler;
        if (card == null || handler == null) {
            finish(activity, Activity.RESULT_CANCELED);
            return;
        }
        new Thread(() -> {
            CardEntryActivityCommand command = handler.handleEnteredCardInBackground(card);
            finish(activity, command instanceof CardEntryActivityCommand.Finish ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        }, "card-entry").start();
    }

    // The card entry screen closes: its result reaches the activity that started it, on the main
    // looper, as Android delivers activity results.
    private static void finish(Activity activity, int resultCode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, DEFAULT_CARD_ENTRY_REQUEST_CODE, resultCode, new Intent());
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
