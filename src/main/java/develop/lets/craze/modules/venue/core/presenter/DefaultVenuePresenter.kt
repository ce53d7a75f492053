package develop.lets.craze.modules.venue.core.presenter

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import develop.lets.craze.common.models.Venue
import develop.lets.craze.modules.venue.core.interactor.VenueInteractor
import develop.lets.craze.modules.venue.core.view.VenueView
import develop.lets.craze.modules.venue.wireframe.VenueWireframe

/**
 * Clase para administrar el detalle del lugar
 *
 * @property view VenueView Inicializador de View.
 * @property interactor VenueInteractor Inicializador de Interactor.
 * @property wireframe VenueWireframe Inicializador de Wireframe.
 *
 * @constructor Constructor para implementar interfaz de presentador.
 */
class DefaultVenuePresenter(private val view: VenueView,
                            private val interactor: VenueInteractor,
                            private val wireframe: VenueWireframe):
        VenuePresenter, ViewPager.OnPageChangeListener {

    /**
     * Función que configura el Venue con el Intent.
     * @param intent Intent
     */
    override fun onCreate(intent: Intent) {
        // This is the fallback when the intent has no tab extra. The interactor reacts only to 0
        // and 1, so -1 disables tutorial hiding.
        val noCategoryPosition = -1

        // This is stored before setVenue, which reads it back through interactor.categoryPosition.
        interactor.categoryPosition = intent.getIntExtra("category_position_extra", noCategoryPosition)

        // The close action is wired before the venue check, so the screen can still be closed when
        // the venue extra is missing.
        view.setOnCloseClicked { wireframe.close() }

        // Without a venue extra, no adapter, title or presenter pager listener is set up.
        val venue =  intent.getSerializableExtra("venue_extra")
        val idParty = intent.getLongExtra("party_extra", 0L)

        if (venue != null){
            // This must run before getTitle, so that hotels get the "rooms" title.
            interactor.performVenue(venue as Venue)
            view.setVenue(venue, idParty, interactor.categoryPosition)
            view.setTitle(interactor.getTitle())
            // The listener is registered after setVenue has installed the adapter and reset to
            // page 0.
            view.setPagerListener(this)
        }
    }


    /**
     * Función que se ejecuta cuando se selecciona una página.
     * @param position Int
     */
    override fun onPageSelected(position: Int) {
        // Every page change is passed on. The swipe direction is worked out in the interactor from
        // its last position.
        interactor.updatePagerSelected(position)
    }


    /**
     * Función para setear la posición del controlador de página.
     * @param position Int
     */
    override fun setPosition(position: Int) {
        view.setPagerPosition(position)
    }


    /**
     * Función que define el comportamiento cuando se hace scroll,
     * aunque esta función se tuvo que inplementar como interfaz de
     * pager pero no tiene funcionalidad en esta clase.
     * @param position Int
     * @param positionOffset Float
     * @param positionOffsetPixels Int
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }


    /**
     * Función cuando cambia el estatus de la página,
     * aunque esta función se tuvo que inplementar como interfaz de
     * pager pero no tiene funcionalidad en esta clase.
     * @param state Int
     */
    override fun onPageScrollStateChanged(state: Int) {
    }
}
