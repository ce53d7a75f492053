/*
 * Supplies the conversations screen's view, wireframe and presenter, all built around the one
 * activity handed to the module's constructor. Every provider is scoped, so one component instance
 * yields a single view, wireframe and presenter.
 */
package develop.lets.craze.modules.conversations.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.modules.conversations.ActivityConversation
import develop.lets.craze.modules.conversations.core.presenter.ActivityConversationsPresenter
import develop.lets.craze.modules.conversations.core.presenter.DefaultActivityConversationsPresenter
import develop.lets.craze.modules.conversations.core.view.ActivityConversationsView
import develop.lets.craze.modules.conversations.core.view.DefaultActivityConversationsView
import develop.lets.craze.modules.conversations.wireframe.ActivityConversationsWireframe
import develop.lets.craze.modules.conversations.wireframe.DefaultActivityConversationsWireframe

@Module
class ActivityConversationModule(private val activityConversation: ActivityConversation) {

  /**
   * Scoped, so the view the activity sets as content is the same object the presenter receives.
   */
  @Provides @ActivityConversationScope
  fun provideView(): ActivityConversationsView = DefaultActivityConversationsView(activityConversation)

  @Provides @ActivityConversationScope
  fun provideWireframe(): ActivityConversationsWireframe = DefaultActivityConversationsWireframe(activityConversation)

  /**
   * Dagger passes in the scoped view and wireframe from the two providers above.
   */
  @Provides @ActivityConversationScope
  fun providePresenter(view: ActivityConversationsView, wireframe: ActivityConversationsWireframe): ActivityConversationsPresenter = DefaultActivityConversationsPresenter(view, wireframe)
}
