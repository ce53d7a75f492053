/*
 * Lifecycle, visibility and refresh-indicator operations of the conversations presenter.
 */
package develop.lets.craze.modules.home.submodules.conversations.core.presenter

interface ConversationsPresenter {
    fun onCreate()

    fun updateListener()

    fun setConversationsVisibility(visible: Int)

    fun showRefresh()

    fun hideRefresh()
}
