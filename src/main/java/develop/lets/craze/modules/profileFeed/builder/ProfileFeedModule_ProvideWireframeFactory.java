/*
 * Turns the module's no-argument provideWireframe method into a Factory, which in the profile feed
 * component only the presenter uses. get calls the module each time, and the component's
 * DoubleCheck wrapper keeps one wireframe per component.
 */
package develop.lets.craze.modules.profileFeed.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.profileFeed.wireframe.ProfileFeedWireframe;

public final class ProfileFeedModule_ProvideWireframeFactory implements Factory<ProfileFeedWireframe> {
    private final ProfileFeedModule module;

    public ProfileFeedModule_ProvideWireframeFactory(ProfileFeedModule module) {
        this.module = module;
    }

    @Override
    public ProfileFeedWireframe get() {
        return provideWireframe(module);
    }

    public static ProfileFeedModule_ProvideWireframeFactory create(ProfileFeedModule module) {
        return new ProfileFeedModule_ProvideWireframeFactory(module);
    }

    public static ProfileFeedWireframe provideWireframe(ProfileFeedModule instance) {
        // A null wireframe from the module stops here with a NullPointerException and never
        // reaches the presenter.
        return Preconditions.checkNotNull(instance.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
