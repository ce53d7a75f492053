/*
 * Provides the view, interactor, wireframe and presenter of the venue screen to Dagger. The
 * activity given at construction goes into the view and the wireframe, and the presenter is
 * assembled from the other three provided objects.
 */
package develop.lets.craze.modules.venue.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.modules.venue.VenueActivity
import develop.lets.craze.modules.venue.core.interactor.DefaultVenueInteractor
import develop.lets.craze.modules.venue.core.interactor.VenueInteractor
import develop.lets.craze.modules.venue.core.presenter.DefaultVenuePresenter
import develop.lets.craze.modules.venue.core.presenter.VenuePresenter
import develop.lets.craze.modules.venue.core.view.DefaultVenueView
import develop.lets.craze.modules.venue.core.view.VenueView
import develop.lets.craze.modules.venue.wireframe.DefaultVenueWireframe
import develop.lets.craze.modules.venue.wireframe.VenueWireframe

@Module
class VenueModule(private val activity: VenueActivity) {

    @Provides
    @VenueScope
    fun provideView(): VenueView {
        return DefaultVenueView(activity)
    }

    @Provides
    @VenueScope
    fun provideInteractor(): VenueInteractor {
        return DefaultVenueInteractor()
    }

    @Provides
    @VenueScope
    fun provideWireframe(): VenueWireframe {
        return DefaultVenueWireframe(activity)
    }

    /**
     * Because every provider here is VenueScope, each component yields one instance of each
     * object, so the presenter holds the same view that the activity receives.
     */
    @Provides
    @VenueScope
    fun providePresenter(
            view: VenueView, interactor: VenueInteractor, wireframe: VenueWireframe
    ): VenuePresenter {
        return DefaultVenuePresenter(view, interactor, wireframe)
    }
}
