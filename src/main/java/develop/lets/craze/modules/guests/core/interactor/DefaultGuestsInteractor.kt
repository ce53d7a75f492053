/*
 * Loads the guests of one venue over the network and reads a background image URL from Realm. The
 * venue id comes from setArguments, so that call must come before getData. Results and failures
 * reach the listener given to setListener on the main thread.
 */
package develop.lets.craze.modules.guests.core.interactor

import android.content.Intent

import develop.lets.craze.R
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.network.api.ApiService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

class DefaultGuestsInteractor(private val realm: Realm, private val apiService: ApiService) : GuestsInteractor {

    private var mListener: GuestsInteractorListener? = null
    private val disposable = CompositeDisposable()

    /**
     * Stays 0 when there is no intent or no venue_extra, and that 0 is then sent in the request.
     */
    private var idVenue = 0L

    override fun setListener(listener: GuestsInteractorListener) {
        mListener = listener
    }

    override fun setArguments(intent: Intent?) {
        intent?.let {
            idVenue = it.getLongExtra("venue_extra", 0L)
        }
    }

    /**
     * Runs the request on the io scheduler, and the subscription is added to disposable.
     */
    override fun getData() {
        disposable.add(apiService.getVenueUsersCount(idVenue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<UserData>>() {
                    override fun onSuccess(response: List<UserData>) {
                        mListener?.onGetUsers(response)
                    }

                    // The Throwable is dropped, so every failure reaches the listener as the same
                    // error_request string id.
                    override fun onError(e: Throwable) {
                        mListener?.onError(R.string.error_request)
                    }
                }))
    }

    /**
     * Returns the photoUrl of the first ImageConfig named "deals", or an empty string when there
     * is no such entry or its photoUrl is null.
     */
    override fun getImageBg(): String {
        return realm.where(ImageConfig::class.java).equalTo("name", "deals").findFirst()?.photoUrl ?: ""
    }
}
