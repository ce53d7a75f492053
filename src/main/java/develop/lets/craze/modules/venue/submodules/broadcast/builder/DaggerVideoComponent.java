/*
 * Wires the video screen's objects together and injects the resulting presenter and view into a
 * FragmentVideo. It adapts three getters of an application-wide MyAppComponent into Providers and
 * builds module-backed factories on top of them. Construction goes only through Builder, which
 * demands both a VideoModule and a MyAppComponent. initialize must finish before inject, because
 * inject reads the provider fields it sets. The view, interactor, wireframe and presenter
 * providers are wrapped in DoubleCheck, so each is created at most once per component and then
 * reused.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.common.utils.data.PrefUtils;
import develop.lets.craze.modules.venue.submodules.broadcast.FragmentVideo;
import develop.lets.craze.modules.venue.submodules.broadcast.FragmentVideo_MembersInjector;
import develop.lets.craze.modules.venue.submodules.broadcast.core.interactor.VideoInteractor;
import develop.lets.craze.modules.venue.submodules.broadcast.core.presenter.VideoPresenter;
import develop.lets.craze.modules.venue.submodules.broadcast.core.view.VenueVideoView;
import develop.lets.craze.modules.venue.submodules.broadcast.wireframe.VideoWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerVideoComponent implements VideoComponent {
  private Provider<PrefUtils> getPreferencesInstanceProvider;

  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<VenueVideoView> provideViewProvider;

  private Provider<VideoInteractor> provideInteractorProvider;

  private Provider<VideoWireframe> provideWireframeProvider;

  private Provider<VideoPresenter> providePresenterProvider;

  private DaggerVideoComponent(VideoModule videoModule, MyAppComponent myAppComponent) {
    initialize(videoModule, myAppComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final VideoModule videoModule, final MyAppComponent myAppComponent) {
    // The view provider is kept in a field because it feeds both the presenter factory and the
    // direct view injection. Being DoubleCheck-wrapped, both receive the same view object.
    this.provideViewProvider = DoubleCheck.provider(VideoModule_ProvideViewFactory.create(videoModule));
    // These adapters don't cache: each get() calls MyAppComponent again. Since the interactor is
    // memoized, they are consulted only when the interactor is first built.
    this.getPreferencesInstanceProvider = new develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance(myAppComponent);
    this.getApiServiceInstanceProvider = new develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance(myAppComponent);
    this.getRealmInstanceProvider = new develop_lets_craze_app_builder_MyAppComponent_getRealmInstance(myAppComponent);
    this.provideInteractorProvider = DoubleCheck.provider(VideoModule_ProvideInteractorFactory.create(videoModule, getPreferencesInstanceProvider, getApiServiceInstanceProvider, getRealmInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(VideoModule_ProvideWireframeFactory.create(videoModule));
    // The presenter factory captures the view, interactor and wireframe provider fields, so they
    // must be assigned before this line or it would hold nulls.
    this.providePresenterProvider = DoubleCheck.provider(VideoModule_ProvidePresenterFactory.create(videoModule, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentVideo fragment) {
    injectFragmentVideo(fragment);
  }

  private FragmentVideo injectFragmentVideo(FragmentVideo instance) {
    // The presenter is resolved first; building it also pulls the view, so the later view lookup
    // returns that cached instance rather than a new one.
    FragmentVideo_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentVideo_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private VideoModule videoModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either setter was never called. Each build creates a
     * separate component with its own single instances.
     */
    public VideoComponent build() {
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerVideoComponent(videoModule, myAppComponent);
    }

    public Builder videoModule(VideoModule videoModule) {
      // A null argument fails here with NullPointerException, at the setter rather than later at
      // build.
      this.videoModule = Preconditions.checkNotNull(videoModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }
  }

  private static class develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance implements Provider<PrefUtils> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getPreferencesInstance(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public PrefUtils get() {
      // If the app component hands back null, this throws NullPointerException with this message,
      // so the interactor never receives null preferences.
      return Preconditions.checkNotNull(myAppComponent.getPreferencesInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getApiServiceInstance(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class develop_lets_craze_app_builder_MyAppComponent_getRealmInstance implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    develop_lets_craze_app_builder_MyAppComponent_getRealmInstance(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
