/*
 * Hosts the happening-detail screen by injecting itself, handing its arguments to the presenter in
 * onCreate and using the injected view's getView() as its layout. The public queries let other
 * screens read the presenter's flags and top title.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.presenter.DetailHappeningPresenter
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.view.DetailHappeningView

import javax.inject.Inject

class FragmentDetailHappening : BaseFragment() {

    @Inject
    lateinit var presenter: DetailHappeningPresenter

    @Inject
    lateinit var view: DetailHappeningView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter line below, because both properties are lateinit
        // and reading them earlier throws UninitializedPropertyAccessException.
        MyApp.injector.inject(this@FragmentDetailHappening)
        presenter.onCreate(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = view.getView()

    // The presenter is only queried once the fragment's view has been created
    fun isActiveTickets(): Boolean {
        // When getView() is null, each of these queries returns false, or an empty title, without
        // touching the presenter.
        if (getView() != null) return presenter.isActiveTickets
        return false
    }

    fun isActiveTables(): Boolean {
        if (getView() != null) return presenter.isActiveTables
        return false
    }

    fun isActiveJoin(): Boolean {
        if (getView() != null) return presenter.isActiveJoin
        return false
    }

    fun getTitleTop(): String {
        if (getView() != null) return presenter.titleTop
        return ""
    }

    fun isActiveMynt(): Boolean {
        if (getView() != null) return presenter.isActiveMynt
        return false
    }

    fun isActiveNightClub(): Boolean {
        if (getView() != null) return presenter.isActiveNightClub
        return false
    }
}
