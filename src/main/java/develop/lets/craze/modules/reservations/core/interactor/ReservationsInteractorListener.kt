package develop.lets.craze.modules.reservations.core.interactor

import androidx.annotation.StringRes
import develop.lets.craze.common.models.Reservation

/**
 * A request that is sent ends in exactly one of these two callbacks.
 */
interface ReservationsInteractorListener {
    /**
     * Notify result of getReservations function
     *
     * @param list with the list of reservations
     */
    fun onGetReservations(list: ArrayList<Reservation>)

    /**
     * Notify error or exception, we need the error to translate the message
     *
     * @param resId is ‘@StringRes‘ used to get the correct message based on the language of the device
     */
    fun onErrorGetReservations(@StringRes resId: Int)
}
