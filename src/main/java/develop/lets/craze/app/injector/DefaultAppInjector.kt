/*
 * Builds a new Dagger component for each activity, fragment or layout that asks to be injected,
 * and uses it once to fill that object's members. The only state held here is the MyAppComponent
 * given to the constructor, and every per-screen component is linked to it as a dependency.
 * App-level bindings therefore come from one shared graph, while screen-level bindings come from a
 * module wrapping the target. Each overload follows the same path: wrap the target in its module,
 * link the app component, build, then inject into the same target. Nothing is cached between
 * calls.
 */
package develop.lets.craze.app.injector

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.calendar.CalendarActivity
import develop.lets.craze.modules.calendar.builder.CalendarModule
import develop.lets.craze.modules.calendar.builder.DaggerCalendarComponent
import develop.lets.craze.modules.calendar.submodules.turns.FragmentTurns
import develop.lets.craze.modules.calendar.submodules.turns.builder.DaggerTurnsComponent
import develop.lets.craze.modules.calendar.submodules.turns.builder.TurnsModule
import develop.lets.craze.modules.category.CategoryActivity
import develop.lets.craze.modules.category.builder.CategoryModule
import develop.lets.craze.modules.category.builder.DaggerCategoryComponent
import develop.lets.craze.modules.category.submodules.detailCategory.FragmentDetailCategory
import develop.lets.craze.modules.category.submodules.detailCategory.builder.DaggerDetailCategoryComponent
import develop.lets.craze.modules.category.submodules.detailCategory.builder.DetailCategoryModule
import develop.lets.craze.modules.chat.ActivityChat
import develop.lets.craze.modules.chat.builder.ChatModule
import develop.lets.craze.modules.chat.builder.DaggerChatComponent
import develop.lets.craze.modules.conversations.ActivityConversation
import develop.lets.craze.modules.conversations.builder.ActivityConversationModule
import develop.lets.craze.modules.conversations.builder.DaggerActivityConversationComponent
import develop.lets.craze.modules.guests.ActivityGuests
import develop.lets.craze.modules.guests.builder.DaggerGuestsComponent
import develop.lets.craze.modules.guests.builder.GuestsModule
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.builder.DaggerHomeComponent
import develop.lets.craze.modules.home.builder.HomeModule
import develop.lets.craze.modules.home.submodules.city.FragmentCity
import develop.lets.craze.modules.home.submodules.city.builder.CityModule
import develop.lets.craze.modules.home.submodules.city.builder.DaggerCityComponent
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.builder.CityPlaceholderModule
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.builder.DaggerCityPlaceholderComponent
import develop.lets.craze.modules.home.submodules.conversations.FragmentConversations
import develop.lets.craze.modules.home.submodules.conversations.builder.ConversationsModule
import develop.lets.craze.modules.home.submodules.conversations.builder.DaggerConversationsComponent
import develop.lets.craze.modules.home.submodules.deals.FragmentDeals
import develop.lets.craze.modules.home.submodules.deals.builder.DaggerDealsComponent
import develop.lets.craze.modules.home.submodules.deals.builder.DealsModule
import develop.lets.craze.modules.home.submodules.map.FragmentMap
import develop.lets.craze.modules.home.submodules.map.builder.DaggerMapComponent
import develop.lets.craze.modules.home.submodules.map.builder.MapModule
import develop.lets.craze.modules.home.submodules.menu.authLayout.AuthLayout
import develop.lets.craze.modules.home.submodules.menu.authLayout.builder.AuthLayoutModule
import develop.lets.craze.modules.home.submodules.menu.authLayout.builder.DaggerAuthLayoutComponent
import develop.lets.craze.modules.home.submodules.menu.help.HelpLayout
import develop.lets.craze.modules.home.submodules.menu.help.builder.DaggerHelpComponent
import develop.lets.craze.modules.home.submodules.menu.help.builder.HelpModule
import develop.lets.craze.modules.home.submodules.menu.profile.ProfileLayout
import develop.lets.craze.modules.home.submodules.menu.profile.builder.DaggerProfileComponent
import develop.lets.craze.modules.home.submodules.menu.profile.builder.ProfileModule
import develop.lets.craze.modules.home.submodules.menu.resetPassword.ResetPasswordLayout
import develop.lets.craze.modules.home.submodules.menu.resetPassword.builder.DaggerResetPasswordComponent
import develop.lets.craze.modules.home.submodules.menu.resetPassword.builder.ResetPasswordModule
import develop.lets.craze.modules.home.submodules.menu.signIn.SignInLayout
import develop.lets.craze.modules.home.submodules.menu.signIn.builder.DaggerSignInComponent
import develop.lets.craze.modules.home.submodules.menu.signIn.builder.SignInModule
import develop.lets.craze.modules.home.submodules.menu.signUp.SignUpLayout
import develop.lets.craze.modules.home.submodules.menu.signUp.builder.DaggerSignUpComponent
import develop.lets.craze.modules.home.submodules.menu.signUp.builder.SignUpModule
import develop.lets.craze.modules.home.submodules.parties.FragmentParties
import develop.lets.craze.modules.home.submodules.parties.builder.DaggerPartiesComponent
import develop.lets.craze.modules.home.submodules.parties.builder.PartiesModule
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.FragmentPartiesPlaceHolder
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.builder.DaggerPartiesPlaceHolderComponent
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.builder.PartiesPlaceHolderModule
import develop.lets.craze.modules.myDeals.ActivityMyDeals
import develop.lets.craze.modules.myDeals.builder.DaggerMyDealsComponent
import develop.lets.craze.modules.myDeals.builder.MyDealsModule
import develop.lets.craze.modules.planner.FragmentPlanner
import develop.lets.craze.modules.planner.builder.DaggerPlannerComponent
import develop.lets.craze.modules.planner.builder.PlannerModule
import develop.lets.craze.modules.planner.submodules.calendar.FragmentPlannerCalendar
import develop.lets.craze.modules.planner.submodules.calendar.builder.CalendarPlannerModule
import develop.lets.craze.modules.planner.submodules.calendar.builder.DaggerCalendarPlannerComponent
import develop.lets.craze.modules.planner.submodules.category.FragmentCategoryPlanner
import develop.lets.craze.modules.planner.submodules.category.builder.CategoryPlannerModule
import develop.lets.craze.modules.planner.submodules.category.builder.DaggerCategoryPlannerComponent
import develop.lets.craze.modules.planner.submodules.form.FragmentFormPlanner
import develop.lets.craze.modules.planner.submodules.form.builder.DaggerFormPlannerComponent
import develop.lets.craze.modules.planner.submodules.form.builder.FormPlannerModule
import develop.lets.craze.modules.profile.ActivityEditProfile
import develop.lets.craze.modules.profile.builder.DaggerEditProfileComponent
import develop.lets.craze.modules.profile.builder.EditProfileModule
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed
import develop.lets.craze.modules.profileFeed.builder.DaggerProfileFeedComponent
import develop.lets.craze.modules.profileFeed.builder.ProfileFeedModule
import develop.lets.craze.modules.reservations.ActivityReservations
import develop.lets.craze.modules.reservations.builder.DaggerReservationsComponent
import develop.lets.craze.modules.reservations.builder.ReservationsModule
import develop.lets.craze.modules.splash.SplashActivity
import develop.lets.craze.modules.splash.builder.DaggerSplashComponent
import develop.lets.craze.modules.splash.builder.SplashModule
import develop.lets.craze.modules.ticket.TicketBoardActivity
import develop.lets.craze.modules.ticket.builder.DaggerTicketComponent
import develop.lets.craze.modules.ticket.builder.TicketModule
import develop.lets.craze.modules.ticket.submodules.promoters.FragmentTicketPromoters
import develop.lets.craze.modules.ticket.submodules.promoters.builder.DaggerTicketPromotersComponent
import develop.lets.craze.modules.ticket.submodules.promoters.builder.TicketPromotersModule
import develop.lets.craze.modules.ticket.submodules.ticketList.FragmentTicketList
import develop.lets.craze.modules.ticket.submodules.ticketList.builder.DaggerTicketListComponent
import develop.lets.craze.modules.ticket.submodules.ticketList.builder.TicketListModule
import develop.lets.craze.modules.venue.VenueActivity
import develop.lets.craze.modules.venue.builder.DaggerVenueComponent
import develop.lets.craze.modules.venue.builder.VenueModule
import develop.lets.craze.modules.venue.submodules.activity.FragmentActivityVenue
import develop.lets.craze.modules.venue.submodules.activity.builder.DaggerVenueActivityComponent
import develop.lets.craze.modules.venue.submodules.activity.builder.VenueActivityModule
import develop.lets.craze.modules.venue.submodules.broadcast.FragmentVideo
import develop.lets.craze.modules.venue.submodules.broadcast.builder.DaggerVideoComponent
import develop.lets.craze.modules.venue.submodules.broadcast.builder.VideoModule
import develop.lets.craze.modules.venue.submodules.happening.FragmentHappening
import develop.lets.craze.modules.venue.submodules.happening.builder.DaggerHappeningComponent
import develop.lets.craze.modules.venue.submodules.happening.builder.HappeningModule
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.FragmentDetailHappening
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.builder.DaggerDetailHappeningComponent
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.builder.DetailHappeningModule
import develop.lets.craze.modules.venue.submodules.reviews.FragmentReviews
import develop.lets.craze.modules.venue.submodules.reviews.builder.DaggerReviewsComponent
import develop.lets.craze.modules.venue.submodules.reviews.builder.ReviewsModule

/**
 * Class for inject to modules
 */
class DefaultAppInjector(private val appComponent: MyAppComponent) : AppInjector {

    /**
     * Kotlin chooses among these overloads at compile time from the declared type of the argument,
     * not its runtime class. A caller must hold the reference typed as SplashActivity for this
     * method to be picked, and the same applies to every inject below.
     */
    override fun inject(splashActivity: SplashActivity) {
        // DaggerSplashComponent is the class Dagger generates for SplashComponent. Its build()
        // throws IllegalStateException if a required module or component dependency was not set,
        // so both setter calls must stay; their order does not matter.
        DaggerSplashComponent.builder()
                .splashModule(SplashModule(splashActivity))
                .myAppComponent(appComponent)
                .build()
                .inject(splashActivity)
    }

    /**
     * The activity is passed twice: once into HomeModule, so the module holds a reference to it
     * while the component is built, and once as the target whose members the finished component
     * fills.
     */
    override fun inject(homeActivity: HomeActivity) {
        // A new HomeComponent is created on every call. Injecting the same activity twice replaces
        // its members with objects from a second, separate component, while anything reached
        // through appComponent still comes from the single app-level graph held by this injector.
        DaggerHomeComponent.builder()
                .homeModule(HomeModule(homeActivity))
                .myAppComponent(appComponent)
                .build()
                .inject(homeActivity)
    }

    /**
     * The category screen gets its own graph here. FragmentDetailCategory is injected by a
     * separate overload with a separately built component, so objects created inside one of these
     * components are not seen by the other.
     */
    override fun inject(categoryActivity: CategoryActivity) {
        DaggerCategoryComponent.builder()
                .categoryModule(CategoryModule(categoryActivity))
                .myAppComponent(appComponent)
                .build()
                .inject(categoryActivity)
    }

    /**
     * The venue screen and the venue fragments below (activity, broadcast video, happening, detail
     * happening, reviews) each build their own component. None of them depends on the component
     * built here; each is linked only to appComponent.
     */
    override fun inject(venueActivity: VenueActivity) {
        DaggerVenueComponent.builder()
                .venueModule(VenueModule(venueActivity))
                .myAppComponent(appComponent)
                .build()
                .inject(venueActivity)
    }

    /**
     * The parameter is named ticketActivity but typed TicketBoardActivity, and the type is what
     * selects this overload. The ticket list and promoter fragments under the same feature are
     * injected separately further down.
     */
    override fun inject(ticketActivity: TicketBoardActivity) {
        DaggerTicketComponent.builder()
                .ticketModule(TicketModule(ticketActivity))
                .myAppComponent(appComponent)
                .build()
                .inject(ticketActivity)
    }

    /**
     * The reservations activity follows the same wrap, link, build and inject sequence. The module
     * sees only this activity instance and nothing from other screens.
     */
    override fun inject(activityReservations: ActivityReservations) {
        DaggerReservationsComponent.builder()
                .reservationsModule(ReservationsModule(activityReservations))
                .myAppComponent(appComponent)
                .build()
                .inject(activityReservations)
    }

    /**
     * ActivityMyDeals and FragmentDeals are distinct types with distinct components. Injecting one
     * does not prepare anything for the other.
     */
    override fun inject(activityMyDeals: ActivityMyDeals) {
        DaggerMyDealsComponent.builder()
                .myDealsModule(MyDealsModule(activityMyDeals))
                .myAppComponent(appComponent)
                .build()
                .inject(activityMyDeals)
    }

    /**
     * The parameter name is the generic fragment; the type FragmentCategoryPlanner alone decides
     * the match. The target must already be constructed, because it is handed to
     * CategoryPlannerModule before build() runs.
     */
    override fun inject(fragment: FragmentCategoryPlanner) {
        DaggerCategoryPlannerComponent.builder()
                .categoryPlannerModule(CategoryPlannerModule(fragment))
                .myAppComponent(appComponent)
                .build()
                .inject(fragment)
    }

    /**
     * The planner calendar fragment has its own CalendarPlannerModule, separate from the
     * CalendarModule used for CalendarActivity. The two calendar graphs are built independently.
     */
    override fun inject(fragment: FragmentPlannerCalendar) {
        DaggerCalendarPlannerComponent.builder()
                .calendarPlannerModule(CalendarPlannerModule(fragment))
                .myAppComponent(appComponent)
                .build()
                .inject(fragment)
    }

    /**
     * The parties list and its placeholder fragment, injected next, each receive their own
     * component. State created inside one component is not shared with the other through this
     * class.
     */
    override fun inject(fragmentParties: FragmentParties) {
        DaggerPartiesComponent.builder()
                .partiesModule(PartiesModule(fragmentParties))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentParties)
    }

    /**
     * The placeholder fragment's module is built from the placeholder itself, not from its parent
     * FragmentParties.
     */
    override fun inject(fragmentPartiesPlaceHolder: FragmentPartiesPlaceHolder) {
        DaggerPartiesPlaceHolderComponent.builder()
                .partiesPlaceHolderModule(PartiesPlaceHolderModule(fragmentPartiesPlaceHolder))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentPartiesPlaceHolder)
    }

    /**
     * The map fragment is both the argument of MapModule and the injection target. Objects the
     * module builds from it live only as long as references to them are kept after inject returns.
     */
    override fun inject(fragmentMap: FragmentMap) {
        DaggerMapComponent.builder()
                .mapModule(MapModule(fragmentMap))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentMap)

    }

    /**
     * The parameter is named fragmentMap but typed FragmentDeals. Because resolution is by type,
     * this overload and the FragmentMap one never compete for the same call.
     */
    override fun inject(fragmentMap: FragmentDeals) {
        // DealsModule receives the deals fragment, so whatever the module provides is built around
        // that fragment and not around any map fragment.
        DaggerDealsComponent.builder()
                .dealsModule(DealsModule(fragmentMap))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentMap)
    }

    /**
     * The detail category fragment links only appComponent and not the CategoryActivity component.
     * Anything it needs from the parent screen must come through the app graph or its own module.
     */
    override fun inject(fragmentDetailCategory: FragmentDetailCategory) {
        DaggerDetailCategoryComponent.builder()
                .detailCategoryModule(DetailCategoryModule(fragmentDetailCategory))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentDetailCategory)
    }

    /**
     * The broadcast video fragment gets a fresh VideoComponent on every call. Repeated injection
     * yields new module-provided objects each time.
     */
    override fun inject(fragmentVideo: FragmentVideo) {
        DaggerVideoComponent.builder()
                .videoModule(VideoModule(fragmentVideo))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentVideo)
    }

    /**
     * The happening list and the detail happening fragment, injected next, are built independently
     * even though the detail lives in a sub-package of happening.
     */
    override fun inject(fragmentHappening: FragmentHappening) {
        DaggerHappeningComponent.builder()
                .happeningModule(HappeningModule(fragmentHappening))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentHappening)
    }

    /**
     * DetailHappeningModule wraps only the detail fragment. The happening list fragment is not
     * part of this build.
     */
    override fun inject(fragmentDetailHappening: FragmentDetailHappening) {
        DaggerDetailHappeningComponent.builder()
                .detailHappeningModule(DetailHappeningModule(fragmentDetailHappening))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentDetailHappening)
    }

    /**
     * The reviews fragment follows the same four-step sequence. Removing the myAppComponent call
     * would make build() throw if ReviewsComponent declares that dependency.
     */
    override fun inject(fragmentReviews: FragmentReviews) {
        DaggerReviewsComponent.builder()
                .reviewsModule(ReviewsModule(fragmentReviews))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentReviews)
    }

    /**
     * The parameter type is FragmentActivityVenue, a fragment despite the word Activity in its
     * name. It is served by VenueActivityModule, not VenueModule.
     */
    override fun inject(fragmentActivityVenue: FragmentActivityVenue) {
        DaggerVenueActivityComponent.builder()
                .venueActivityModule(VenueActivityModule(fragmentActivityVenue))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentActivityVenue)
    }

    /**
     * The planner fragment and its sub-fragments (category, calendar, form) are each injected on
     * their own. Building this component does not build theirs.
     */
    override fun inject(fragmentPlanner: FragmentPlanner) {
        DaggerPlannerComponent.builder()
                .plannerModule(PlannerModule(fragmentPlanner))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentPlanner)
    }

    /**
     * The form planner fragment is wrapped in FormPlannerModule. Like the others, the module is
     * constructed fresh for this single call and not reused.
     */
    override fun inject(fragmentFormPlanner: FragmentFormPlanner) {
        DaggerFormPlannerComponent.builder()
                .formPlannerModule(FormPlannerModule(fragmentFormPlanner))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentFormPlanner)
    }

    /**
     * The ticket list fragment links appComponent only, not the TicketBoardActivity component, so
     * ticket-board objects reach it only through shared app bindings.
     */
    override fun inject(fragmentTicketList: FragmentTicketList) {
        DaggerTicketListComponent.builder()
                .ticketListModule(TicketListModule(fragmentTicketList))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentTicketList)
    }

    /**
     * The promoters fragment gets its own TicketPromotersModule. The ticket list and the promoters
     * therefore hold separate screen-level objects.
     */
    override fun inject(fragmentTicketPromoters: FragmentTicketPromoters) {
        DaggerTicketPromotersComponent.builder()
                .ticketPromotersModule(TicketPromotersModule(fragmentTicketPromoters))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentTicketPromoters)
    }

    /**
     * Menu layouts (auth, sign-in, reset password, sign-up, profile, help) are injected like
     * activities and fragments. The layout view object itself becomes the module argument and the
     * injection target.
     */
    override fun inject(layout: AuthLayout) {
        DaggerAuthLayoutComponent.builder()
                .authLayoutModule(AuthLayoutModule(layout))
                .myAppComponent(appComponent)
                .build()
                .inject(layout)
    }

    /**
     * SignInLayout and SignUpLayout use separate components, so nothing created for sign-in
     * carries over to sign-up through this injector.
     */
    override fun inject(layout: SignInLayout) {
        DaggerSignInComponent.builder()
                .signInModule(SignInModule(layout))
                .myAppComponent(appComponent)
                .build()
                .inject(layout)
    }

    /**
     * The reset password layout is wrapped in ResetPasswordModule. Like every layout overload, the
     * parameter is named simply layout and the type selects the method.
     */
    override fun inject(layout: ResetPasswordLayout) {
        DaggerResetPasswordComponent.builder()
                .resetPasswordModule(ResetPasswordModule(layout))
                .myAppComponent(appComponent)
                .build()
                .inject(layout)
    }

    /**
     * The sign-up layout builds its own graph on each call, so injecting it again replaces its
     * screen-level objects.
     */
    override fun inject(layout: SignUpLayout) {
        DaggerSignUpComponent.builder()
                .signUpModule(SignUpModule(layout))
                .myAppComponent(appComponent)
                .build()
                .inject(layout)
    }

    /**
     * ProfileLayout in the home menu and ActivityEditProfile further down are different types with
     * different modules. Each one is injected independently.
     */
    override fun inject(layout: ProfileLayout) {
        DaggerProfileComponent.builder()
                .profileModule(ProfileModule(layout))
                .myAppComponent(appComponent)
                .build()
                .inject(layout)
    }

    /**
     * The help layout completes the menu group; its HelpModule is created here and referenced only
     * by the component built in this call.
     */
    override fun inject(layout: HelpLayout) {
        DaggerHelpComponent.builder()
                .helpModule(HelpModule(layout))
                .myAppComponent(appComponent)
                .build()
                .inject(layout)
    }

    /**
     * The city fragment and its placeholder, injected next, each receive a separate component tied
     * only to appComponent.
     */
    override fun inject(fragmentCity: FragmentCity) {
        DaggerCityComponent.builder()
                .cityModule(CityModule(fragmentCity))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentCity)
    }

    /**
     * The placeholder's module wraps the placeholder fragment itself, not the enclosing
     * FragmentCity.
     */
    override fun inject(fragmentCityPlaceholder: FragmentCityPlaceholder) {
        DaggerCityPlaceholderComponent.builder()
                .cityPlaceholderModule(CityPlaceholderModule(fragmentCityPlaceholder))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentCityPlaceholder)
    }

    /**
     * CalendarActivity uses CalendarModule. FragmentTurns, which sits under the calendar package,
     * is injected by the next overload with its own component.
     */
    override fun inject(calendarActivity: CalendarActivity) {
        DaggerCalendarComponent.builder()
                .calendarModule(CalendarModule(calendarActivity))
                .myAppComponent(appComponent)
                .build()
                .inject(calendarActivity)
    }

    /**
     * The turns fragment does not reuse the CalendarActivity component. Screen-level objects reach
     * it only through TurnsModule or appComponent.
     */
    override fun inject(fragmentTurns: FragmentTurns) {
        DaggerTurnsComponent.builder()
                .turnsModule(TurnsModule(fragmentTurns))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentTurns)
    }

    /**
     * The edit profile activity gets a fresh EditProfileComponent, with EditProfileModule built
     * from this activity.
     */
    override fun inject(activityEditProfile: ActivityEditProfile) {
        DaggerEditProfileComponent.builder()
                .editProfileModule(EditProfileModule(activityEditProfile))
                .myAppComponent(appComponent)
                .build()
                .inject(activityEditProfile)
    }

    /**
     * The profile feed activity follows the same sequence. Its module and component exist only for
     * this call unless the injected members keep them reachable.
     */
    override fun inject(activityProfileFeed: ActivityProfileFeed) {
        DaggerProfileFeedComponent.builder()
                .profileFeedModule(ProfileFeedModule(activityProfileFeed))
                .myAppComponent(appComponent)
                .build()
                .inject(activityProfileFeed)
    }

    /**
     * The guests activity is both the argument of GuestsModule and the object that receives
     * injection.
     */
    override fun inject(activityGuests: ActivityGuests) {
        DaggerGuestsComponent.builder()
                .guestsModule(GuestsModule(activityGuests))
                .myAppComponent(appComponent)
                .build()
                .inject(activityGuests)
    }

    /**
     * FragmentConversations under home and ActivityConversation, injected next, use unrelated
     * components, so no screen-level objects pass between them here.
     */
    override fun inject(fragmentConversations: FragmentConversations) {
        DaggerConversationsComponent.builder()
                .conversationsModule(ConversationsModule(fragmentConversations))
                .myAppComponent(appComponent)
                .build()
                .inject(fragmentConversations)
    }

    /**
     * The parameter is named activityConversations while its type is the singular
     * ActivityConversation, which selects this overload.
     */
    override fun inject(activityConversations: ActivityConversation) {
        DaggerActivityConversationComponent.builder()
                .activityConversationModule(ActivityConversationModule(activityConversations))
                .myAppComponent(appComponent)
                .build()
                .inject(activityConversations)
    }

    /**
     * The chat activity is the last overload. Like every method here, it builds and discards its
     * component in one call, leaving only the injected members on the activity.
     */
    override fun inject(activityChat: ActivityChat) {
        DaggerChatComponent.builder()
                .chatModule(ChatModule(activityChat))
                .myAppComponent(appComponent)
                .build()
                .inject(activityChat)
    }
}
