package develop.lets.craze.modules.reservations.core.presenter

import androidx.annotation.StringRes
import develop.lets.craze.common.models.Reservation
import develop.lets.craze.modules.reservations.adapter.OnReservationActionsListener
import develop.lets.craze.modules.reservations.core.interactor.ReservationsInteractor
import develop.lets.craze.modules.reservations.core.interactor.ReservationsInteractorListener
import develop.lets.craze.modules.reservations.core.view.ReservationsView
import develop.lets.craze.modules.reservations.wireframe.ReservationsWireframe

class DefaultReservationsPresenter(private val view: ReservationsView,
                                   private val interactor: ReservationsInteractor,
                                   private val wireframe: ReservationsWireframe) :
        ReservationsPresenter, ReservationsInteractorListener, OnReservationActionsListener {

    /**
     * The interactor listener is set before the first getReservations call, so the initial result
     * is not dropped.
     */
    override fun onCreate() {
        // Adapter listener
        view.setAdapterListener(this)

        // View listeners
        view.setCloseClicked {
            wireframe.close()
        }

        view.setReloadClicked {
            // The view is put in its loading state first, which hides the reload button so it
            // cannot start a second request meanwhile.
            view.initRequest()
            interactor.getReservations()
        }
        // Interactor listener
        interactor.setListener(this)

        // Time to make the request
        view.initRequest()
        interactor.getReservations()
    }

    /**
     * Notify result of getReservations function
     *
     * @param list with the list of reservations
     */
    override fun onGetReservations(list: ArrayList<Reservation>) {
        view.onGetReservations(list)
    }

    /**
     * Notify error or exception, we need the error to translate the message
     *
     * @param resId is ‘@StringRes‘ used to get the correct message based on the language of the device
     */
    override fun onErrorGetReservations(@StringRes resId: Int) {
        view.onErrorGetReservations(resId)
    }

    /**
     * This is called from the adapter when a reservation is tapped, and it opens that
     * reservation's detail screen.
     */
    override fun onClickViewDetails(reservation: Reservation) {
        wireframe.openDetailReservation(reservation)
    }
}
