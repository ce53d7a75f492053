package develop.lets.craze.modules.home.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.HomeActivity

/**
 * Aqu√≠ debes decir que este componente es dependiente de tu componente de app
 * y definir los patterns del scope del componente
 */

@HomeScope
@Component(dependencies = arrayOf(MyAppComponent::class), modules = arrayOf(HomeModule::class))
interface HomeComponent {
    /**
     * Fills the activity's injected fields from HomeModule plus whatever the app component
     * exposes.
     */
    fun inject(activity: HomeActivity)
}
