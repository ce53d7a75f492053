/*
 * Drives the category planner screen. On creation it registers itself as the interactor's
 * listener, pushes the background image to the view and installs the click hooks. When the bundled
 * planner data carries a party id, it also starts a venue load. Venue results and errors come back
 * through the listener callbacks and go straight to the view, while Next passes the party id and
 * the chosen venues to the wireframe.
 */
package develop.lets.craze.modules.planner.submodules.category.core.presenter

import android.os.Bundle
import develop.lets.craze.common.models.PlannerData
import develop.lets.craze.common.models.Venue
import develop.lets.craze.modules.planner.submodules.category.core.interactor.CategoryPlannerInteractor
import develop.lets.craze.modules.planner.submodules.category.core.interactor.CategoryPlannerListener
import develop.lets.craze.modules.planner.submodules.category.core.view.CategoryPlannerView
import develop.lets.craze.modules.planner.submodules.category.wireframe.CategoryPlannerWireframe

class DefaultCategoryPlannerPresenter (
		private val view: CategoryPlannerView,
		private val interactor: CategoryPlannerInteractor,
		private val wireframe: CategoryPlannerWireframe
) : CategoryPlannerPresenter, CategoryPlannerListener {

	override fun onCreate(arguments: Bundle) {
		// The listener is set before any load starts, so results from getDataById can reach
		// onVenuesAdded and onError.
		interactor.setListener(this)
		view.setImageBg(interactor.getImageBg())
		view.setOnReloadClicked(::onClickReload)

		// This throws if the key is missing or holds another type, because the cast is to a
		// non-null PlannerData.
		val plannerData = arguments.getSerializable("data_planner") as PlannerData
		val partyId = plannerData.partyId
		// Load venues only when a party id was passed in
		if (partyId != -1L) {
			// The id is stored on the interactor, and onClickNext reads it back when opening the
			// calendar.
			interactor.partyId = partyId
			view.initRequest()
			interactor.getDataById()
		}

		view.setOnCancelClicked(wireframe::close)

		view.setOnNextClicked(::onClickNext)
	}

	private fun onClickNext(venues: ArrayList<Venue>) {
		wireframe.openCalendar(idParty = interactor.partyId,venues = venues)
	}

	private fun onClickReload() {
		// The empty list hides the reload button, and then initRequest shows the progress bar.
		view.onNewVenues(arrayListOf())
		view.initRequest()
		interactor.getDataById()
	}

	override fun onVenuesAdded(list: ArrayList<Venue>) {
		view.onNewVenues(list)
	}

	override fun onError(resId: Int) {
		view.showError(resId)
	}

}
