/*
 * Dagger component for the profile feed under ProfileFeedScope, combining MyAppComponent's
 * bindings with ProfileFeedModule to inject ActivityProfileFeed.
 */
package develop.lets.craze.modules.profileFeed.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed

/**
 * ProfileFeedComponent
 */
@ProfileFeedScope
@Component(dependencies = [MyAppComponent::class], modules = [ProfileFeedModule::class])
interface ProfileFeedComponent {
    fun inject(activity: ActivityProfileFeed)
}
