/*
 * Hosts the my-deals screen by wiring an injected presenter and view: onCreate injects both, sets
 * the view's root as content and starts the presenter, and onDestroy stops the presenter before
 * the activity tears down.
 */
package develop.lets.craze.modules.myDeals

import android.os.Bundle

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.modules.myDeals.core.presenter.MyDealsPresenter
import develop.lets.craze.modules.myDeals.core.view.MyDealsView

import javax.inject.Inject

class ActivityMyDeals : BaseActivity() {

    @Inject lateinit var presenter: MyDealsPresenter
    @Inject lateinit var view: MyDealsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before getView and presenter.onCreate, since both lateinit fields
        // throw when read unset.
        MyApp.injector.inject(this)
        setContentView(view.getView())
        presenter.onCreate()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
