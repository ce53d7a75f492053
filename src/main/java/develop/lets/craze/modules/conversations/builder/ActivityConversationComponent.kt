/*
 * Dagger component for the conversations activity that builds its objects from its module and
 * takes shared bindings from the app component.
 */
package develop.lets.craze.modules.conversations.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.conversations.ActivityConversation

@ActivityConversationScope
@Component(dependencies = [MyAppComponent::class], modules = [ActivityConversationModule::class])
interface ActivityConversationComponent {
  
  fun inject(activity: ActivityConversation)
}
