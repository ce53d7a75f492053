/*
 * Runs the planner screen by wiring the view's callbacks to the interactor and wireframe. It then
 * starts a request for cities or categories, depending on whether a city is already stored, and
 * passes the interactor's results back to the view. It sets itself as the interactor's listener
 * first, so replies to requests made in onCreate reach it.
 */
package develop.lets.craze.modules.planner.core.presenter

import develop.lets.craze.R
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.modules.planner.core.interactor.PlannerInteractor
import develop.lets.craze.modules.planner.core.interactor.PlannerInteractorListener
import develop.lets.craze.modules.planner.core.view.PlannerView
import develop.lets.craze.modules.planner.wireframe.PlannerWireframe

class DefaultPlannerPresenter (private val view : PlannerView,
                               private val interactor: PlannerInteractor,
                               private val wireframe: PlannerWireframe) : PlannerPresenter, PlannerInteractorListener {


    override fun onCreate() {
        interactor.setListener(this)
        // This must run before getData below, because getData ends in onNewCities, which needs the
        // cities adapter created here. Picking a city stores it, updates the menu and asks for
        // cities again.
        view.initCitiesAdapter{
            interactor.saveCityTemp(it)
            wireframe.updateMenu()
            interactor.getCities()
        }
        view.setImageBg(interactor.getImageBg())
        view.setOnReloadClicked{ onClickReload() }
        view.setOnCancelClicked { wireframe.closePlanner() }
        view.setOnNextClicked {
            // While cities are listed, Next reloads; once a city is stored, that reload asks for
            // categories instead. Otherwise showCategories decides whether the selected planner id
            // (0 when none) opens category detail or the calendar with an empty list.
            if(view.citiesVisible())
                getData()
            else{
                if(interactor.isCitySelected()) {
                    val idPlanner = view.getIdPlannerSelected()
                    if (interactor.showCategories(idPlanner))
                        wireframe.showCategoryDetail(idPlanner)
                    else
                        wireframe.showCalendarPlanner(idPlanner, ArrayList())
                }
            }
        }
        getData()
    }

    private fun getData(){
        // These two calls run in this order so the cities adapter is the one left attached, which
        // keeps citiesVisible true until parties arrive.
        view.onNewParties(ArrayList())
        view.onNewCities(ArrayList())
        view.initRequest()
        if(interactor.isCitySelected()) {
            view.setTitle(R.string.what_are_you_looking_for)
            interactor.getCategories()
        }
        else {
            view.setTitle(R.string.where_would_you_like_to_go)
            interactor.getCities()
        }
    }

    private fun onClickReload() = Unit

    override fun updateUI() {
        onClickReload()
    }

    override fun onSuccessGetCities(list: ArrayList<CityResponse>) {
        view.onNewCities(list)
    }

    override fun onSuccessGetParties(list: ArrayList<Party>) {
        view.onNewParties(list)
    }

    override fun onErrorGetParties() {
        view.onErrorGettingParties()
    }

    override fun onDestroy() {
        interactor.onDestroy()
    }
}
