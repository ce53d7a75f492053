package develop.lets.craze.modules.venue.core.view

import androidx.viewpager.widget.ViewPager
import develop.lets.craze.common.builder.core.view.CoreView
import develop.lets.craze.common.models.Venue

/**
 * The presenter calls setVenue before setTitle and setPagerListener. setVenue installs the adapter
 * and resets the pager to page 0, which the other calls act on.
 */
interface VenueView: CoreView {

    /**
     * Función para cerrar la vista del lugar.
     * @param action Function0<Unit>
     */
    fun setOnCloseClicked(action: () -> Unit)


    /**
     * Función para configurar el control de página.
     * @param listener OnPageChangeListener
     */
    fun setPagerListener(listener: ViewPager.OnPageChangeListener)


    /**
     * Función para posicionarse en el control de página.
     * @param position Int
     */
    fun setPagerPosition(position: Int)


    /**
     * Función para setear el titulo del lugar.
     * @param res Int
     */
    fun setTitle(res: Int)


    /**
     * Función que configura el detalle del lugar
     * @param venue Venue
     * @param partyId Long
     * @param categoryPosition Int
     */
    fun setVenue(venue: Venue, partyId: Long, categoryPosition: Int)

}
