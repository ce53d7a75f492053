/*
 * View contract that lets the presenter react to the back button.
 */
package develop.lets.craze.modules.conversations.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface ActivityConversationsView : CoreView {

  fun onClickBack(action: () -> Unit)
}
