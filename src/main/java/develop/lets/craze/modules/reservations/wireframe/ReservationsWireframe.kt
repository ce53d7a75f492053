/*
 * Declares the reservation screen's navigation: showing one reservation's details and closing the
 * screen.
 */
package develop.lets.craze.modules.reservations.wireframe

import develop.lets.craze.common.models.Reservation

/**
 * Event booking details wireframe
 */
interface ReservationsWireframe {
    fun openDetailReservation(reservation: Reservation)
    fun close()
}
