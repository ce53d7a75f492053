/*
 * Sets the view and presenter fields of a HelpLayout from two providers. The static setters write
 * the fields directly, so HelpLayout must keep those fields visible to this package. injectMembers
 * fills the view before the presenter and asks each provider anew on every call, so whether
 * instances are shared depends entirely on what the caller's providers return.
 */
package develop.lets.craze.modules.home.submodules.menu.help;

import dagger.MembersInjector;

import develop.lets.craze.modules.home.submodules.menu.help.core.presenter.HelpPresenter;
import develop.lets.craze.modules.home.submodules.menu.help.core.view.HelpView;

import javax.inject.Provider;

public final class HelpLayout_MembersInjector implements MembersInjector<HelpLayout> {
  private final Provider<HelpView> viewProvider;

  private final Provider<HelpPresenter> presenterProvider;

  public HelpLayout_MembersInjector(Provider<HelpView> viewProvider,
      Provider<HelpPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpLayout> create(Provider<HelpView> viewProvider,
      Provider<HelpPresenter> presenterProvider) {
    return new HelpLayout_MembersInjector(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HelpLayout instance) {
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectView(HelpLayout instance, HelpView view) {
    instance.view = view;
  }

  public static void injectPresenter(HelpLayout instance, HelpPresenter presenter) {
    instance.presenter = presenter;
  }
}
