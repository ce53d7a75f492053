package develop.lets.craze.modules.reservations.core.view

import androidx.annotation.StringRes
import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.Reservation
import develop.lets.craze.modules.reservations.adapter.OnReservationActionsListener

/**
 * Screen contract driven by the presenter. Its calls change views, so they run on the main thread.
 */
interface ReservationsView : CoreView {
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

    /**
     * Listener of [OnReservationActionsListener] called when it clicks on a reservation
     */
    fun setAdapterListener(listener: OnReservationActionsListener)

    /**
     * When the request is created, it is necessary to notify the view to configure
     * the progress view on getReservations
     */
    fun initRequest()

    /**
     * Each call replaces the button's previous click action, because a view keeps only one click
     * listener.
     */
    fun setCloseClicked(action: () -> Unit)
    fun setReloadClicked(action: () -> Unit)
}
