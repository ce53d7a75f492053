/*
 * Hosts the category screen: once created, it gets its presenter and view filled in, shows the
 * view's root and passes the launching intent to the presenter. It tells the presenter before the
 * screen is destroyed.
 */
package develop.lets.craze.modules.category

import android.os.Bundle

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.modules.category.core.presenter.CategoryPresenter
import develop.lets.craze.modules.category.core.view.CategoryView

import javax.inject.Inject

class CategoryActivity : BaseActivity() {

    @Inject
    lateinit var presenter: CategoryPresenter

    @Inject
    lateinit var view: CategoryView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.injector.inject(this)
        setContentView(view.getView())

        presenter.onCreate(intent)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
