/*
 * Hosts the conversations screen: after injection it shows the injected view as content, then
 * hands control to the presenter, which wires the back button and shows the conversations list.
 */
package develop.lets.craze.modules.conversations

import android.os.Bundle

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.modules.conversations.core.presenter.ActivityConversationsPresenter
import develop.lets.craze.modules.conversations.core.view.ActivityConversationsView

import javax.inject.Inject

class ActivityConversation : BaseActivity() {

  @Inject lateinit var presenter: ActivityConversationsPresenter
  @Inject lateinit var view: ActivityConversationsView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Must run before the view or presenter is read, since both are lateinit fields that throw if
    // read unset.
    MyApp.injector.inject(this)

    setContentView(view.getView())

    presenter.onCreate()
  }
}
