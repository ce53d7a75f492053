package develop.lets.craze.modules.profileFeed.builder

import javax.inject.Scope

/**
 * ProfileFeedScope
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProfileFeedScope
