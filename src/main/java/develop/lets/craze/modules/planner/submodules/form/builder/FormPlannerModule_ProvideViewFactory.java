/*
 * Supplies a FormPlannerView by calling FormPlannerModule.provideView, which has no further
 * dependencies, and rejects a null result. get and the static provideView share that path.
 */
package develop.lets.craze.modules.planner.submodules.form.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.submodules.form.core.view.FormPlannerView;

public final class FormPlannerModule_ProvideViewFactory implements Factory<FormPlannerView> {
    private final FormPlannerModule module;

    public FormPlannerModule_ProvideViewFactory(FormPlannerModule formPlannerModule) {
        this.module = formPlannerModule;
    }

    @Override
    public FormPlannerView get() {
        // Each call reaches the module again. The component wraps this factory in DoubleCheck so
        // the view is built only once per component.
        return provideView(this.module);
    }

    public static FormPlannerModule_ProvideViewFactory create(FormPlannerModule formPlannerModule) {
        return new FormPlannerModule_ProvideViewFactory(formPlannerModule);
    }

    public static FormPlannerView provideView(FormPlannerModule formPlannerModule) {
        return Preconditions.checkNotNull(formPlannerModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
