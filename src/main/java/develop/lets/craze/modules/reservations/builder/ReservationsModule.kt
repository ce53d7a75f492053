/*
 * Supplies the reservations screen's view, interactor, wireframe and presenter to Dagger. The view
 * and wireframe are built around the activity given to the constructor. Every provider carries
 * ReservationsScope, so within one component each is created once and shared. As a result, the
 * presenter gets the same view instance that the activity sets as its content.
 */
package develop.lets.craze.modules.reservations.builder

import dagger.Module
import dagger.Provides
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.reservations.ActivityReservations
import develop.lets.craze.modules.reservations.core.interactor.DefaultReservationsInteractor
import develop.lets.craze.modules.reservations.core.interactor.ReservationsInteractor
import develop.lets.craze.modules.reservations.core.presenter.DefaultReservationsPresenter
import develop.lets.craze.modules.reservations.core.presenter.ReservationsPresenter
import develop.lets.craze.modules.reservations.core.view.DefaultReservationsView
import develop.lets.craze.modules.reservations.core.view.ReservationsView
import develop.lets.craze.modules.reservations.wireframe.DefaultReservationsWireframe
import develop.lets.craze.modules.reservations.wireframe.ReservationsWireframe

@Module
class ReservationsModule(private val activity: ActivityReservations) {

    @Provides
    @ReservationsScope
    fun provideView(): ReservationsView {
        return DefaultReservationsView(activity)
    }

    @Provides
    @ReservationsScope
    fun provideInteractor(prefUtils: PrefUtils, apiService: ApiService): ReservationsInteractor {
        return DefaultReservationsInteractor(apiService, prefUtils)
    }

    @Provides
    @ReservationsScope
    fun provideWireframe(): ReservationsWireframe {
        return DefaultReservationsWireframe(activity)
    }

    @Provides
    @ReservationsScope
    fun providePresenter(view: ReservationsView, interactor: ReservationsInteractor, wireframe: ReservationsWireframe): ReservationsPresenter {
        return DefaultReservationsPresenter(view, interactor, wireframe)
    }
}
