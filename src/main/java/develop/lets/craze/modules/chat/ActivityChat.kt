/*
 * Hosts the chat screen. It injects its presenter and view, shows that view, and hands the launch
 * intent to the presenter. It then passes events from the app-wide RxBus stream to the presenter
 * on the main thread. The image-loaded subscription lasts from onCreate to onDestroy. The
 * open-chats and conversation-update subscriptions exist only between onResume and onPause, so
 * those events are handled only while the screen is in the foreground.
 */
package develop.lets.craze.modules.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.common.utils.bus.EventImageLoaded
import develop.lets.craze.common.utils.bus.EventOpenChats
import develop.lets.craze.common.utils.bus.EventUpdateConversations
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.modules.chat.core.presenter.ChatPresenter
import develop.lets.craze.modules.chat.core.view.ChatView
import develop.lets.craze.common.utils.constants.INTENT_PREVIEW_IMAGE

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class ActivityChat : BaseActivity() {

    @Inject lateinit var presenter: ChatPresenter
    @Inject lateinit var view: ChatView

    private var disposableImage : Disposable? = null
    private var disposableUpdateChat : Disposable? = null
    private var disposableUpdateChatData: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the lateinit presenter and view are read, or reading them
        // throws.
        MyApp.injector.inject(this)
        setContentView(view.getView())
        presenter.onCreate(intent)

        if(disposableImage == null){
            // Filtering before the map means the cast never fails for other event types on the
            // bus.
            disposableImage = RxBus.publisher
                    .filter{it is EventImageLoaded}
                    .map{ it as EventImageLoaded }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe ({ event ->
                        event?.let {
                            presenter.setImageFile(event.imagePath)
                        }
                    })
        }
    }

    override fun onPause() {
        super.onPause()
        // Marks the chat hidden, then disposes the foreground-only subscriptions; resetting them
        // to null lets onResume subscribe again.
        presenter.setChatVisibility(View.GONE)
        disposableUpdateChat?.dispose()
        disposableUpdateChatData?.dispose()
        disposableUpdateChat = null
        disposableUpdateChatData = null
    }

    override fun onResume() {
        super.onResume()
        presenter.setChatVisibility(View.VISIBLE)

        if(disposableUpdateChat == null){
            disposableUpdateChat = RxBus.publisher
            .filter { it is EventOpenChats }
            .map{ it as EventOpenChats }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                event?.let {
                    // Any EventOpenChats received while resumed closes this screen.
                    finish()
                }
            }
        }

        if(disposableUpdateChatData == null){
            disposableUpdateChatData = RxBus.publisher
                    .filter { it is EventUpdateConversations }
                    .map { it as EventUpdateConversations }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        event?.let {
                            presenter.updateData()
                        }
                    }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 10004: request code of the image preview screen
        if(requestCode == INTENT_PREVIEW_IMAGE) {
            // Only a successful preview that returns a non-null image_preview path is saved; a
            // cancelled preview or a missing extra is ignored.
            if(resultCode == Activity.RESULT_OK){
                data?.let {
                    val imagePath: String? = it.getStringExtra("image_preview")
                    imagePath?.let { path ->
                        presenter.saveImageFile(path)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the image subscription from onCreate; its handler captures the presenter, so it
        // must not outlive the activity.
        disposableImage?.dispose()
        disposableImage = null
    }
}
