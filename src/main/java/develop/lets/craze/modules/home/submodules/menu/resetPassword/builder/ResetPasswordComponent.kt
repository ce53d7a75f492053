/*
 * Dagger component that fills a ResetPasswordLayout's fields from ResetPasswordModule, drawing
 * shared bindings such as ApiService from MyAppComponent.
 */
package develop.lets.craze.modules.home.submodules.menu.resetPassword.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.menu.resetPassword.ResetPasswordLayout

@ResetPasswordScope
@Component(modules = [ResetPasswordModule::class], dependencies = [MyAppComponent::class])
internal interface ResetPasswordComponent {

    fun inject(layout: ResetPasswordLayout)

}
