/*
 * Starts the guests screen's logic from the intent passed to onCreate.
 */
package develop.lets.craze.modules.guests.core.presenter

import android.content.Intent

interface GuestsPresenter {
    fun onCreate(intent: Intent?)
}
