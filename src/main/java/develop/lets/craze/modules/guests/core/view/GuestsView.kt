/*
 * The contract between the guests screen's logic and its view: a back-click hook, adapter setup, a
 * background image, progress start and finish, data delivery, and errors given as string resource
 * ids.
 */
package develop.lets.craze.modules.guests.core.view

import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.UserData
import develop.lets.craze.modules.guests.adapter.AdapterGuestsListener

interface GuestsView : CoreView {
    fun setOnBackClick(action: () -> Unit)
    fun initAdapter(listener: AdapterGuestsListener)
    fun setImageBg(url: String)
    fun initRequest()
    fun finishRequest()
    fun onGetData(list: List<UserData>)
    fun error(resId: Int)
}
