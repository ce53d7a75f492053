/*
 * This Dagger component, in HappeningScope, injects FragmentHappening. It uses HappeningModule and
 * takes any dependency the module does not provide from MyAppComponent.
 */
package develop.lets.craze.modules.venue.submodules.happening.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.venue.submodules.happening.FragmentHappening

@Component(dependencies = [MyAppComponent::class], modules = [HappeningModule::class])
@HappeningScope
interface HappeningComponent {
    fun inject(fragmentHappening: FragmentHappening)
}
