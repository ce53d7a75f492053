/*
 * Supplies the placeholder screen's Dagger bindings, all in the placeholder scope, so one
 * component holds a single presenter, view, interactor and wireframe. The module is built around
 * one fragment instance. The view, wireframe and interactor each receive that fragment, and the
 * presenter is assembled from the other three. Preferences, the API service and Realm come from
 * the app component.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.FragmentPartiesPlaceHolder
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.interactor.DefaultPartiesPlaceHolderInteractor
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.interactor.PartiesPlaceHolderInteractor
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.presenter.DefaultPartiesPlaceHolderPresenter
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.presenter.PartiesPlaceHolderPresenter
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.view.DefaultPartiesPlaceHolderView
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.view.PartiesPlaceHolderView
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.wireframe.DefaultPartiesPlaceHolderWireframe
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.wireframe.PartiesPlaceHolderWireframe

import io.realm.Realm

@Module
class PartiesPlaceHolderModule(private val fragmentPartiesPlaceHolder: FragmentPartiesPlaceHolder) {

    /**
     * The presenter constructor takes the interactor first, then the view, then the wireframe,
     * which is a different order from this method's parameters.
     */
    @PartiesPlaceHolderScope
    @Provides
    fun providePresenter(
        placeHolderView :PartiesPlaceHolderView,
        placeHolderInteractor: PartiesPlaceHolderInteractor,
        placeHolderWireframe: PartiesPlaceHolderWireframe
    ): PartiesPlaceHolderPresenter =
        DefaultPartiesPlaceHolderPresenter(placeHolderInteractor, placeHolderView, placeHolderWireframe)

    @PartiesPlaceHolderScope
    @Provides
    fun provideWireframe(): PartiesPlaceHolderWireframe =
        DefaultPartiesPlaceHolderWireframe(fragmentPartiesPlaceHolder)

    /**
     * requireContext() runs when the interactor is first provided, which happens during the
     * fragment's onCreate injection, while it is attached. Providing it from a detached fragment
     * would throw IllegalStateException.
     */
    @PartiesPlaceHolderScope
    @Provides
    fun provideInteractor(
        prefUtils: PrefUtils,
        apiService: ApiService,
        realm: Realm
    ): PartiesPlaceHolderInteractor =
        DefaultPartiesPlaceHolderInteractor(prefUtils, apiService, realm, fragmentPartiesPlaceHolder.requireContext())

    @PartiesPlaceHolderScope
    @Provides
    fun provideView(): PartiesPlaceHolderView =
        DefaultPartiesPlaceHolderView(fragmentPartiesPlaceHolder)
}
