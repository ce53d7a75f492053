/*
 * Scope annotation that keeps one instance of each chat provider per ChatComponent.
 */
package develop.lets.craze.modules.chat.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatScope
