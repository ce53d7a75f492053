/*
 * Implements reservation-screen navigation on the ActivityReservations it is given. Details of one
 * reservation open in a BottomSheetResumeReservations, shown through the activity's fragment
 * manager, and close finishes the activity.
 */
package develop.lets.craze.modules.reservations.wireframe

import develop.lets.craze.common.models.Reservation
import develop.lets.craze.common.utils.bottomSheet.resumeReservation.BottomSheetResumeReservations
import develop.lets.craze.modules.reservations.ActivityReservations

/**
 * Event booking details wireframe
 * @param activity ActivityReservations instance
 */
class DefaultReservationsWireframe(private val activity: ActivityReservations) : ReservationsWireframe {

    override fun openDetailReservation(reservation: Reservation) {

        val reservations = BottomSheetResumeReservations(reservation)
        // The sheet's own tag property is passed as the fragment transaction tag.
        reservations.show(activity.supportFragmentManager, reservations.tag)

    }

    override fun close() {
        activity.finish()
    }

}
