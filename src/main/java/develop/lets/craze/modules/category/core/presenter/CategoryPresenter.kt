/*
 * Lifecycle entry points that a category screen's presenter receives from its host.
 */
package develop.lets.craze.modules.category.core.presenter

import android.content.Intent

interface CategoryPresenter {

    fun onCreate(intent: Intent)

    fun onDestroy()
}
