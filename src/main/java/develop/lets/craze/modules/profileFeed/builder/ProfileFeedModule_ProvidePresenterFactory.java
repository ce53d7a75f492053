/*
 * Turns the module's providePresenter method into a Factory that gathers a view, an interactor and
 * a wireframe from providers and passes them to the module. In the profile feed component all
 * three providers are DoubleCheck-cached, so the presenter receives the same view that is injected
 * into the activity. The factory keeps no state beyond the module and the providers.
 */
package develop.lets.craze.modules.profileFeed.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.profileFeed.core.interactor.ProfileFeedInteractor;
import develop.lets.craze.modules.profileFeed.core.presenter.ProfileFeedPresenter;
import develop.lets.craze.modules.profileFeed.core.view.ProfileFeedView;
import develop.lets.craze.modules.profileFeed.wireframe.ProfileFeedWireframe;

import javax.inject.Provider;

public final class ProfileFeedModule_ProvidePresenterFactory implements Factory<ProfileFeedPresenter> {
    private final ProfileFeedModule module;

    private final Provider<ProfileFeedView> viewProvider;

    private final Provider<ProfileFeedInteractor> interactorProvider;

    private final Provider<ProfileFeedWireframe> wireframeProvider;

    public ProfileFeedModule_ProvidePresenterFactory(ProfileFeedModule module, Provider<ProfileFeedView> viewProvider,
            Provider<ProfileFeedInteractor> interactorProvider, Provider<ProfileFeedWireframe> wireframeProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.wireframeProvider = wireframeProvider;
    }

    @Override
    public ProfileFeedPresenter get() {
        // In the profile feed component the interactor is only requested through here. This call
        // therefore first creates it, which pulls the API service, preferences and Realm from the
        // app component.
        return providePresenter(module, viewProvider.get(), interactorProvider.get(), wireframeProvider.get());
    }

    public static ProfileFeedModule_ProvidePresenterFactory create(ProfileFeedModule module, Provider<ProfileFeedView> viewProvider,
            Provider<ProfileFeedInteractor> interactorProvider, Provider<ProfileFeedWireframe> wireframeProvider) {
        return new ProfileFeedModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
    }

    /**
     * A null from the module ends in a NullPointerException with the message below.
     */
    public static ProfileFeedPresenter providePresenter(ProfileFeedModule instance, ProfileFeedView view,
            ProfileFeedInteractor interactor, ProfileFeedWireframe wireframe) {
        return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
