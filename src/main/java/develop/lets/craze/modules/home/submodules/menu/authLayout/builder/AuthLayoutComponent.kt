/*
 * Dagger component that injects an AuthLayout, building its view, interactor and presenter from
 * AuthLayoutModule plus bindings exported by MyAppComponent.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.menu.authLayout.AuthLayout

@AuthLayoutScope
@Component(
    modules = [AuthLayoutModule::class],
    dependencies = [MyAppComponent::class]
)
interface AuthLayoutComponent {

    fun inject(layout: AuthLayout)
}
