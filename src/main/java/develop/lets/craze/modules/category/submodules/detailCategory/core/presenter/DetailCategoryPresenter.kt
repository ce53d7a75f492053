/*
 * Declares the single entry point that starts the venue detail presenter.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.core.presenter

import develop.lets.craze.common.models.Venue

interface DetailCategoryPresenter {

    fun onCreate(venue: Venue, partyId: Long, position: Int, partyPosition: Int)
}
