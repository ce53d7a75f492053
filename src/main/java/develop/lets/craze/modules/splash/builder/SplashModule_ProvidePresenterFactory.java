/*
 * Turns SplashModule.providePresenter into a factory for SplashPresenter, taking its view,
 * interactor and wireframe from three providers. get() asks each provider for a value on every
 * call and hands them to the static providePresenter, which throws NullPointerException if the
 * module returns null. The static method also lets callers pass in ready-made dependencies without
 * providers.
 */
package develop.lets.craze.modules.splash.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.splash.core.interactor.SplashInteractor;
import develop.lets.craze.modules.splash.core.presenter.SplashPresenter;
import develop.lets.craze.modules.splash.core.view.SplashView;
import develop.lets.craze.modules.splash.wireframe.SplashWireframe;

import javax.inject.Provider;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
    private final Provider<SplashInteractor> interactorProvider;

    private final SplashModule module;

    private final Provider<SplashView> viewProvider;

    private final Provider<SplashWireframe> wireframeProvider;

    /**
     * The constructor order is view, interactor, wireframe. The splash component passes its cached
     * providers in that order, so all three objects are shared with the activity.
     */
    public SplashModule_ProvidePresenterFactory(SplashModule module, Provider<SplashView> viewProvider, Provider<SplashInteractor> interactorProvider, Provider<SplashWireframe> wireframeProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.wireframeProvider = wireframeProvider;
    }

    public static SplashModule_ProvidePresenterFactory create(SplashModule module, Provider<SplashView> viewProvider, Provider<SplashInteractor> interactorProvider, Provider<SplashWireframe> wireframeProvider) {
        return new SplashModule_ProvidePresenterFactory(module, viewProvider, interactorProvider, wireframeProvider);
    }

    public SplashPresenter get() {
        // Whether the three values are shared or new on each call depends wholly on the providers
        // passed in, not on this factory.
        return providePresenter(this.module, this.viewProvider.get(), this.interactorProvider.get(), this.wireframeProvider.get());
    }

    public static SplashPresenter providePresenter(SplashModule instance, SplashView view, SplashInteractor interactor, SplashWireframe wireframe) {
        return Preconditions.checkNotNull(instance.providePresenter(view, interactor, wireframe), "Cannot return null from a non-@Nullable @Provides method");
    }
}
