package develop.lets.craze.modules.home.submodules.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.home.submodules.map.core.presenter.MapPresenter
import develop.lets.craze.modules.home.submodules.map.core.view.MapView

import javax.inject.Inject

class FragmentMap : BaseFragment() {

    @Inject
    lateinit var presenter: MapPresenter

    // Own getter name so it does not clash with Fragment.getView()
    @get:JvmName("getMapView")
    @Inject
    lateinit var view: MapView

    /**
     * Injection happens here, so a view made again when Back returns to the map gets a new map
     * and presenter; onDestroyView tears the old ones down.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        MyApp.injector.inject(this)
        presenter.onCreate()
        return view.getView()
    }

    /**
     * Presenter teardown runs before the superclass; any exception from it is ignored so view
     * destruction still completes.
     */
    override fun onDestroyView() {
        try {
            presenter.onDestroy()
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

}
