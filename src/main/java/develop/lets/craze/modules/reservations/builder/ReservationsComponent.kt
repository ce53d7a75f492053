/*
 * Dagger component for the reservations screen. It draws on the app component and
 * ReservationsModule to fill the injected fields of ActivityReservations.
 */
package develop.lets.craze.modules.reservations.builder

import dagger.Component
import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.reservations.ActivityReservations

@ReservationsScope
@Component(dependencies = [MyAppComponent::class], modules = [ReservationsModule::class])
interface ReservationsComponent {

    fun inject(activity: ActivityReservations)
}
