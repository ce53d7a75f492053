/*
 * Scope annotation making each conversations binding single per component instance.
 */
package develop.lets.craze.modules.home.submodules.conversations.builder

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class ConversationsScope
