/*
 * Contract for the promoters form logic: screen arguments, a picked date, and validated submission
 * whose outcome comes back through error or success callbacks.
 */
package develop.lets.craze.modules.ticket.submodules.promoters.core.interactor

import android.os.Bundle

interface TicketPromotersInteractor {
    fun setArguments(bundle: Bundle)
    fun getDay(): Int
    fun getMonth(): Int
    fun getYear(): Int
    fun setDate(year: Int, month: Int, day: Int)
    fun sendData(
        nameEdt: String,
        email: String,
        phone: String,
        igHandle: String,
        actionError: (Int) -> Unit,
        actionSuccess: () -> Unit
    )

}
