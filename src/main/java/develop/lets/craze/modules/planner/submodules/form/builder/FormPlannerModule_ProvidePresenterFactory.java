/*
 * Produces a FormPlannerPresenter from a view, an interactor and a wireframe, each pulled from its
 * own provider and handed to FormPlannerModule.providePresenter. Construction only stores the
 * providers, so nothing is resolved until get is called. The static providePresenter accepts
 * already resolved arguments and applies the same null check.
 */
package develop.lets.craze.modules.planner.submodules.form.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.submodules.form.core.interactor.FormPlannerInteractor;
import develop.lets.craze.modules.planner.submodules.form.core.presenter.FormPlannerPresenter;
import develop.lets.craze.modules.planner.submodules.form.core.view.FormPlannerView;
import develop.lets.craze.modules.planner.submodules.form.wireframe.FormPlannerWireframe;

import javax.inject.Provider;

public final class FormPlannerModule_ProvidePresenterFactory implements Factory<FormPlannerPresenter> {
    private final Provider<FormPlannerInteractor> interactorProvider;
    private final FormPlannerModule module;
    private final Provider<FormPlannerView> viewProvider;
    private final Provider<FormPlannerWireframe> wireframeProvider;

    /**
     * Parameter order is view, interactor, wireframe, which differs from the field order. Both
     * create and the component pass them in this same order.
     */
    public FormPlannerModule_ProvidePresenterFactory(FormPlannerModule formPlannerModule, Provider<FormPlannerView> viewProvider, Provider<FormPlannerInteractor> interactorProvider, Provider<FormPlannerWireframe> wireframeProvider) {
        this.module = formPlannerModule;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.wireframeProvider = wireframeProvider;
    }

    @Override
    public FormPlannerPresenter get() {
        // Providers are resolved left to right: view, then interactor, then wireframe. Under the
        // component's DoubleCheck wrappers, the first call creates and caches each dependency and
        // later calls reuse them.
        return providePresenter(this.module, this.viewProvider.get(), this.interactorProvider.get(), this.wireframeProvider.get());
    }

    public static FormPlannerModule_ProvidePresenterFactory create(FormPlannerModule formPlannerModule, Provider<FormPlannerView> viewProvider, Provider<FormPlannerInteractor> interactorProvider, Provider<FormPlannerWireframe> wireframeProvider) {
        return new FormPlannerModule_ProvidePresenterFactory(formPlannerModule, viewProvider, interactorProvider, wireframeProvider);
    }

    public static FormPlannerPresenter providePresenter(FormPlannerModule formPlannerModule, FormPlannerView formPlannerView, FormPlannerInteractor formPlannerInteractor, FormPlannerWireframe formPlannerWireframe) {
        // Rejects a null presenter from the module with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(formPlannerModule.providePresenter(formPlannerView, formPlannerInteractor, formPlannerWireframe), "Cannot return null from a non-@Nullable @Provides method");
    }
}
