/*
 * Wires the chat screen's view, interactor, wireframe and presenter for one ActivityChat. The
 * activity passed to the constructor is shared by the view, the wireframe and the interactor. The
 * presenter is built from the other three scoped providers, so all of them use the same objects
 * within one ChatComponent. Realm, preferences, the API service and the Firebase objects are not
 * provided here, so they must come from MyAppComponent.
 */
package develop.lets.craze.modules.chat.builder

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import dagger.Provides
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.chat.ActivityChat
import develop.lets.craze.modules.chat.core.interactor.ChatInteractor
import develop.lets.craze.modules.chat.core.interactor.DefaultChatInteractor
import develop.lets.craze.modules.chat.core.presenter.ChatPresenter
import develop.lets.craze.modules.chat.core.presenter.DefaultChatPresenter
import develop.lets.craze.modules.chat.core.view.ChatView
import develop.lets.craze.modules.chat.core.view.DefaultChatView
import develop.lets.craze.modules.chat.wireframe.ChatWireframe
import develop.lets.craze.modules.chat.wireframe.DefaultChatWireframe
import io.realm.Realm

@dagger.Module
class ChatModule(private val activity: ActivityChat) {

    @Provides
    @ChatScope
    fun provideView(): ChatView = DefaultChatView(activity)

    /**
     * The constructor takes realm first and the activity fifth, unlike this method's parameter
     * order; only the constructor's positional order matters.
     */
    @Provides
    @ChatScope
    fun provideInteractor(
            prefUtils: PrefUtils,
            apiService: ApiService,
            realm: Realm,
            firebaseDbInstance: FirebaseDatabase,
            firestore: FirebaseStorage
    ): ChatInteractor = DefaultChatInteractor(
            realm,
            prefUtils,
            apiService,
            firebaseDbInstance,
            activity,
            firestore
    )

    @Provides
    @ChatScope
    fun provideWireframe(): ChatWireframe = DefaultChatWireframe(activity)

    @Provides
    @ChatScope
    fun providePresenter(
            view: ChatView,
            interactor: ChatInteractor,
            wireframe: ChatWireframe
    ): ChatPresenter = DefaultChatPresenter(
            view,
            interactor,
            wireframe
    )
}
