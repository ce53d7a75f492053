/*
 * On creation it links the view's back button to the wireframe and then asks the wireframe to show
 * the conversations fragment.
 */
package develop.lets.craze.modules.conversations.core.presenter

import develop.lets.craze.modules.conversations.core.view.ActivityConversationsView
import develop.lets.craze.modules.conversations.wireframe.ActivityConversationsWireframe

class DefaultActivityConversationsPresenter constructor(private val view: ActivityConversationsView, private val wireframe: ActivityConversationsWireframe) : ActivityConversationsPresenter {

  override fun onCreate() {
    // The lambda runs only on a later click; closing finishes the activity.
    view.onClickBack { wireframe.close() }

    wireframe.showConversationsFragment()
  }
}
