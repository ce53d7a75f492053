/*
 * Turns the module's no-argument provideView method into a Factory. get calls the module each
 * time, and the component's DoubleCheck wrapper keeps a single view shared by the activity and the
 * presenter.
 */
package develop.lets.craze.modules.profileFeed.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.profileFeed.core.view.ProfileFeedView;

public final class ProfileFeedModule_ProvideViewFactory implements Factory<ProfileFeedView> {
    private final ProfileFeedModule module;

    public ProfileFeedModule_ProvideViewFactory(ProfileFeedModule module) {
        this.module = module;
    }

    @Override
    public ProfileFeedView get() {
        return provideView(module);
    }

    public static ProfileFeedModule_ProvideViewFactory create(ProfileFeedModule module) {
        return new ProfileFeedModule_ProvideViewFactory(module);
    }

    public static ProfileFeedView provideView(ProfileFeedModule instance) {
        // Fails with a NullPointerException if the module returns null.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
