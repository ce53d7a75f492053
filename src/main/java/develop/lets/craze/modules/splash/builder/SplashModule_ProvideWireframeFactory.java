/*
 * Wraps SplashModule.provideWireframe as a factory with no dependencies. Each get() calls the
 * module anew and turns a null result into a NullPointerException.
 */
package develop.lets.craze.modules.splash.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.splash.wireframe.SplashWireframe;

public final class SplashModule_ProvideWireframeFactory implements Factory<SplashWireframe> {
    private final SplashModule module;

    public SplashModule_ProvideWireframeFactory(SplashModule module) {
        this.module = module;
    }

    public static SplashModule_ProvideWireframeFactory create(SplashModule module) {
        return new SplashModule_ProvideWireframeFactory(module);
    }

    /**
     * The splash component wraps this factory in DoubleCheck, so the presenter receives a single
     * wireframe per component.
     */
    public SplashWireframe get() {
        return provideWireframe(this.module);
    }

    public static SplashWireframe provideWireframe(SplashModule instance) {
        return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
