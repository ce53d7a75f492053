/*
 * Contract for the ticket board screen: background image URL, two title texts and a close
 * callback.
 */
package develop.lets.craze.modules.ticket.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface TicketBoardView : CoreView {
    fun setImageBg(url: String)
    fun setTitleText(text: String)
    fun setTitleVenueText(text: String)
    fun setOnCloseClicked(action: () -> Unit)
}
