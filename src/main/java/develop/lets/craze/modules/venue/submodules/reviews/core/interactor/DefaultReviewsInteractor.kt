/*
 * Fetches a venue's reviews from the API and passes them to a listener as Comment objects, and
 * reads the reviews background image URL from Realm. setArguments supplies the venue and
 * setListener the listener, and getReviews needs both. The request runs on the IO scheduler and
 * reports on the main thread. An empty reply or an EOFException becomes a single placeholder
 * comment, and any other error calls onErrorGetReviews.
 */
package develop.lets.craze.modules.venue.submodules.reviews.core.interactor

import android.content.Context
import android.os.Bundle
import develop.lets.craze.R
import develop.lets.craze.common.models.Comment
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.ReviewsResponse
import develop.lets.craze.common.network.responses.UserResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.io.EOFException

/**
 * Sort parameter sent with every reviews request: by date, descending.
 */
private const val VALUE_SORT_REQUEST = "date,desc"

class DefaultReviewsInteractor (private val apiService: ApiService,
                                private val realm: Realm,
                                private val context: Context):
        ReviewsInteractor {

    /**
     * Stays null until setArguments gets a non-null bundle; a null bundle keeps the earlier value.
     */
    private var venue: Venue? = null
    private var listener: ReviewsInteractorListener? = null

    /**
     * Collects each subscription that getReviews makes.
     */
    private val disposable = CompositeDisposable()

    override fun setArguments(arg: Bundle?) {
        arg?.let {
            venue = it.getSerializable("venue_extra") as Venue
        }
    }

    override fun setListener(listener: ReviewsInteractorListener) {
        this.listener = listener
    }

    /**
     * Returns the photo URL of the first ImageConfig named "Reviews", or an empty string when
     * Realm holds none.
     */
    override fun getImageBg(): String {
        val imageConfig = realm.where(ImageConfig::class.java)
                .equalTo("name", "Reviews")
                .findFirst()
        return imageConfig?.photoUrl ?: ""
    }

    override fun getReviews() {
        // Without a venue no request is made and no listener callback fires.
        val venue = this.venue ?: return
        disposable.add(apiService
                .getReviews(venue.id, venue.name, VALUE_SORT_REQUEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ReviewsResponse>>(){
                    override fun onSuccess(t: List<ReviewsResponse>) {
                        if (t.isEmpty()) createDefaultItem() else {
                            val items = arrayListOf<Comment>()
                            // Reversed, so the list is shown in the opposite order to the one the
                            // API returns.
                            t.asReversed().forEach { response ->
                                items.add(Comment(
                                        response.id,
                                        response.comment,
                                        response.date,
                                        response.rating.toInt(),
                                        getUserFromResponse(response.userResponse)
                                ))
                            }
                            listener?.onSuccessGetReviews(items)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // An EOFException is treated like an empty reply, so the placeholder is
                        // shown instead of the error state.
                        if (e is EOFException) createDefaultItem() else {
                            listener?.onErrorGetReviews()
                        }
                    }
                }))
    }

    /**
     * Sends a one-item list: a comment with id -1 and rating 5, whose texts and avatar come from
     * app resources.
     */
    private fun createDefaultItem() {
        listener?.onSuccessGetReviews(arrayListOf(
                Comment(-1, context.getString(R.string.default_comment), "", 5, UserData(null, null, null, null, "", null, null, context.getString(R.string.default_username), "", false, 5, R.drawable.default_profile_app))
        ))
    }

    private fun getUserFromResponse(userResponse: UserResponse): UserData{
        return UserData(
                userResponse.birthday,
                userResponse.email,
                userResponse.firstName,
                userResponse.id,
                userResponse.image,
                userResponse.imageContentType,
                userResponse.lastName,
                "@${userResponse.username}",
                userResponse.userType,
                userResponse.isDriver,
                userResponse.stars
        )
    }

}
