/*
 * Supplies a FormPlannerWireframe by calling FormPlannerModule.provideWireframe, which takes no
 * dependencies. get delegates to the static provideWireframe, so both share one null check.
 */
package develop.lets.craze.modules.planner.submodules.form.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.modules.planner.submodules.form.wireframe.FormPlannerWireframe;

public final class FormPlannerModule_ProvideWireframeFactory implements Factory<FormPlannerWireframe> {
    private final FormPlannerModule module;

    public FormPlannerModule_ProvideWireframeFactory(FormPlannerModule formPlannerModule) {
        this.module = formPlannerModule;
    }

    @Override
    public FormPlannerWireframe get() {
        // Nothing is cached here, so every get asks the module afresh, and a null return becomes a
        // NullPointerException carrying the message below.
        return provideWireframe(this.module);
    }

    public static FormPlannerModule_ProvideWireframeFactory create(FormPlannerModule formPlannerModule) {
        return new FormPlannerModule_ProvideWireframeFactory(formPlannerModule);
    }

    public static FormPlannerWireframe provideWireframe(FormPlannerModule formPlannerModule) {
        return Preconditions.checkNotNull(formPlannerModule.provideWireframe(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
