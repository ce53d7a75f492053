/*
 * Dagger component under SignUpScope that builds objects from SignUpModule, takes shared bindings
 * from MyAppComponent, and injects them into a SignUpLayout.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.menu.signUp.SignUpLayout

@SignUpScope
@Component(
  modules = arrayOf(SignUpModule::class),
  dependencies = arrayOf(MyAppComponent::class)
)
interface SignUpComponent {

  fun inject(layout: SignUpLayout)
}
