/*
 * Callbacks the interactor uses to push conversation lists and removal-request progress to its
 * listener.
 */
package develop.lets.craze.modules.home.submodules.conversations.core.interactor

import develop.lets.craze.common.models.ConversationData

interface ConversationInteractorListener {
    fun onGetData(list: List<ConversationData>)
    fun initRequest()
    fun finishRequest()
    fun errorRequest(error: Int)
}
