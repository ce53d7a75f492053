/*
 * Hosts the home screen. It injects a view and a presenter, shows the view, and relays app-wide
 * RxBus events to them on the main thread. The image-uploaded and chat-update subscriptions last
 * from onCreate to onDestroy. The open-deals and open-chats subscriptions last only from onResume
 * to onPause, so those events are not handled while the activity is paused.
 */
package develop.lets.craze.modules.home

import android.os.Bundle
import android.view.View

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.common.utils.bus.EventImageUploaded
import develop.lets.craze.common.utils.bus.EventOpenChats
import develop.lets.craze.common.utils.bus.EventOpenDeals
import develop.lets.craze.common.utils.bus.EventUpdateChat
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.components.FragmentUtils
import develop.lets.craze.modules.home.core.presenter.HomePresenter
import develop.lets.craze.modules.home.core.view.HomeView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class HomeActivity : BaseActivity() {

    private var disposableEvents: Disposable? = null
    private var disposableChatEvents: Disposable? = null
    private var disposableImage: Disposable? = null
    private var disposableUpdateChat: Disposable? = null

    @Inject
    lateinit var view: HomeView

    @Inject
    lateinit var presenter: HomePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setContentView and presenter.onCreate, since both lateinit
        // fields are read there.
        MyApp.injector.inject(this)
        setContentView(view.getView())
        presenter.onCreate()
        // The null check avoids subscribing twice while an earlier subscription is still held;
        // onDestroy sets the field back to null.
        if(disposableImage == null) {
            // filter then map narrows the shared publisher to one event type, and observeOn moves
            // handling to the main thread, where the view is touched.
            disposableImage = RxBus.publisher.filter { it is EventImageUploaded }.map { it as EventImageUploaded }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.updateMenu()
                }
        }
        if(disposableUpdateChat == null) {
            disposableUpdateChat = RxBus.publisher.filter { it is EventUpdateChat }.map { it as EventUpdateChat }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.updateChat()
                }
        }
    }

    override fun onResume() {
        // The presenter hears of visibility before super.onResume; onPause does the same before
        // super.onPause.
        presenter.setHomeVisibility(View.VISIBLE)
        super.onResume()
        registerEvent()
    }

    private fun registerEvent() {
        // Only disposableEvents is checked, because the deals and chats subscriptions are always
        // created and cleared together.
        if (disposableEvents == null) {
            disposableEvents = RxBus.publisher.filter { it is EventOpenDeals }.map { it as EventOpenDeals }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.showDeals()
                }
            disposableChatEvents = RxBus.publisher.filter { it is EventOpenChats }.map { it as EventOpenChats }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.showConversations()
                }
        }
    }

    override fun onPause() {
        presenter.setHomeVisibility(View.GONE)
        super.onPause()
        // Disposing and nulling lets the next onResume subscribe again through registerEvent's
        // null check.
        disposableEvents?.dispose()
        disposableEvents = null
        disposableChatEvents?.dispose()
        disposableChatEvents = null
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearListeners()
        // The flag lives in the companion object, so this reset affects every HomeActivity
        // instance.
        instancedTutorial = false
        disposableImage?.dispose()
        disposableImage = null
        disposableUpdateChat?.dispose()
        disposableUpdateChat = null
    }

    override fun onBackPressed() {
        // Back presses are delegated to FragmentUtils with the fragment manager, and
        // super.onBackPressed is not called here.
        FragmentUtils.performBackPressed(this, supportFragmentManager)
    }

    fun openMenu(){
        view.openMenu()
    }

    companion object {
        var instancedTutorial: Boolean = false
    }
}
