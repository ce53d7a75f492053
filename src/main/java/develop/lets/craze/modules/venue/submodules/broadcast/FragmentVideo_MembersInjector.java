/*
 * Fills a FragmentVideo's presenter and view fields with values drawn from two Providers. It can
 * fill both at once through injectMembers, or one field at a time through the static setters.
 */
package develop.lets.craze.modules.venue.submodules.broadcast;

import dagger.MembersInjector;

import develop.lets.craze.modules.venue.submodules.broadcast.core.presenter.VideoPresenter;
import develop.lets.craze.modules.venue.submodules.broadcast.core.view.VenueVideoView;

import javax.inject.Provider;

public final class FragmentVideo_MembersInjector implements MembersInjector<FragmentVideo> {
  private final Provider<VideoPresenter> presenterProvider;

  private final Provider<VenueVideoView> viewProvider;

  public FragmentVideo_MembersInjector(Provider<VideoPresenter> presenterProvider, Provider<VenueVideoView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentVideo> create(Provider<VideoPresenter> presenterProvider, Provider<VenueVideoView> viewProvider) {
    return new FragmentVideo_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentVideo instance) {
    // The presenter is fetched and assigned before the view. Each call asks each provider again,
    // so whether the same objects come back depends on the providers passed in.
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without an injector instance;
   * the field is written with no null check.
   */
  public static void injectPresenter(FragmentVideo instance, VideoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectView(FragmentVideo instance, VenueVideoView view) {
    instance.view = view;
  }
}
