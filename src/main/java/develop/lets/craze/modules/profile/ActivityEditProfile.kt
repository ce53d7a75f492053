/*
 * Hosts the edit-profile screen, with the injected view supplying the layout and the presenter
 * handling the image work. Images arrive two ways: bus events carrying a path go to setImageFile,
 * and a confirmed preview result goes to saveImageFile. The bus subscription lives from onCreate
 * until onDestroy.
 */
package develop.lets.craze.modules.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.common.utils.bus.EventImageLoaded
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.modules.profile.core.presenter.EditProfilePresenter
import develop.lets.craze.modules.profile.core.view.EditProfileView
import develop.lets.craze.common.utils.constants.INTENT_PREVIEW_IMAGE

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class ActivityEditProfile : BaseActivity() {

    @Inject
    lateinit var presenter: EditProfilePresenter

    @Inject
    lateinit var view: EditProfileView

    private var disposableImage: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view and presenter are used below.
        MyApp.injector.inject(this)
        setContentView(view.getView())
        presenter.onCreate()
        // The null check keeps a second subscription from being made while one is still held.
        if (disposableImage == null) {
            disposableImage = RxBus.publisher
                    .filter { it is EventImageLoaded }
                    .map { it as EventImageLoaded }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        it?.let {
                            presenter.setImageFile(it.imagePath)
                        }
                    }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INTENT_PREVIEW_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    // The preview screen returns the path under the same key it was launched with.
                    val preview = it.getStringExtra("image_preview")
                    preview?.let { presenter.saveImageFile(it) }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing and clearing the field stops bus events from reaching a destroyed activity.
        disposableImage?.dispose()
        disposableImage = null
    }
}
