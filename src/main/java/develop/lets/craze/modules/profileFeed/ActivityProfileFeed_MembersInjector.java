/*
 * Sets the profile feed activity's view and presenter fields from two providers, so a dependency
 * graph can fill an activity that already exists instead of constructing it. injectMembers pulls
 * one value from each provider, view first, and hands it to the static setters, which the
 * component also calls directly.
 */
package develop.lets.craze.modules.profileFeed;

import dagger.MembersInjector;

import develop.lets.craze.modules.profileFeed.core.presenter.ProfileFeedPresenter;
import develop.lets.craze.modules.profileFeed.core.view.ProfileFeedView;

import javax.inject.Provider;

public final class ActivityProfileFeed_MembersInjector
        implements
        MembersInjector<ActivityProfileFeed> {
    private final Provider<ProfileFeedView> viewProvider;
    private final Provider<ProfileFeedPresenter> presenterProvider;

    public ActivityProfileFeed_MembersInjector(Provider<ProfileFeedView> viewProvider,
            Provider<ProfileFeedPresenter> presenterProvider) {
        this.viewProvider = viewProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ActivityProfileFeed> create(Provider<ProfileFeedView> viewProvider,
            Provider<ProfileFeedPresenter> presenterProvider) {
        return new ActivityProfileFeed_MembersInjector(viewProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ActivityProfileFeed instance) {
        // Each call asks the providers again, so whether the same objects come back depends on how
        // those providers cache.
        injectView(instance, viewProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectView(ActivityProfileFeed instance, ProfileFeedView view) {
        instance.view = view;
    }

    public static void injectPresenter(ActivityProfileFeed instance, ProfileFeedPresenter presenter) {
        instance.presenter = presenter;
    }
}
