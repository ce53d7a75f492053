/*
 * Assigns a presenter and a view into a FragmentFormPlanner's fields. injectMembers pulls one
 * instance of each from the two stored providers per call. The static inject methods take
 * ready-made objects instead, and the component in this document calls them directly rather than
 * going through injectMembers.
 */
package develop.lets.craze.modules.planner.submodules.form;

import dagger.MembersInjector;

import develop.lets.craze.modules.planner.submodules.form.core.presenter.FormPlannerPresenter;
import develop.lets.craze.modules.planner.submodules.form.core.view.FormPlannerView;

import javax.inject.Provider;

public final class FragmentFormPlanner_MembersInjector implements MembersInjector<FragmentFormPlanner> {
    private final Provider<FormPlannerPresenter> presenterProvider;
    private final Provider<FormPlannerView> viewProvider;

    public FragmentFormPlanner_MembersInjector(Provider<FormPlannerPresenter> presenterProvider, Provider<FormPlannerView> viewProvider) {
        this.presenterProvider = presenterProvider;
        this.viewProvider = viewProvider;
    }

    public static MembersInjector<FragmentFormPlanner> create(Provider<FormPlannerPresenter> presenterProvider, Provider<FormPlannerView> viewProvider) {
        return new FragmentFormPlanner_MembersInjector(presenterProvider, viewProvider);
    }

    @Override
    public void injectMembers(FragmentFormPlanner fragmentFormPlanner) {
        // The presenter is fetched and assigned before the view. Whether each get returns a new or
        // a shared instance depends on the providers handed to create.
        injectPresenter(fragmentFormPlanner, this.presenterProvider.get());
        injectView(fragmentFormPlanner, this.viewProvider.get());
    }

    public static void injectPresenter(FragmentFormPlanner fragmentFormPlanner, FormPlannerPresenter formPlannerPresenter) {
        // Writes straight into the fragment's field, so that field must be reachable from this
        // package, and no null check is made here.
        fragmentFormPlanner.presenter = formPlannerPresenter;
    }

    public static void injectView(FragmentFormPlanner fragmentFormPlanner, FormPlannerView formPlannerView) {
        fragmentFormPlanner.formView = formPlannerView;
    }
}
