/*
 * Builds the placeholder's view, interactor, wireframe and presenter around the fragment passed to
 * the constructor. Each binding is scoped, so the fragment and the presenter receive the same view
 * instance. PrefUtils is not provided here and has to come from the parent component.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.FragmentCityPlaceholder
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.interactor.CityPlaceholderInteractor
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.interactor.DefaultCityPlaceholderInteractor
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.presenter.CityPlaceholderPresenter
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.presenter.DefaultCityPlaceholderPresenter
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.view.CityPlaceholderView
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.view.DefaultCityPlaceholderView
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.wireframe.CityPlaceholderWireframe
import develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.wireframe.DefaultCityPlaceholderWireframe

@Module
class CityPlaceholderModule(
        private val fragmentCityPlaceholder: FragmentCityPlaceholder
) {

    /**
     * Scoping matters here because without it the fragment's injected view and the presenter's
     * view would be different objects. onCreateView would then return a view the presenter never
     * filled. requireContext needs the fragment to be attached, which holds during onCreate, where
     * injection runs.
     */
    @CityPlaceholderScope
    @Provides fun provideView(): CityPlaceholderView
            = DefaultCityPlaceholderView(fragmentCityPlaceholder.requireContext())

    @CityPlaceholderScope
    @Provides fun provideInteractor(prefUtils: PrefUtils): CityPlaceholderInteractor
            = DefaultCityPlaceholderInteractor(prefUtils)

    @CityPlaceholderScope
    @Provides fun provideWireframe(): CityPlaceholderWireframe
            = DefaultCityPlaceholderWireframe(fragmentCityPlaceholder)

    /**
     * The presenter is built from the scoped view, interactor and wireframe provided above, so all
     * three are shared with the rest of this component.
     */
    @CityPlaceholderScope
    @Provides fun providePresenter(placeHolderView: CityPlaceholderView,
                                   placeHolderInteractor: CityPlaceholderInteractor,
                                   placeHolderWireframe: CityPlaceholderWireframe)
            : CityPlaceholderPresenter
            = DefaultCityPlaceholderPresenter(
            placeHolderView,
            placeHolderInteractor,
            placeHolderWireframe
    )
}
