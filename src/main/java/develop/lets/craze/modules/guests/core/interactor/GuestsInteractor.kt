/*
 * Contract the presenter uses to load a venue's guests and fetch the screen's background image.
 */
package develop.lets.craze.modules.guests.core.interactor

import android.content.Intent

interface GuestsInteractor {

    fun setListener(listener: GuestsInteractorListener)

    fun setArguments(intent: Intent?)

    fun getData()

    fun getImageBg(): String
}
