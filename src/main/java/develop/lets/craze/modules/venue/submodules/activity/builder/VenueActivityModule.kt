/*
 * Supplies the screen's view, interactor, wireframe and presenter, all built around the one
 * fragment given to the constructor. Each binding is scoped, so one component instance hands out a
 * single copy of each. The presenter provider takes the other three as inputs, so asking for the
 * presenter builds the whole graph.
 */
package develop.lets.craze.modules.venue.submodules.activity.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.venue.submodules.activity.FragmentActivityVenue
import develop.lets.craze.modules.venue.submodules.activity.core.interactor.DefaultVenueActivityInteractor
import develop.lets.craze.modules.venue.submodules.activity.core.interactor.VenueActivityInteractor
import develop.lets.craze.modules.venue.submodules.activity.core.presenter.DefaultVenueActivityPresenter
import develop.lets.craze.modules.venue.submodules.activity.core.presenter.VenueActivityPresenter
import develop.lets.craze.modules.venue.submodules.activity.core.view.DefaultVenueActivityView
import develop.lets.craze.modules.venue.submodules.activity.core.view.VenueActivityView
import develop.lets.craze.modules.venue.submodules.activity.wireframe.DefaultVenueActivityWireframe
import develop.lets.craze.modules.venue.submodules.activity.wireframe.VenueActivityWireframe

import io.realm.Realm

@Module
class VenueActivityModule(private val fragment: FragmentActivityVenue) {

    @Provides
    @VenueActivityScope
    fun provideView(): VenueActivityView {
        // requireContext throws if the fragment is not attached, so this provider must only run
        // after attachment, as it does when injection happens in onCreate.
        return DefaultVenueActivityView(fragment.requireContext())
    }

    @Provides
    @VenueActivityScope
    fun provideInteractor(apiService: ApiService, realm: Realm): VenueActivityInteractor {
        // The API service and Realm instance come from the application component that this
        // module's component depends on.
        return DefaultVenueActivityInteractor(apiService, realm, fragment.requireContext())
    }

    @Provides
    @VenueActivityScope
    fun provideWireframe(): VenueActivityWireframe {
        return DefaultVenueActivityWireframe(fragment)
    }

    @Provides
    @VenueActivityScope
    fun providePresenter(
            view: VenueActivityView,
            interactor: VenueActivityInteractor,
            wireframe: VenueActivityWireframe
    ): VenueActivityPresenter {
        // Wires the three scoped parts together, so the presenter shares the same view instance
        // that the fragment receives.
        return DefaultVenueActivityPresenter(view, interactor, wireframe)
    }

}
