/*
 * Hosts the profile feed screen. It fills its fields by injection, shows the injected view's
 * layout and passes the launching Intent to the presenter. When the screen is destroyed it
 * notifies the presenter before the framework teardown runs.
 */
package develop.lets.craze.modules.profileFeed

import android.os.Bundle

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.modules.profileFeed.core.presenter.ProfileFeedPresenter
import develop.lets.craze.modules.profileFeed.core.view.ProfileFeedView

import javax.inject.Inject

class ActivityProfileFeed : BaseActivity() {

    @Inject
    lateinit var presenter: ProfileFeedPresenter

    @Inject
    lateinit var view: ProfileFeedView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the next two lines, because reading an unset lateinit field throws.
        MyApp.injector.inject(this)
        setContentView(view.getView())
        presenter.onCreate(intent)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
