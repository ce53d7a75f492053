/*
 * Builds the object graph for the happening detail screen and writes the presenter and view into a
 * FragmentDetailHappening. Builder collects a DetailHappeningModule and a MyAppComponent, and
 * build() refuses to continue if either is missing; the constructor then wires the providers in
 * initialize. Preferences come from the parent MyAppComponent through PreferencesInstanceProvider.
 * The view, interactor, wireframe and presenter come from the module's factories, each wrapped in
 * DoubleCheck so that one instance is created per component and shared. The view handed to the
 * presenter is therefore the same object later set on the fragment.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.FragmentDetailHappening;
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.FragmentDetailHappening_MembersInjector;
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.interactor.DetailHappeningInteractor;
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.presenter.DetailHappeningPresenter;
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.view.DetailHappeningView;
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.wireframe.DetailHappeningWireframe;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDetailHappeningComponent implements DetailHappeningComponent {
  private Provider<DetailHappeningView> provideViewProvider;

  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<DetailHappeningInteractor> provideInteractorProvider;

  private Provider<DetailHappeningWireframe> provideWireframeProvider;

  private Provider<DetailHappeningPresenter> providePresenterProvider;

  private DaggerDetailHappeningComponent(DetailHappeningModule detailHappeningModuleParam,
      MyAppComponent myAppComponentParam) {
    initialize(detailHappeningModuleParam, myAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DetailHappeningModule detailHappeningModuleParam,
      final MyAppComponent myAppComponentParam) {
    this.provideViewProvider = DoubleCheck.provider(DetailHappeningModule_ProvideViewFactory.create(detailHappeningModuleParam));
    // Not wrapped in DoubleCheck, so every get asks the parent component again; here it is read
    // only when the cached interactor is first built.
    this.getPreferencesInstanceProvider = new PreferencesInstanceProvider(myAppComponentParam);
    this.provideInteractorProvider = DoubleCheck.provider(DetailHappeningModule_ProvideInteractorFactory.create(detailHappeningModuleParam, getPreferencesInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(DetailHappeningModule_ProvideWireframeFactory.create(detailHappeningModuleParam));
    // Order matters: the presenter factory captures the view, interactor and wireframe providers,
    // so those fields must be assigned before this line or it would hold null providers.
    this.providePresenterProvider = DoubleCheck.provider(DetailHappeningModule_ProvidePresenterFactory.create(detailHappeningModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentDetailHappening fragmentDetailHappening) {
    injectFragmentDetailHappening(fragmentDetailHappening);
  }

  /**
   * The presenter is obtained first, and building it also creates and caches the view, so the
   * injectView call that follows receives that same view instance.
   */
  private FragmentDetailHappening injectFragmentDetailHappening(
      FragmentDetailHappening instance) {
    FragmentDetailHappening_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentDetailHappening_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyAppComponent myAppComponent;

    private DetailHappeningModule detailHappeningModule;

    private Builder() {
    }

    public DetailHappeningComponent build() {
      // Both checks run at build time, so a missing dependency fails here with the type's name
      // instead of later inside a provider.
      if (detailHappeningModule == null) {
        throw new IllegalStateException(DetailHappeningModule.class.getCanonicalName() + " must be set");
      }
      if (myAppComponent == null) {
        throw new IllegalStateException(MyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailHappeningComponent(detailHappeningModule, myAppComponent);
    }

    public Builder detailHappeningModule(DetailHappeningModule detailHappeningModule) {
      // checkNotNull throws NullPointerException on a null argument, so a null module is refused
      // at the setter before build() runs.
      this.detailHappeningModule = Preconditions.checkNotNull(detailHappeningModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }
  }

  private static class PreferencesInstanceProvider implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    PreferencesInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      // Throws NullPointerException with this message if the parent component returns null
      // preferences.
      return Preconditions.checkNotNull(myAppComponent.getPreferencesInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
