/*
 * Hosts the parties screen: in onCreate it fills the injected presenter and view, then starts the
 * presenter, and in onDestroy it stops the presenter before the base class is torn down. Its
 * content is the root returned by the injected view. updateView clears the shown list before
 * asking the presenter to reload.
 */
package develop.lets.craze.modules.home.submodules.parties

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.home.submodules.parties.core.presenter.PartiesPresenter
import develop.lets.craze.modules.home.submodules.parties.core.view.PartiesView

import javax.inject.Inject

class FragmentParties : BaseFragment() {

    @Inject lateinit var presenter: PartiesPresenter
    @Inject lateinit var view: PartiesView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before presenter.onCreate(), because reading a lateinit field before injection
        // throws UninitializedPropertyAccessException.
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

    fun updateView() {
        // The empty list blanks the old parties while the new request is pending.
        view.onNewParties(arrayListOf())
        presenter.getData()
    }

}
