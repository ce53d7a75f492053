/*
 * Drives a screen for editing profile images. onCreate wires the view's back, preview and save
 * clicks to wireframe navigation and interactor calls, registers itself as the interactor's
 * listener, shows the progress overlay and requests the images. Each action that calls the
 * interactor (save order, delete, upload) shows the overlay first, and the matching result
 * callback hides it. On success the list goes to the view or the screen closes; on error the view
 * shows a message.
 */
package develop.lets.craze.modules.profile.core.presenter

import develop.lets.craze.common.models.ImageProfile
import develop.lets.craze.modules.profile.adapter.DraggableGridListener
import develop.lets.craze.modules.profile.core.interactor.EditProfileInteractor
import develop.lets.craze.modules.profile.core.interactor.EditProfileInteractorListener
import develop.lets.craze.modules.profile.core.view.EditProfileView
import develop.lets.craze.modules.profile.wireframe.EditProfileWireframe

class DefaultEditProfilePresenter constructor(
        private val view: EditProfileView,
        private val wireframe: EditProfileWireframe,
        private val interactor: EditProfileInteractor)
    : EditProfilePresenter,
        EditProfileInteractorListener,
        DraggableGridListener {

    override fun onCreate() {
        view.apply {
            setImageBg(interactor.getImageBg())

            onClickBack {
                wireframe.close()
            }

            onClickPreview {
                wireframe.openProfileFeed(interactor.getUserId())
            }

            onClickSave {
                view.initRequest()
                // The positions come from the grid's current order, so any drag reordering is only
                // sent when Save is clicked.
                interactor.saveOrderImages(
                        view.getListOrdered()
                )
            }
        }

        // The listener is set before getImages so that the result callback reaches this presenter.
        interactor.setListener(this)
        view.initRequest()
        interactor.getImages(true)
    }

    override fun onGetImages(list: ArrayList<ImageProfile>) {
        view.finishRequest()
        // Passes itself as the grid listener, so remove and image clicks in the grid come back to
        // onClickRemoveItem and onClickImage.
        view.onGetImages(this, list)
    }

    override fun onErrorGetImages(resId: Int) {
        view.finishRequest()
        view.showError(resId)
    }

    override fun onClickRemoveItem(id: Long) {
        // Deletion starts only after the user confirms in the dialog.
        view.showConfirmRemoveImage {
            view.initRequest()
            interactor.deleteImage(id)
        }
    }

    override fun saveImageFile(path: String) {
        view.initRequest()
        interactor.saveImageProfile(path)
    }

    override fun onClickAdImage() {
        wireframe.showPickerImage()
    }

    override fun setImageFile(path: String) {
        wireframe.openPreviewImage(path)
    }

    override fun onSuccessSave() {
        view.finishRequest()
        wireframe.close()
    }

    override fun onErrorSave(resId: Int) {
        view.finishRequest()
        view.showError(resId)
    }

    override fun onClickImage() {
        wireframe.openProfileFeed(interactor.getUserId())
    }

}
