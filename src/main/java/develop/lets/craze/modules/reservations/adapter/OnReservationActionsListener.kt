/*
 * Receives a row's details click, along with that row's Reservation.
 */
package develop.lets.craze.modules.reservations.adapter

import develop.lets.craze.common.models.Reservation

interface OnReservationActionsListener {
    fun onClickViewDetails(reservation: Reservation)
}
