/*
 * Builds the splash screen's object graph and fills a SplashActivity's view and presenter fields.
 * The Builder must receive both a SplashModule and a MyAppComponent, and build() hands them to the
 * constructor, whose initialize() wires every provider once. Four providers forward to the app
 * component's getters. The module's factories for view, interactor, wireframe and presenter are
 * wrapped by DoubleCheck, so each yields one shared instance per component. Because the
 * presenter's provider draws on the cached view provider, inject() gives the activity the same
 * view object the presenter was built with.
 */
package develop.lets.craze.modules.splash.builder;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.splash.SplashActivity;
import develop.lets.craze.modules.splash.SplashActivity_MembersInjector;
import develop.lets.craze.modules.splash.core.interactor.SplashInteractor;
import develop.lets.craze.modules.splash.core.presenter.SplashPresenter;
import develop.lets.craze.modules.splash.core.view.SplashView;
import develop.lets.craze.modules.splash.wireframe.SplashWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
    /**
     * None of the four app-level providers is cached here, so each get() calls the matching
     * MyAppComponent getter again. In this class they are only reached when the cached interactor
     * is first built.
     */
    private Provider<ApiService> getApiServiceInstanceProvider;

    private Provider<FirebaseAuth> getFirebaseAuthInstanceProvider;

    private Provider<PrefUtils> getPreferencesInstanceProvider;

    private Provider<Realm> getRealmInstanceProvider;

    private Provider<SplashInteractor> provideInteractorProvider;

    private Provider<SplashPresenter> providePresenterProvider;

    private Provider<SplashView> provideViewProvider;

    private Provider<SplashWireframe> provideWireframeProvider;

    private DaggerSplashComponent(SplashModule splashModule, MyAppComponent myAppComponent) {
        initialize(splashModule, myAppComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory keeps the provider objects it is given, so every provider
     * must be assigned before a factory that needs it is created. Moving the presenter line above
     * the view or interactor lines would hand that factory null providers, and it would fail on
     * its first get().
     */
    private void initialize(SplashModule splashModule, MyAppComponent myAppComponent) {
        // DoubleCheck caches the first result, guarded by locking, so every later get() on this
        // component returns the same SplashView.
        this.provideViewProvider = DoubleCheck.provider(SplashModule_ProvideViewFactory.create(splashModule));
        this.getFirebaseAuthInstanceProvider = new FirebaseAuthProvider(myAppComponent);
        this.getPreferencesInstanceProvider = new PreferencesProvider(myAppComponent);
        this.getApiServiceInstanceProvider = new ApiServiceProvider(myAppComponent);
        this.getRealmInstanceProvider = new RealmProvider(myAppComponent);
        this.provideInteractorProvider = DoubleCheck.provider(SplashModule_ProvideInteractorFactory.create(splashModule, this.getFirebaseAuthInstanceProvider, this.getPreferencesInstanceProvider, this.getApiServiceInstanceProvider, this.getRealmInstanceProvider));
        this.provideWireframeProvider = DoubleCheck.provider(SplashModule_ProvideWireframeFactory.create(splashModule));
        // Building the presenter triggers the first get() of the view, interactor and wireframe if
        // none has happened yet, and the interactor in turn pulls all four app-level objects.
        this.providePresenterProvider = DoubleCheck.provider(SplashModule_ProvidePresenterFactory.create(splashModule, this.provideViewProvider, this.provideInteractorProvider, this.provideWireframeProvider));
    }

    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
        // The view is fetched before the presenter, but both are cached, so the order does not
        // change which objects the activity gets. Calling inject again on this component sets the
        // same two instances.
        SplashActivity_MembersInjector.injectView(splashActivity, this.provideViewProvider.get());
        SplashActivity_MembersInjector.injectPresenter(splashActivity, this.providePresenterProvider.get());
        return splashActivity;
    }

    /**
     * Both setters reject null at once with NullPointerException, and build() throws
     * IllegalStateException if either was never set, so a half-configured builder cannot produce a
     * component.
     */
    public static final class Builder {
        private MyAppComponent myAppComponent;

        private SplashModule splashModule;

        private Builder() {
        }

        public Builder splashModule(SplashModule splashModule) {
            this.splashModule = Preconditions.checkNotNull(splashModule);
            return this;
        }

        public Builder myAppComponent(MyAppComponent myAppComponent) {
            this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
            return this;
        }

        public SplashComponent build() {
            Preconditions.checkBuilderRequirement(this.splashModule, SplashModule.class);
            Preconditions.checkBuilderRequirement(this.myAppComponent, MyAppComponent.class);
            return new DaggerSplashComponent(this.splashModule, this.myAppComponent);
        }
    }

    /**
     * Adapts one MyAppComponent getter to a Provider. The three classes below follow the same
     * pattern for FirebaseAuth, PrefUtils and Realm.
     */
    private static class ApiServiceProvider implements Provider<ApiService> {
        private final MyAppComponent myAppComponent;

        ApiServiceProvider(MyAppComponent myAppComponent) {
            this.myAppComponent = myAppComponent;
        }

        public ApiService get() {
            // A null from the app component throws NullPointerException with this message instead
            // of passing null on to the interactor.
            return Preconditions.checkNotNull(this.myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FirebaseAuthProvider implements Provider<FirebaseAuth> {
        private final MyAppComponent myAppComponent;

        FirebaseAuthProvider(MyAppComponent myAppComponent) {
            this.myAppComponent = myAppComponent;
        }

        public FirebaseAuth get() {
            return Preconditions.checkNotNull(this.myAppComponent.getFirebaseAuthInstance(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PreferencesProvider implements Provider<PrefUtils> {
        private final MyAppComponent myAppComponent;

        PreferencesProvider(MyAppComponent myAppComponent) {
            this.myAppComponent = myAppComponent;
        }

        public PrefUtils get() {
            return Preconditions.checkNotNull(this.myAppComponent.getPreferencesInstance(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RealmProvider implements Provider<Realm> {
        private final MyAppComponent myAppComponent;

        RealmProvider(MyAppComponent myAppComponent) {
            this.myAppComponent = myAppComponent;
        }

        public Realm get() {
            return Preconditions.checkNotNull(this.myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
