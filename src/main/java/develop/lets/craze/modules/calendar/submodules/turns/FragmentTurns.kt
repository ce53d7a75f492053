/*
 * Hosts the turns screen. In onCreate it injects its presenter and view and passes the fragment
 * arguments to the presenter; it returns the injected view as its content, and it asks the
 * presenter for data once that view exists.
 */
package develop.lets.craze.modules.calendar.submodules.turns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.calendar.submodules.turns.core.presenter.TurnsPresenter
import develop.lets.craze.modules.calendar.submodules.turns.core.view.TurnsView

import javax.inject.Inject

class FragmentTurns : BaseFragment() {
    @Inject lateinit var presenter: TurnsPresenter
    @Inject lateinit var turnsView: TurnsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of the lateinit fields; reading them earlier throws
        // UninitializedPropertyAccessException.
        MyApp.injector.inject(this)
        presenter.onCreate(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is unused because the content comes from the injected TurnsView.
        return turnsView.getView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.getData()
    }
}
