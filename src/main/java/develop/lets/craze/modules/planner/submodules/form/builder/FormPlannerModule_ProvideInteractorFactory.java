/*
 * Produces a FormPlannerInteractor by pulling an ApiService and a Realm from their providers and
 * passing them to FormPlannerModule.provideInteractor. An instance holds the providers for
 * deferred lookup, while the static provideInteractor lets callers pass resolved values. Both
 * paths end in the same null check.
 */
package develop.lets.craze.modules.planner.submodules.form.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import develop.lets.craze.common.network.api.ApiService;
import develop.lets.craze.modules.planner.submodules.form.core.interactor.FormPlannerInteractor;

import io.realm.Realm;

import javax.inject.Provider;

public final class FormPlannerModule_ProvideInteractorFactory implements Factory<FormPlannerInteractor> {
    private final Provider<ApiService> apiServiceProvider;
    private final FormPlannerModule module;
    private final Provider<Realm> realmProvider;

    public FormPlannerModule_ProvideInteractorFactory(FormPlannerModule formPlannerModule, Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
        this.module = formPlannerModule;
        this.apiServiceProvider = apiServiceProvider;
        this.realmProvider = realmProvider;
    }

    @Override
    public FormPlannerInteractor get() {
        // A fresh ApiService and Realm are requested on every get. Any caching comes from the
        // wrapper the caller puts around this factory, such as DoubleCheck in the component.
        return provideInteractor(this.module, this.apiServiceProvider.get(), this.realmProvider.get());
    }

    public static FormPlannerModule_ProvideInteractorFactory create(FormPlannerModule formPlannerModule, Provider<ApiService> apiServiceProvider, Provider<Realm> realmProvider) {
        return new FormPlannerModule_ProvideInteractorFactory(formPlannerModule, apiServiceProvider, realmProvider);
    }

    public static FormPlannerInteractor provideInteractor(FormPlannerModule formPlannerModule, ApiService apiService, Realm realm) {
        // A null from the module becomes a NullPointerException with this message instead of
        // flowing into the graph.
        return Preconditions.checkNotNull(formPlannerModule.provideInteractor(apiService, realm), "Cannot return null from a non-@Nullable @Provides method");
    }
}
