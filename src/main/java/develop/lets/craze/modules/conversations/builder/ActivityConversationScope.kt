/*
 * Dagger scope that ties provided objects to one conversations component.
 */
package develop.lets.craze.modules.conversations.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityConversationScope
