/*
 * Builds the profile feed dependency graph from a ProfileFeedModule and the app-wide
 * MyAppComponent, then fills an ActivityProfileFeed with its view and presenter. The Builder
 * checks both inputs and calls the private constructor, which wires every provider once in
 * initialize. The view, interactor, wireframe and presenter providers are wrapped in DoubleCheck,
 * so each object is created on first use and reused for the life of this component. The API
 * service, preferences and Realm are fetched from the app component on every request. Injecting
 * the presenter pulls in the view, interactor and wireframe.
 */
package develop.lets.craze.modules.profileFeed.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed;
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed_MembersInjector;
import develop.lets.craze.modules.profileFeed.core.interactor.ProfileFeedInteractor;
import develop.lets.craze.modules.profileFeed.core.presenter.ProfileFeedPresenter;
import develop.lets.craze.modules.profileFeed.core.view.ProfileFeedView;
import develop.lets.craze.modules.profileFeed.wireframe.ProfileFeedWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerProfileFeedComponent implements ProfileFeedComponent {
    private Provider<ProfileFeedView> provideViewProvider;

    private Provider<ApiService> getApiServiceInstanceProvider;

    private Provider<PrefUtils> getPreferencesInstanceProvider;

    private Provider<Realm> getRealmInstanceProvider;

    private Provider<ProfileFeedInteractor> provideInteractorProvider;

    private Provider<ProfileFeedWireframe> provideWireframeProvider;

    private Provider<ProfileFeedPresenter> providePresenterProvider;

    /**
     * Private, so instances only come from Builder.build, which has already checked that neither
     * argument is null.
     */
    private DaggerProfileFeedComponent(ProfileFeedModule profileFeedModule, MyAppComponent myAppComponent) {
        initialize(profileFeedModule, myAppComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final ProfileFeedModule profileFeedModule, final MyAppComponent myAppComponent) {
        // DoubleCheck caches the first value, so the view injected into the activity and the view
        // handed to the presenter are the same object.
        this.provideViewProvider = DoubleCheck.provider(ProfileFeedModule_ProvideViewFactory.create(profileFeedModule));
        // These three are not cached here; each get calls MyAppComponent again, and any sharing is
        // up to that component.
        this.getApiServiceInstanceProvider =
                new develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance(myAppComponent);
        this.getPreferencesInstanceProvider =
                new develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance(myAppComponent);
        this.getRealmInstanceProvider =
                new develop_lets_craze_app_builder_MyAppComponent_getRealmInstance(myAppComponent);
        // Must come after the three app providers above are assigned, because the factory captures
        // their current references and would otherwise hold null.
        this.provideInteractorProvider =
                DoubleCheck.provider(ProfileFeedModule_ProvideInteractorFactory.create(profileFeedModule,
                        getApiServiceInstanceProvider, getPreferencesInstanceProvider, getRealmInstanceProvider));
        this.provideWireframeProvider =
                DoubleCheck.provider(ProfileFeedModule_ProvideWireframeFactory.create(profileFeedModule));
        // Assigned last because it captures the view, interactor and wireframe providers. As a
        // DoubleCheck it builds one presenter, so the interactor and the Realm it receives are
        // taken once per component.
        this.providePresenterProvider = DoubleCheck.provider(ProfileFeedModule_ProvidePresenterFactory.create(
                profileFeedModule, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
    }

    @Override
    public void inject(ActivityProfileFeed activity) {
        injectActivityProfileFeed(activity);
    }

    private ActivityProfileFeed injectActivityProfileFeed(ActivityProfileFeed instance) {
        // The view is resolved before the presenter, and the presenter's own lookup then reuses
        // that cached view instead of making a second one.
        ActivityProfileFeed_MembersInjector.injectView(instance, provideViewProvider.get());
        ActivityProfileFeed_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    /**
     * Each setter rejects null at once with a NullPointerException, and build throws
     * IllegalStateException if either value was never set, so a component never exists with a
     * missing input.
     */
    public static final class Builder {
        private MyAppComponent myAppComponent;

        private ProfileFeedModule profileFeedModule;

        private Builder() {
        }

        public Builder profileFeedModule(ProfileFeedModule profileFeedModule) {
            this.profileFeedModule = Preconditions.checkNotNull(profileFeedModule);
            return this;
        }

        public Builder myAppComponent(MyAppComponent myAppComponent) {
            this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
            return this;
        }

        public ProfileFeedComponent build() {
            Preconditions.checkBuilderRequirement(profileFeedModule, ProfileFeedModule.class);
            Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
            return new DaggerProfileFeedComponent(profileFeedModule, myAppComponent);
        }
    }

    /**
     * Adapts a MyAppComponent method to a Provider. If that method returns null, the call fails
     * here with a NullPointerException carrying the message below, not later inside the
     * interactor.
     */
    private static class develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance
            implements Provider<ApiService> {
        private final MyAppComponent myAppComponent;

        develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance(MyAppComponent myAppComponent) {
            this.myAppComponent = myAppComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance
            implements Provider<PrefUtils> {
        private final MyAppComponent myAppComponent;

        develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance(MyAppComponent myAppComponent) {
            this.myAppComponent = myAppComponent;
        }

        @Override
        public PrefUtils get() {
            return Preconditions.checkNotNull(myAppComponent.getPreferencesInstance(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class develop_lets_craze_app_builder_MyAppComponent_getRealmInstance implements Provider<Realm> {
        private final MyAppComponent myAppComponent;

        develop_lets_craze_app_builder_MyAppComponent_getRealmInstance(MyAppComponent myAppComponent) {
            this.myAppComponent = myAppComponent;
        }

        @Override
        public Realm get() {
            return Preconditions.checkNotNull(myAppComponent.getRealmInstance(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
