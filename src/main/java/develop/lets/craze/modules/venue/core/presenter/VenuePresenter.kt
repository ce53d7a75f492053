package develop.lets.craze.modules.venue.core.presenter

import android.content.Intent

/**
 * onCreate receives the launching intent, and setPosition moves the venue pager.
 */
interface VenuePresenter {


    /**
     * Función que configura el Venue con el Intent.
     * @param intent Intent
     */
    fun onCreate(intent: Intent)


    /**
     * Función para setear la posición del controlador de página.
     * @param position Int
     */
    fun setPosition(position: Int)

}
