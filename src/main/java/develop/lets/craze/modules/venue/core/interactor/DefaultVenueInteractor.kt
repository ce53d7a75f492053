package develop.lets.craze.modules.venue.core.interactor

import develop.lets.craze.R
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.bus.EventHideTutorial
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.enums.CategoryType
import develop.lets.craze.common.utils.enums.KindOfTutorial

/**
 * Clase para controlar los títulos de la vista de detalle del Lugar.
 * @property titleDefault Int
 * @property lastPosition Int
 * @property categoryPosition Int
 */
class DefaultVenueInteractor: VenueInteractor {

    /**
     * Starts as the "happening" title. performVenue only ever switches it to "rooms", so the value
     * stays "rooms" once a hotel has been passed in.
     */
    private var titleDefault: Int = R.string.happening

    /**
     * Holds the previously selected page, so the next call can tell a forward swipe from a
     * backward one.
     */
    private var lastPosition: Int = 0

    override var categoryPosition: Int = 0


    /**
     * Función que permite seteat el título correcto del Lugar (habitaciones para hoteles).
     * @param venue Venue
     */
    override fun performVenue(venue: Venue) {
        if (venue.category == CategoryType.HOTELS.value)
            titleDefault = R.string.rooms
    }


    /**
     * Función para obtener lel nombre por default para los lugares.
     * @return Int
     */
    override fun getTitle(): Int  = titleDefault


    /**
     * Función que oculta el tutorial correspondiente al cambiar de página
     * de acuerdo a la categoría.
     * @param position Int
     */
    override fun updatePagerSelected(position: Int) {

        // Tab 0 and tab 1 each have their own set of tutorials. Any other value (such as -1 when
        // the intent carries no tab) posts nothing and leaves lastPosition unchanged.
        if (categoryPosition == 0){

            // A backward swipe onto page 0 hides the left tutorial. A forward swipe onto page 1 or
            // 2 hides the matching right tutorial. Reselecting the same page posts nothing.
            if (lastPosition > position){
                when(position){
                    0 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.LEFT_FIRST_HAPPENING_1))
                    }
                }

            }
            else if (lastPosition < position){

                when(position){
                    1 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.RIGHT_FIRST_VIDEO_1))
                    }
                    2 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.RIGHT_FIRST_HAPPENING_1))
                    }
                }
            }


            // This is updated only after the comparison, so the next call compares against this
            // page.
            lastPosition = position

        }

        if (categoryPosition == 1){

            if (lastPosition > position){
                when(position){
                    0 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.LEFT_FIRST_HAPPENING_2))
                    }
                }

            }
            else if (lastPosition < position){

                when(position){
                    1 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.RIGHT_FIRST_VIDEO_2))
                    }
                    2 -> {
                        RxBus.post(EventHideTutorial(KindOfTutorial.RIGHT_FIRST_HAPPENING_2))
                    }
                }
            }


            lastPosition = position

        }

    }

}
