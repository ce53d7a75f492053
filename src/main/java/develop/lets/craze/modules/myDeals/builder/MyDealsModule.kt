/*
 * Dagger module that builds the my-deals screen's view, interactor, wireframe and presenter around
 * the activity given to its constructor. The view and wireframe wrap that activity. The interactor
 * takes ApiService, PrefUtils and Realm from the parent component, and the presenter is assembled
 * from the other three. Every binding carries MyDealsScope, so within one component instance each
 * is created once and shared.
 */
package develop.lets.craze.modules.myDeals.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.myDeals.ActivityMyDeals
import develop.lets.craze.modules.myDeals.core.interactor.DefaultMyDealsInteractor
import develop.lets.craze.modules.myDeals.core.interactor.MyDealsInteractor
import develop.lets.craze.modules.myDeals.core.presenter.DefaultMyDealsPresenter
import develop.lets.craze.modules.myDeals.core.presenter.MyDealsPresenter
import develop.lets.craze.modules.myDeals.core.view.DefaultMyDealsView
import develop.lets.craze.modules.myDeals.core.view.MyDealsView
import develop.lets.craze.modules.myDeals.wireframe.DefaultMyDealsWireframe
import develop.lets.craze.modules.myDeals.wireframe.MyDealsWireframe

import io.realm.Realm

@Module
class MyDealsModule(private val activity: ActivityMyDeals) {
    @Provides
    @MyDealsScope
    fun provideView(): MyDealsView = DefaultMyDealsView(activity)

    @Provides
    @MyDealsScope
    fun provideInteractor(prefUtils: PrefUtils, apiService: ApiService, realm: Realm): MyDealsInteractor = DefaultMyDealsInteractor(apiService, prefUtils, realm)

    @Provides
    @MyDealsScope
    fun provideWireframe(): MyDealsWireframe = DefaultMyDealsWireframe(activity)

    @Provides
    @MyDealsScope
    fun providePresenter(view: MyDealsView, interactor: MyDealsInteractor, wireframe: MyDealsWireframe): MyDealsPresenter = DefaultMyDealsPresenter(view, interactor, wireframe)
}
