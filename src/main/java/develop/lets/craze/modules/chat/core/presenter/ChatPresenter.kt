/*
 * Presenter contract. onCreate takes the launching intent, and the other methods forward refresh,
 * visibility and image-path events.
 */
package develop.lets.craze.modules.chat.core.presenter

import android.content.Intent

interface ChatPresenter {

    fun onCreate(intent: Intent)

    fun updateData()

    fun setChatVisibility(visibility: Int)

    fun setImageFile(path: String)

    fun saveImageFile(path: String)
}
