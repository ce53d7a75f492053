/*
 * Dagger component scoped to the video screen that builds VideoModule's objects from the app
 * component's dependencies and injects FragmentVideo.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.venue.submodules.broadcast.FragmentVideo

@VideoScope
@Component(dependencies = [MyAppComponent::class], modules = [VideoModule::class])
interface VideoComponent {
    fun inject(fragmentVideo: FragmentVideo)
}
