/*
 * Dagger bindings for the guests screen, built around one ActivityGuests instance that the view
 * and wireframe wrap. The interactor gets ApiService and Realm from the app component, and the
 * presenter is assembled from the three other bindings. All are GuestsScope, so one component
 * yields one instance of each.
 */
package develop.lets.craze.modules.guests.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.modules.guests.ActivityGuests
import develop.lets.craze.modules.guests.core.interactor.DefaultGuestsInteractor
import develop.lets.craze.modules.guests.core.interactor.GuestsInteractor
import develop.lets.craze.modules.guests.core.presenter.DefaultGuestsPresenter
import develop.lets.craze.modules.guests.core.presenter.GuestsPresenter
import develop.lets.craze.modules.guests.core.view.DefaultGuestsView
import develop.lets.craze.modules.guests.core.view.GuestsView
import develop.lets.craze.modules.guests.wireframe.DefaultGuestsWireframe
import develop.lets.craze.modules.guests.wireframe.GuestsWireframe

import io.realm.Realm

@Module
class GuestsModule(private val guestsActivity: ActivityGuests) {

    @Provides
    @GuestsScope
    fun provideView(): GuestsView = DefaultGuestsView(guestsActivity)

    @Provides
    @GuestsScope
    fun provideInteractor(apiService: ApiService, realm: Realm): GuestsInteractor = DefaultGuestsInteractor(realm, apiService)

    @Provides
    @GuestsScope
    fun provideWireframe(): GuestsWireframe = DefaultGuestsWireframe(guestsActivity)

    /**
     * The presenter depends on the other three bindings, so Dagger resolves the view, interactor
     * and wireframe before building it.
     */
    @Provides
    @GuestsScope
    fun providePresenter(view: GuestsView, interactor: GuestsInteractor, wireframe: GuestsWireframe): GuestsPresenter = DefaultGuestsPresenter(view, interactor, wireframe)
}
