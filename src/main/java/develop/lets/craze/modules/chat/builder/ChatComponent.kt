/*
 * Dagger component that builds the chat screen's object graph from ChatModule and MyAppComponent
 * and injects it into ActivityChat.
 */
package develop.lets.craze.modules.chat.builder

import dagger.Component
import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.chat.ActivityChat

@Component(dependencies = [MyAppComponent::class], modules = [ChatModule::class])
@ChatScope
interface ChatComponent {

    fun inject(activity: ActivityChat)
}
