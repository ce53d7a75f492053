/*
 * Hosts the city screen as a fragment: onCreate injects the presenter and view and then starts the
 * presenter, onCreateView returns the injected view's root, and onDestroy notifies the presenter
 * before the fragment itself is torn down.
 */
package develop.lets.craze.modules.home.submodules.city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.home.submodules.city.core.presenter.CityPresenter
import develop.lets.craze.modules.home.submodules.city.core.view.CityView

import javax.inject.Inject

class FragmentCity : BaseFragment() {

    @Inject
    lateinit var presenter: CityPresenter

    // The JVM getter is renamed so it does not clash with Fragment.getView()
    @Inject
    @get:JvmName("getCityView")
    lateinit var view: CityView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter or view is touched, because both lateinit fields are unset
        // until injection and reading them earlier throws UninitializedPropertyAccessException.
        MyApp.injector.inject(this)
        presenter.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return view.getView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
