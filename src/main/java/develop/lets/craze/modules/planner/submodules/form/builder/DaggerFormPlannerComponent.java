/*
 * Builds the object graph for the form planner screen from a FormPlannerModule and a
 * MyAppComponent, then fills a FragmentFormPlanner through inject. Builder collects both inputs
 * and refuses to build while either is missing. initialize wires the providers in dependency order
 * and wraps each module-backed factory in DoubleCheck, so one component instance hands out a
 * single view, interactor, wireframe and presenter. ApiService and Realm are not cached here; the
 * parent component is asked for them on each request, but only the cached interactor uses them.
 */
package develop.lets.craze.modules.planner.submodules.form.builder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import develop.lets.craze.app.builder.MyAppComponent;
import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.planner.submodules.form.FragmentFormPlanner;
import develop.lets.craze.modules.planner.submodules.form.FragmentFormPlanner_MembersInjector;
import develop.lets.craze.modules.planner.submodules.form.core.interactor.FormPlannerInteractor;
import develop.lets.craze.modules.planner.submodules.form.core.presenter.FormPlannerPresenter;
import develop.lets.craze.modules.planner.submodules.form.core.view.FormPlannerView;
import develop.lets.craze.modules.planner.submodules.form.wireframe.FormPlannerWireframe;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerFormPlannerComponent implements FormPlannerComponent {
    private Provider<ApiService> getApiServiceInstanceProvider;
    private Provider<Realm> getRealmInstanceProvider;
    private Provider<FormPlannerInteractor> provideInteractorProvider;
    private Provider<FormPlannerPresenter> providePresenterProvider;
    private Provider<FormPlannerView> provideViewProvider;
    private Provider<FormPlannerWireframe> provideWireframeProvider;

    public static final class Builder {
        private FormPlannerModule formPlannerModule;
        private MyAppComponent myAppComponent;

        private Builder() {
        }

        public Builder formPlannerModule(FormPlannerModule module) {
            // checkNotNull throws at once on null, so a missing module is reported at this setter
            // rather than later at build.
            this.formPlannerModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder myAppComponent(MyAppComponent component) {
            this.myAppComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public FormPlannerComponent build() {
            // checkBuilderRequirement throws IllegalStateException when a setter was never called,
            // so both the module and the parent component are mandatory.
            Preconditions.checkBuilderRequirement(this.formPlannerModule, FormPlannerModule.class);
            Preconditions.checkBuilderRequirement(this.myAppComponent, MyAppComponent.class);
            return new DaggerFormPlannerComponent(this.formPlannerModule, this.myAppComponent);
        }
    }

    /**
     * Adapts the parent component's getter into a Provider. It keeps no cache, so each get asks
     * MyAppComponent again and throws NullPointerException if that returns null.
     */
    private static class ApiServiceInstanceProvider implements Provider<ApiService> {
        private final MyAppComponent myAppComponent;

        ApiServiceInstanceProvider(MyAppComponent myAppComponent) {
            this.myAppComponent = myAppComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(this.myAppComponent.getApiServiceInstance(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RealmInstanceProvider implements Provider<Realm> {
        private final MyAppComponent myAppComponent;

        RealmInstanceProvider(MyAppComponent myAppComponent) {
            this.myAppComponent = myAppComponent;
        }

        @Override
        public Realm get() {
            return Preconditions.checkNotNull(this.myAppComponent.getRealmInstance(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerFormPlannerComponent(FormPlannerModule formPlannerModule, MyAppComponent myAppComponent) {
        initialize(formPlannerModule, myAppComponent);
    }

    private void initialize(FormPlannerModule formPlannerModule, MyAppComponent myAppComponent) {
        // Order matters here because each factory captures the provider fields as they stand when
        // it is created. The view, interactor and wireframe providers must be assigned before the
        // presenter factory, or it would capture null fields.
        this.provideViewProvider = DoubleCheck.provider(FormPlannerModule_ProvideViewFactory.create(formPlannerModule));
        this.getApiServiceInstanceProvider = new ApiServiceInstanceProvider(myAppComponent);
        this.getRealmInstanceProvider = new RealmInstanceProvider(myAppComponent);
        this.provideInteractorProvider = DoubleCheck.provider(FormPlannerModule_ProvideInteractorFactory.create(formPlannerModule, this.getApiServiceInstanceProvider, this.getRealmInstanceProvider));
        this.provideWireframeProvider = DoubleCheck.provider(FormPlannerModule_ProvideWireframeFactory.create(formPlannerModule));
        // The presenter and view providers are both DoubleCheck-wrapped, so the presenter receives
        // the same view object that injectFragmentFormPlanner later assigns to the fragment.
        this.providePresenterProvider = DoubleCheck.provider(FormPlannerModule_ProvidePresenterFactory.create(formPlannerModule, this.provideViewProvider, this.provideInteractorProvider, this.provideWireframeProvider));
    }

    @Override
    public void inject(FragmentFormPlanner fragmentFormPlanner) {
        injectFragmentFormPlanner(fragmentFormPlanner);
    }

    private FragmentFormPlanner injectFragmentFormPlanner(FragmentFormPlanner fragmentFormPlanner) {
        // Requesting the presenter first also creates and caches the view. The view get on the
        // next line then returns that cached instance.
        FragmentFormPlanner_MembersInjector.injectPresenter(fragmentFormPlanner, this.providePresenterProvider.get());
        FragmentFormPlanner_MembersInjector.injectView(fragmentFormPlanner, this.provideViewProvider.get());
        return fragmentFormPlanner;
    }
}
