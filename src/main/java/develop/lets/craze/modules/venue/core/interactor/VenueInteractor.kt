package develop.lets.craze.modules.venue.core.interactor

import develop.lets.craze.common.models.Venue

/**
 * categoryPosition should be set before updatePagerSelected is called, since it chooses which
 * tutorial set gets hidden.
 */
interface VenueInteractor {


    /**
     * Función que permite seteat el título correcto del Lugar (habitaciones para hoteles).
     * @param venue Venue
     */
    fun performVenue(venue: Venue)


    /**
     * Función para obtener el nombre por default para los lugares.
     * @return Int
     */
    fun getTitle(): Int


    /**
     * Función que oculta el tutorial correspondiente al cambiar de página
     * de acuerdo a la categoría.
     * @param position Int
     */
    fun updatePagerSelected(position: Int)

    /**
     * Variable que define la posición del Tab seleccionado.
     */
    var categoryPosition: Int

}
