/*
 * Contract for loading reservations and reporting results to a registered listener.
 */
package develop.lets.craze.modules.reservations.core.interactor

interface ReservationsInteractor {
    fun setListener(listener: ReservationsInteractorListener)

    /**
     * Obtain the reservations
     */
    fun getReservations()
}
