/*
 * Dagger component that injects a SignInLayout, taking app-wide objects from MyAppComponent and
 * sign-in objects from SignInModule within SignInScope.
 */
package develop.lets.craze.modules.home.submodules.menu.signIn.builder

import dagger.Component
import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.menu.signIn.SignInLayout

@SignInScope
@Component(
        dependencies = [MyAppComponent::class],
        modules = [SignInModule::class]
)
interface SignInComponent {
    fun inject(layout: SignInLayout)
}
