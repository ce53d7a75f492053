/*
 * A Dagger module that builds the video screen's view, interactor, wireframe and presenter from
 * the fragment passed in. Each provider is VideoScope-scoped, so one component instance creates
 * one of each. As a result, the presenter receives the same view instance that the fragment is
 * injected with and returns from onCreateView.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.venue.submodules.broadcast.FragmentVideo
import develop.lets.craze.modules.venue.submodules.broadcast.core.interactor.DefaultVideoInteractor
import develop.lets.craze.modules.venue.submodules.broadcast.core.interactor.VideoInteractor
import develop.lets.craze.modules.venue.submodules.broadcast.core.presenter.DefaultVideoPresenter
import develop.lets.craze.modules.venue.submodules.broadcast.core.presenter.VideoPresenter
import develop.lets.craze.modules.venue.submodules.broadcast.core.view.DefaultVenueVideoView
import develop.lets.craze.modules.venue.submodules.broadcast.core.view.VenueVideoView
import develop.lets.craze.modules.venue.submodules.broadcast.wireframe.DefaultVideoWireframe
import develop.lets.craze.modules.venue.submodules.broadcast.wireframe.VideoWireframe

import io.realm.Realm

@Module
class VideoModule(private val fragmentVideo: FragmentVideo) {

    @Provides
    @VideoScope
    fun provideView(): VenueVideoView{
        // requireContext throws if the fragment is not attached, so the component must be built
        // after attachment.
        return DefaultVenueVideoView(fragmentVideo.requireContext())
    }

    @Provides
    @VideoScope
    fun provideInteractor(prefUtils: PrefUtils, apiService: ApiService, realm: Realm): VideoInteractor {
        // PrefUtils, ApiService and Realm are not provided in this module, so they come from
        // MyAppComponent.
        return DefaultVideoInteractor(fragmentVideo.requireContext(), apiService, prefUtils, realm)
    }

    @Provides
    @VideoScope
    fun provideWireframe(): VideoWireframe {
        return DefaultVideoWireframe(fragmentVideo)
    }

    @Provides
    @VideoScope
    fun providePresenter(view: VenueVideoView, interactor: VideoInteractor, wireframe: VideoWireframe): VideoPresenter {
        return DefaultVideoPresenter(view, interactor, wireframe)
    }
}
