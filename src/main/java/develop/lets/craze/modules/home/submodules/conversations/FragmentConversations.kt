package develop.lets.craze.modules.home.submodules.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.common.utils.bus.EventUpdateChat
import develop.lets.craze.common.utils.bus.EventUpdateConversations
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.modules.home.submodules.conversations.core.presenter.ConversationsPresenter
import develop.lets.craze.modules.home.submodules.conversations.core.view.ConversationsView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class FragmentConversations : BaseFragment() {

    @Inject
    lateinit var presenter: ConversationsPresenter

    @Inject
    lateinit var view: ConversationsView

    private var disposableUpdateConversations: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before presenter or view is touched; onCreate gives the
        // interactor its listener before updateListener asks for the conversations.
        MyApp.injector.inject(this)
        presenter.onCreate()
        presenter.updateListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = view.getView()

    /**
     * While the list is on screen BaseActivity treats chat alerts as seen here; the home
     * interactor's refresh ends with EventUpdateConversations, which settles the spinner.
     */
    override fun onResume() {
        super.onResume()
        presenter.setConversationsVisibility(View.VISIBLE)
        if (disposableUpdateConversations == null) {
            disposableUpdateConversations = RxBus.publisher
                .filter { it is EventUpdateConversations }
                .map { it as EventUpdateConversations }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.updateListener()
                }
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.setConversationsVisibility(View.GONE)
        disposableUpdateConversations?.dispose()
        disposableUpdateConversations = null
    }

    fun updateView() {
        presenter.updateListener()
    }

    /**
     * Pull to refresh: the home screen fetches the chats again and keeps Realm in step.
     */
    fun updateChat() {
        RxBus.post(EventUpdateChat())
    }
}
