/*
 * Dagger component that builds the conversations graph from ConversationsModule and bindings
 * exposed by MyAppComponent, then injects FragmentConversations.
 */
package develop.lets.craze.modules.home.submodules.conversations.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.home.submodules.conversations.FragmentConversations

@ConversationsScope
@Component(
    modules = [ConversationsModule::class],
    dependencies = [MyAppComponent::class]
)
interface ConversationsComponent {
    fun inject(fragment: FragmentConversations)
}
