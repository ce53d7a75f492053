/*
 * Presenter contract for the conversations activity, driven from its onCreate.
 */
package develop.lets.craze.modules.conversations.core.presenter

interface ActivityConversationsPresenter {
  fun onCreate()
}
