/*
 * Contract the promoters presenter uses to drive the form: it registers the submit and date
 * callbacks, reads the four typed values, toggles request progress and shows errors by string
 * resource.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.core.view

import androidx.annotation.StringRes
import develop.lets.craze.common.builder.core.view.CoreView

interface TicketPromotersView : CoreView {
    fun setTextDateClicked(
        currentYear: Int,
        currentMonth: Int,
        currentDay: Int,
        action: (Int, Int, Int) -> Unit
    )

    fun setSubmitClicked(action: () -> Unit)
    fun getEdtName(): String
    fun getEdtEmail(): String
    fun getEdtPhone(): String
    fun getEdtIG(): String
    fun initRequest()
    fun finishRequest()
    fun showError(@StringRes resId: Int)
}
