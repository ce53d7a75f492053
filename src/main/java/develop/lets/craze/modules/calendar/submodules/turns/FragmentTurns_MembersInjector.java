/*
 * Fills the presenter and turnsView fields of a FragmentTurns from two providers. injectMembers
 * fetches the presenter first and the view second and assigns each straight to its field. The
 * static inject methods do the same assignment for callers that already hold the objects, and
 * DaggerTurnsComponent calls them in the same order.
 */
package develop.lets.craze.modules.calendar.submodules.turns;

import dagger.MembersInjector;

import develop.lets.craze.modules.calendar.submodules.turns.core.presenter.TurnsPresenter;
import develop.lets.craze.modules.calendar.submodules.turns.core.view.TurnsView;

import javax.inject.Provider;

public final class FragmentTurns_MembersInjector implements MembersInjector<FragmentTurns> {
  private final Provider<TurnsPresenter> presenterProvider;

  private final Provider<TurnsView> viewProvider;

  public FragmentTurns_MembersInjector(
      Provider<TurnsPresenter> presenterProvider, Provider<TurnsView> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<FragmentTurns> create(
      Provider<TurnsPresenter> presenterProvider, Provider<TurnsView> viewProvider) {
    return new FragmentTurns_MembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(FragmentTurns instance) {
    // Presenter before view, the reverse of the calendar activity's injector; the order decides
    // only which provider's get runs first.
    injectPresenter(instance, presenterProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectPresenter(FragmentTurns instance, TurnsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The parameter is named view but the target field is turnsView, so renaming that field means
   * changing this line.
   */
  public static void injectView(FragmentTurns instance, TurnsView view) {
    instance.turnsView = view;
  }
}
