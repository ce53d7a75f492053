/*
 * Lists the screens that can receive dependencies: one inject overload per activity, fragment or
 * menu layout class. MyApp builds a DefaultAppInjector around the Dagger component and exposes it
 * as MyApp.injector, so a screen calls injector.inject(this) and the overload is picked at compile
 * time from the argument's declared type. Any such call has to come after MyApp.onCreate has set
 * the injector.
 */
package develop.lets.craze.app.injector

import develop.lets.craze.modules.calendar.CalendarActivity
import develop.lets.craze.modules.calendar.submodules.turns.FragmentTurns
import develop.lets.craze.modules.category.CategoryActivity
import develop.lets.craze.modules.category.submodules.detailCategory.FragmentDetailCategory
import develop.lets.craze.modules.chat.ActivityChat
import develop.lets.craze.modules.conversations.ActivityConversation
import develop.lets.craze.modules.guests.ActivityGuests
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.submodules.city.FragmentCity
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder
import develop.lets.craze.modules.home.submodules.conversations.FragmentConversations
import develop.lets.craze.modules.home.submodules.deals.FragmentDeals
import develop.lets.craze.modules.home.submodules.map.FragmentMap
import develop.lets.craze.modules.home.submodules.menu.authLayout.AuthLayout
import develop.lets.craze.modules.home.submodules.menu.help.HelpLayout
import develop.lets.craze.modules.home.submodules.menu.profile.ProfileLayout
import develop.lets.craze.modules.home.submodules.menu.resetPassword.ResetPasswordLayout
import develop.lets.craze.modules.home.submodules.menu.signIn.SignInLayout
import develop.lets.craze.modules.home.submodules.menu.signUp.SignUpLayout
import develop.lets.craze.modules.home.submodules.parties.FragmentParties
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.FragmentPartiesPlaceHolder
import develop.lets.craze.modules.myDeals.ActivityMyDeals
import develop.lets.craze.modules.planner.FragmentPlanner
import develop.lets.craze.modules.planner.submodules.calendar.FragmentPlannerCalendar
import develop.lets.craze.modules.planner.submodules.category.FragmentCategoryPlanner
import develop.lets.craze.modules.planner.submodules.form.FragmentFormPlanner
import develop.lets.craze.modules.profile.ActivityEditProfile
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed
import develop.lets.craze.modules.reservations.ActivityReservations
import develop.lets.craze.modules.splash.SplashActivity
import develop.lets.craze.modules.ticket.TicketBoardActivity
import develop.lets.craze.modules.ticket.submodules.promoters.FragmentTicketPromoters
import develop.lets.craze.modules.ticket.submodules.ticketList.FragmentTicketList
import develop.lets.craze.modules.venue.VenueActivity
import develop.lets.craze.modules.venue.submodules.activity.FragmentActivityVenue
import develop.lets.craze.modules.venue.submodules.broadcast.FragmentVideo
import develop.lets.craze.modules.venue.submodules.happening.FragmentHappening
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.FragmentDetailHappening
import develop.lets.craze.modules.venue.submodules.reviews.FragmentReviews

/**
 * Each parameter type is an exact screen class; a new screen needs its own overload here and in
 * the implementation, or a call with it either fails to compile or, if it extends a listed class,
 * binds to that parent's overload instead.
 */
interface AppInjector {

    /**
     * Like every caller, SplashActivity relies on MyApp.onCreate having already run, which Android
     * ensures before any activity is created.
     */
    fun inject(activity: SplashActivity)

    fun inject(activity: HomeActivity)

    fun inject(activity: VenueActivity)

    fun inject(activity: ActivityChat)

    fun inject(activity: ActivityConversation)

    fun inject(activity: ActivityEditProfile)

    fun inject(activity: CategoryActivity)

    fun inject(activity: TicketBoardActivity)

    fun inject(activity: CalendarActivity)

    /**
     * Fragment overloads begin here; the parameter name plays no part in resolution, so activity
     * and fragment entries can sit in any order, as ActivityGuests further down shows.
     */
    fun inject(fragment: FragmentTicketList)

    fun inject(fragment: FragmentTicketPromoters)

    fun inject(fragment: FragmentConversations)

    fun inject(fragment: FragmentCategoryPlanner)

    fun inject(fragment: FragmentPlanner)

    fun inject(fragment: FragmentPlannerCalendar)

    fun inject(fragment: FragmentFormPlanner)

    fun inject(fragment: FragmentDetailCategory)

    fun inject(fragment: FragmentCity)

    fun inject(fragment: FragmentParties)

    fun inject(fragment: FragmentMap)

    fun inject(fragment: FragmentDeals)

    fun inject(fragment: FragmentCityPlaceholder)

    fun inject(fragment: FragmentPartiesPlaceHolder)

    fun inject(fragment: FragmentActivityVenue)

    fun inject(fragment: FragmentReviews)

    fun inject(fragment: FragmentHappening)

    fun inject(activity: ActivityGuests)

    fun inject(fragment: FragmentDetailHappening)

    fun inject(fragment: FragmentVideo)

    fun inject(activity: ActivityReservations)

    /**
     * The menu layout types are injected through the same interface as the activities and
     * fragments; the overloads differ only in parameter type, so no two entries may name the same
     * class.
     */
    fun inject(layout: ResetPasswordLayout)

    fun inject(layout: ProfileLayout)

    fun inject(layout: HelpLayout)

    fun inject(layout: AuthLayout)

    fun inject(layout: SignInLayout)

    fun inject(layout: SignUpLayout)

    fun inject(activity: ActivityMyDeals)

    fun inject(fragment: FragmentTurns)

    /**
     * Like the others this takes a non-null screen, so the call needs a live instance rather than
     * a nullable reference.
     */
    fun inject(activity: ActivityProfileFeed)
}
