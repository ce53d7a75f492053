/*
 * Wraps SplashModule.provideView as a factory. Each get() calls the module again, and a null
 * return throws NullPointerException with the message below.
 */
package develop.lets.craze.modules.splash.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.splash.core.view.SplashView;

public final class SplashModule_ProvideViewFactory implements Factory<SplashView> {
    private final SplashModule module;

    public SplashModule_ProvideViewFactory(SplashModule module) {
        this.module = module;
    }

    public static SplashModule_ProvideViewFactory create(SplashModule module) {
        return new SplashModule_ProvideViewFactory(module);
    }

    /**
     * There is no caching here. The splash component adds it through DoubleCheck, so a single view
     * is shared.
     */
    public SplashView get() {
        return provideView(this.module);
    }

    public static SplashView provideView(SplashModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
