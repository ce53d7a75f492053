/*
 * Profile-scoped Dagger component that takes app-wide bindings from MyAppComponent and fills the
 * injected fields of a ProfileLayout.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.menu.profile.ProfileLayout

@ProfileScope
@Component(
    dependencies = [MyAppComponent::class],
    modules = [ProfileModule::class]
)
interface ProfileComponent {

  fun inject(layout: ProfileLayout)

}
