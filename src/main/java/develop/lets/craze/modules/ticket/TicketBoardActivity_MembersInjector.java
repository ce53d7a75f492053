/*
 * Fills a TicketBoardActivity's view and presenter fields from two providers. injectMembers()
 * takes one value from each provider on every call, view first, and assigns the fields directly,
 * so those fields cannot be private in the activity. The static setters let component code inject
 * a value without holding an injector instance.
 */
package develop.lets.craze.modules.ticket;

import dagger.MembersInjector;

import develop.lets.craze.modules.ticket.core.presenter.TicketBoardPresenter;
import develop.lets.craze.modules.ticket.core.view.TicketBoardView;

import javax.inject.Provider;

public final class TicketBoardActivity_MembersInjector implements MembersInjector<TicketBoardActivity> {
    private final Provider<TicketBoardPresenter> presenterProvider;

    private final Provider<TicketBoardView> viewProvider;

    public TicketBoardActivity_MembersInjector(Provider<TicketBoardView> viewProvider, Provider<TicketBoardPresenter> presenterProvider) {
        this.viewProvider = viewProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TicketBoardActivity> create(Provider<TicketBoardView> viewProvider, Provider<TicketBoardPresenter> presenterProvider) {
        return new TicketBoardActivity_MembersInjector(viewProvider, presenterProvider);
    }

    public void injectMembers(TicketBoardActivity instance) {
        injectView(instance, this.viewProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Assigns straight to the field with no null check, so a null view passed here is stored as it
     * is.
     */
    public static void injectView(TicketBoardActivity instance, TicketBoardView view) {
        instance.view = view;
    }

    public static void injectPresenter(TicketBoardActivity instance, TicketBoardPresenter presenter) {
        instance.presenter = presenter;
    }
}
