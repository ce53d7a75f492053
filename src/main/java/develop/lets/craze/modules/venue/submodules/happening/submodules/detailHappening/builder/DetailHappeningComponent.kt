/*
 * A Dagger component in DetailHappeningScope that builds its objects from DetailHappeningModule
 * and from what MyAppComponent exposes.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.FragmentDetailHappening

@DetailHappeningScope
@Component(modules = [DetailHappeningModule::class], dependencies = [MyAppComponent::class])
interface DetailHappeningComponent {
    fun inject(fragmentDetailHappening: FragmentDetailHappening)
}
