/*
 * Wires the reviews screen from two inputs, a ReviewsModule and a MyAppComponent, which the
 * Builder collects and build passes to the constructor. initialize then chains providers: the
 * interactor draws on the app component's ApiService and Realm, and the presenter draws on the
 * view, the interactor and the wireframe. The four module-backed providers sit behind DoubleCheck,
 * so each of those objects is made at most once per component and reused by later requests. inject
 * fills a FragmentReviews with a presenter and a view taken from those providers.
 */
package develop.lets.craze.modules.venue.submodules.reviews.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.venue.submodules.reviews.FragmentReviews;
import develop.lets.craze.modules.venue.submodules.reviews.FragmentReviews_MembersInjector;
import develop.lets.craze.modules.venue.submodules.reviews.core.interactor.ReviewsInteractor;
import develop.lets.craze.modules.venue.submodules.reviews.core.presenter.ReviewsPresenter;
import develop.lets.craze.modules.venue.submodules.reviews.core.view.ReviewsView;
import develop.lets.craze.modules.venue.submodules.reviews.wireframe.ReviewsWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerReviewsComponent implements ReviewsComponent {

  private Provider<ReviewsView> provideViewProvider;

  /**
   * Not cached: each get asks the app component again, but because the interactor above it is
   * cached, that happens only once in practice.
   */
  private Provider<ApiService> getApiServiceInstanceProvider;

  private Provider<Realm> getRealmInstanceProvider;

  private Provider<ReviewsInteractor> provideInteractorProvider;

  private Provider<ReviewsWireframe> provideWireframeProvider;

  private Provider<ReviewsPresenter> providePresenterProvider;

  private DaggerReviewsComponent(ReviewsModule reviewsModuleParam, MyAppComponent myAppComponentParam) {

    initialize(reviewsModuleParam, myAppComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory stores the provider references it receives: the view,
   * ApiService and Realm providers must be assigned before the interactor and presenter factories
   * are built, or those factories would hold null fields and fail on get.
   */
  private void initialize(final ReviewsModule reviewsModuleParam, final MyAppComponent myAppComponentParam) {
    this.provideViewProvider = DoubleCheck.provider(ReviewsModule_ProvideViewFactory.create(reviewsModuleParam));
    this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponentParam);
    this.getRealmInstanceProvider = new RealmInstanceProvider(myAppComponentParam);
    this.provideInteractorProvider = DoubleCheck.provider(ReviewsModule_ProvideInteractorFactory.create(reviewsModuleParam, getApiServiceInstanceProvider, getRealmInstanceProvider));
    this.provideWireframeProvider = DoubleCheck.provider(ReviewsModule_ProvideWireframeFactory.create(reviewsModuleParam));
    this.providePresenterProvider = DoubleCheck.provider(ReviewsModule_ProvidePresenterFactory.create(reviewsModuleParam, provideViewProvider, provideInteractorProvider, provideWireframeProvider));
  }

  @Override
  public void inject(FragmentReviews fragmentReviewsParam) {
    injectFragmentReviews(fragmentReviewsParam);
  }

  /**
   * The presenter comes first, and building it pulls the view through the cached provider, so the
   * next line gets that same view; the fragment and its presenter end up sharing one view
   * instance.
   */
  private FragmentReviews injectFragmentReviews(FragmentReviews instance) {
    FragmentReviews_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentReviews_MembersInjector.injectView(instance, provideViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private ReviewsModule reviewsModule;

    private MyAppComponent myAppComponent;

    private Builder() {
    }

    public Builder reviewsModule(ReviewsModule reviewsModule) {
      // A null module is refused at once, and a second call replaces the module set by the first.
      this.reviewsModule = Preconditions.checkNotNull(reviewsModule);
      return this;
    }

    public Builder myAppComponent(MyAppComponent myAppComponent) {
      this.myAppComponent = Preconditions.checkNotNull(myAppComponent);
      return this;
    }

    public ReviewsComponent build() {
      // Both parts are required; if either setter was never called, build throws before any
      // provider is created.
      Preconditions.checkBuilderRequirement(reviewsModule, ReviewsModule.class);
      Preconditions.checkBuilderRequirement(myAppComponent, MyAppComponent.class);
      return new DaggerReviewsComponent(reviewsModule, myAppComponent);
    }
  }

  /**
   * Adapts the app component's getter to a Provider, turning a null result into a
   * NullPointerException.
   */
  private static class ApiServiceInstanceProvider implements Provider<ApiService> {
    private final MyAppComponent myAppComponent;

    ApiServiceInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmInstanceProvider implements Provider<Realm> {
    private final MyAppComponent myAppComponent;

    RealmInstanceProvider(MyAppComponent myAppComponent) {
      this.myAppComponent = myAppComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
