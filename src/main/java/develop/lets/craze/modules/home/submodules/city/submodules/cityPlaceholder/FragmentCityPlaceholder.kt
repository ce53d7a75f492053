/*
 * Shows one city placeholder page: the fragment is injected, reads a city and its position from
 * its arguments and hands them to the presenter, which fills the injected view. onCreateView then
 * returns that same view instance.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.presenter.CityPlaceholderPresenter
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.view.CityPlaceholderView

import javax.inject.Inject

class FragmentCityPlaceholder : BaseFragment() {

    @Inject lateinit var placeHolderPresenter: CityPlaceholderPresenter
    @Inject lateinit var placeHolderView: CityPlaceholderView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run first, because the presenter is used just below and the view is
        // needed in onCreateView.
        MyApp.injector.inject(this)

        // If there are no arguments or no city entry, the presenter is never started and the view
        // stays blank. A missing position key gives 0 from Bundle.getInt, which selects the
        // first-city branch.
        arguments?.getSerializable("city_extra")
                ?.let { city ->
                    arguments?.getInt("city_position_extra")
                            ?.let { position ->
                                placeHolderPresenter.onCreate(
                                        city as CityResponse,
                                        position
                                )
                            }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
            = placeHolderView.getView()

}
