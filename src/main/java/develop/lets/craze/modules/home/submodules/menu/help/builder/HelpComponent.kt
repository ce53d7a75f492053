/*
 * Dagger component that builds help-scoped objects from HelpModule and MyAppComponent's
 * dependencies, then injects them into HelpLayout.
 */
package develop.lets.craze.modules.home.submodules.menu.help.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.menu.help.HelpLayout

@HelpScope
@Component(modules = [HelpModule::class],
    dependencies = [MyAppComponent::class])
interface HelpComponent {
    fun inject(helpLayout: HelpLayout)
}
