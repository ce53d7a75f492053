/*
 * Receives loaded venues and errors, given either as a string resource id or as ready text.
 */
package develop.lets.craze.modules.category.core.interactor

import develop.lets.craze.common.models.Venue

interface CategoryInteractorListener {

    fun onVenuesAdded(list: ArrayList<Venue>)

    fun onError(resId: Int)

    fun onError(resId: String)
}
