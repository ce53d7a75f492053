/*
 * Manages the signed-in user's profile images against the API: it loads, uploads, deletes and
 * reorders them, and reports results through EditProfileInteractorListener. Every request runs on
 * the IO scheduler and delivers on the Android main thread, so the shared image list and the
 * listener are touched only there. Uploads and deletes end by reloading through getImages, which
 * refreshes the list, the next upload index and the photo flag. A successful load or saved order
 * stores the first image's URL as the user's picture and posts EventImageUploaded. setListener
 * must run before requests finish, or their results are dropped.
 */
package develop.lets.craze.modules.profile.core.interactor

import develop.lets.craze.R
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.ImageProfile
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.requests.SaveImageRequest
import develop.lets.craze.common.network.responses.DeleteProfileImage
import develop.lets.craze.common.network.responses.OrderImage
import develop.lets.craze.common.network.responses.SaveImageResponse
import develop.lets.craze.common.utils.bus.EventImageUploaded
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.data.convertImagePathToBase64

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.io.EOFException
import java.util.ArrayList

class DefaultEditProfileInteractor(private val realm: Realm,
                                   private val apiService: ApiService,
                                   private val prefUtils: PrefUtils) : EditProfileInteractor {

    private var mListener: EditProfileInteractorListener? = null
    /**
     * Order number for the next upload, set to the list size after each load: three images plus
     * the extra entry give 4. It is 1 before any load.
     */
    private var index = 1
    /**
     * The same instance is handed to the listener and is cleared and refilled in place on each
     * load.
     */
    private val list = ArrayList<ImageProfile>()

    /**
     * True only when the last load returned at least one image; it picks the image type used by
     * saveImageProfile.
     */
    private var anyPhotoActive = false
    private val disposable = CompositeDisposable()

    override fun setListener(listener: EditProfileInteractorListener) {
        mListener = listener
    }

    override fun getImages(orderImages: Boolean) {
        // Reset before the request, so a failed load leaves uploads going under the "profile"
        // type.
        anyPhotoActive = false
        disposable.add(apiService.getProfileImages(prefUtils.getUserData()?.id!!, "default")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ImageProfile>>() {

                override fun onSuccess(result: List<ImageProfile>) {
                    list.clear()
                    // Sorted ascending by order, so the first entry is the main picture.
                    val data = result.sortedBy { it.order }
                    if (data.isNotEmpty()) {
                        anyPhotoActive = true
                        saveDataToPreferences(data.first().photoUrl)
                        RxBus.post(EventImageUploaded())
                    }

                    list.addAll(data)
                    // Marks each server image; saveOrder sends only marked entries.
                    list.forEach { it.imageFormat = true }

                    // Up to five images get an extra entry with id -1 and an empty URL, so the
                    // list holds at most six entries. With six images nothing is added.
                    if (list.size <= 5)
                        list.add(ImageProfile(-1, "", -1, false))

                    index = list.size

                    // With orderImages set, the current order is sent to the server first, and the
                    // listener gets the list after that call succeeds or fails.
                    if (orderImages)
                        orderImages()
                    else
                        mListener?.onGetImages(list)
                }

                override fun onError(e: Throwable) {
                    mListener?.onErrorGetImages(R.string.error_request)
                }
            }))
    }

    /**
     * Does nothing when no user data is stored.
     */
    private fun saveDataToPreferences(imageURL: String) {
        val userData = prefUtils.getUserData()
        userData?.image = imageURL
        if (userData != null) prefUtils.setUserData(userData)
    }

    override fun deleteImage(id: Long) {
        disposable.add(apiService.deleteProfileImage(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<DeleteProfileImage>() {

                override fun onSuccess(result: DeleteProfileImage) {
                    getImages(false)
                }

                override fun onError(e: Throwable) {
                    // An EOFException is handled like success and reloads the images.
                    if (e is EOFException)
                        getImages(false)
                    else
                        mListener?.onErrorGetImages(R.string.error_request)
                }
            })
        )
    }

    override fun saveImageProfile(filePath: String) {
        // Sends the file as Base64 with the current index as its order.
        val saveImageRequest = SaveImageRequest(index, convertImagePathToBase64(filePath))

        disposable.add(apiService.updateProfileImage(
            prefUtils.getUserData()?.id!!, if (anyPhotoActive) "default" else "profile",
            listOf(saveImageRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<SaveImageResponse>() {

                override fun onSuccess(result: SaveImageResponse) {
                    getImages(false)
                }

                override fun onError(e: Throwable) {
                    if (e is EOFException)
                        getImages(false)
                    else
                        mListener?.onErrorGetImages(R.string.error_request)
                }
            })
        )
    }

    override fun orderImages() {
        saveOrder(true, false)
    }

    override fun saveOrderImages(list: ArrayList<OrderImage>) {
        saveOrder(false, true, list)
    }

    /**
     * notify reports the shared list to the listener once the call finishes, whether it succeeds
     * or fails. save sends listData as given and reports success or error; on success it also
     * stores the first entry's image as the user's picture.
     */
    private fun saveOrder(notify: Boolean, save: Boolean, listData: ArrayList<OrderImage> = ArrayList()) {
        val temp = ArrayList<OrderImage>()
        if (save) temp.addAll(listData) else {
            // Order numbers are 1-based positions in the shared list: images A, B and C become
            // orders 1, 2 and 3.
            list.forEachIndexed { index, item ->
                if (item.imageFormat) {
                    temp.add(OrderImage(item.id, index + 1, item.photoUrl))
                }
            }
        }

        disposable.add(apiService.orderImage(prefUtils.getUserData()?.id!!, temp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<SaveImageResponse>() {

                override fun onSuccess(result: SaveImageResponse) {
                    if (notify) mListener?.onGetImages(list)
                    if (save) {
                        if (temp.isNotEmpty()) {
                            saveDataToPreferences(temp.first().image)
                            RxBus.post(EventImageUploaded())
                        }
                        mListener?.onSuccessSave()
                    }
                }

                override fun onError(e: Throwable) {
                    if (notify) mListener?.onGetImages(list)
                    if (save) mListener?.onErrorGetImages(R.string.error_request)
                }
            })
        )
    }

    /**
     * Reads the Realm ImageConfig named "deals" and returns an empty string when there is none.
     */
    override fun getImageBg(): String = realm.where(ImageConfig::class.java)
        .equalTo("name", "deals").findFirst()?.photoUrl ?: ""

    /**
     * Returns 0 when no user data is stored.
     */
    override fun getUserId(): Long = prefUtils.getUserData()?.id ?: 0


}
