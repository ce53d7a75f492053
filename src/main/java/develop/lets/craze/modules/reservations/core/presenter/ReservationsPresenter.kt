package develop.lets.craze.modules.reservations.core.presenter

/**
 * Entry point of the screen. onCreate wires the listeners and starts the first load.
 */
interface ReservationsPresenter {
    /**
     * Called when the view is ready, time to initialize services
     */
    fun onCreate()
}
