/*
 * Drives the venue detail screen. onCreate gives the interactor the position, the party position,
 * this listener and the venue, starts the rate requests and fills the view from the Venue. The
 * interactor reports back through the DetailCategoryInteractorListener methods, and each of these
 * forwards to the matching view call. A click handler sends the user on through the wireframe.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.core.presenter

import develop.lets.craze.common.models.Venue
import develop.lets.craze.modules.category.submodules.detailCategory.core.interactor.DetailCategoryInteractor
import develop.lets.craze.modules.category.submodules.detailCategory.core.interactor.DetailCategoryInteractorListener
import develop.lets.craze.modules.category.submodules.detailCategory.core.view.DetailCategoryView
import develop.lets.craze.modules.category.submodules.detailCategory.wireframe.DetailCategoryWireframe

class DefaultDetailCategoryPresenter(
    private val view: DetailCategoryView,
    private val interactor: DetailCategoryInteractor,
    private val wireframe: DetailCategoryWireframe
) : DetailCategoryPresenter, DetailCategoryInteractorListener {

    override fun onCreate(venue: Venue, partyId: Long, position: Int, partyPosition: Int) {
        interactor.setPosition(position)
        interactor.setPartyPosition(partyPosition)
        // The listener is registered before getRate and getLastRates, so any result they report,
        // even during the call itself, reaches this presenter.
        interactor.setListener(this)

        interactor.setVenue(venue)
        interactor.getRate()
        // Progress is shown before getLastRates runs, and each later rate or empty-result callback
        // hides it again.
        view.initRequest()
        interactor.getLastRates()
        view.setImage(venue.photoUrl)
        view.setNameVenue(venue.name)
        view.setAddress(venue.address)
        // Days and hours are joined with no separator, so "Fri" and "22:00" give "Fri22:00".
        view.setDate(venue.days + venue.hours)
        if (interactor.isBoat()) view.showMoreInformation()
        // The click passes position, not partyPosition, to the wireframe.
        view.setRateClicked {
            interactor.registerTopTutorialShown()
            wireframe.showVenue(venue, partyId, position)
        }
    }

    override fun onRate(value: String) {
        view.setRateStars(value)
    }

    override fun onTextTitleStatuses(resId: Int) {
        view.setTitleStatuses(resId)
    }

    override fun showFirstRate(date: String, emojiValue: String) {
        view.showFirstRate(date, emojiValue)
    }

    override fun showSecondRate(date: String, emojiValue: String) {
        view.showSecondRate(date, emojiValue)
    }

    override fun showThirdRate(date: String, emojiValue: String) {
        view.showThirdRate(date, emojiValue)
    }

    override fun noRateResults() {
        view.noRateResults()
    }

    /**
     * firstParty picks tutorial set 1 or 2, and show picks show or hide. For example, show=false
     * with firstParty=false ends in hideFirstCategoryTutorial2.
     */
    override fun onFirstPosition(show: Boolean, firstParty: Boolean) {
        if (firstParty) {
            if (show) view.showFirstCategoryTutorial1()
            else view.hideFirstCategoryTutorial1()
        } else {
            if (show) view.showFirstCategoryTutorial2()
            else view.hideFirstCategoryTutorial2()
        }
    }

    override fun onSecondPosition(show: Boolean, firstParty: Boolean) {
        if (firstParty) {
            if (show) view.showSecondCategoryTutorial1()
            else view.hideSecondCategoryTutorial1()
        } else {
            if (show) view.showSecondCategoryTutorial2()
            else view.hideSecondCategoryTutorial2()
        }
    }
}
