/*
 * Connects the profile feed view to its interactor and wireframe. onCreate wires the view's click
 * handlers, shows progress, registers itself as the interactor's listener and asks for images. The
 * interactor then answers through the listener callbacks below, which pass images, errors or the
 * sent-request state back to the view.
 */
package develop.lets.craze.modules.profileFeed.core.presenter

import android.content.Intent
import develop.lets.craze.R
import develop.lets.craze.common.models.ImageProfile
import develop.lets.craze.modules.profileFeed.core.interactor.ProfileFeedInteractor
import develop.lets.craze.modules.profileFeed.core.interactor.ProfileFeedInteractorListener
import develop.lets.craze.modules.profileFeed.core.view.ProfileFeedView
import develop.lets.craze.modules.profileFeed.wireframe.ProfileFeedWireframe

class DefaultProfileFeedPresenter(
    val view: ProfileFeedView,
    private val interactor: ProfileFeedInteractor,
    private val wireframe: ProfileFeedWireframe
) : ProfileFeedPresenter, ProfileFeedInteractorListener {

    override fun onCreate(intent: Intent?) {
        view.apply {
            onClickBack { wireframe.close() }
            setImageBg(interactor.getImageBg())
            // Any title other than the chats one shows the progress overlay and sends a new
            // request, whose outcome arrives in onSuccessRequestSent or onErrorRequestSent.
            onClickRequest {
                // A request already exists, so the button leads to the chats instead
                if (interactor.getTitleBtn() == R.string.go_to_conversations) wireframe.navigateToChats()
                else {
                    initRequest()
                    interactor.sendRequest()
                }
            }
            initRequest()
            interactor.setArguments(intent)
            // The listener is registered before getImages so that the image result callback
            // reaches this presenter.
            interactor.setListener(this@DefaultProfileFeedPresenter)
            interactor.getImages()
            if (interactor.isSameProfile()) hideRequestBtn()
            else {
                setTitleBtn(interactor.getTitleBtn())
                showRequestBtn()
            }
        }
    }

    /**
     * Reuses the view's image error path, which hides the progress overlay and shows the error as
     * a toast.
     */
    override fun onErrorRequestSent(error: Int) { view.onErrorGetImages(error) }

    /**
     * Re-reads the button title from the interactor after the send, so the button shows whatever
     * state the interactor now reports.
     */
    override fun onSuccessRequestSent() {
        view.apply {
            setTitleBtn(interactor.getTitleBtn())
            showRequestBtn()
            showRequestSentDialog { wireframe.navigateToChats() }
        }
    }

    override fun onGetImages(images: ArrayList<ImageProfile>) = view.onGetImages(images)

    override fun onErrorGetImages(error: Int) = view.onErrorGetImages(error)

    override fun onDestroy() {
        interactor.onDestroy()
    }
}
