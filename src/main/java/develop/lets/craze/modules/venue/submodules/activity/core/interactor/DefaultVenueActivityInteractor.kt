/*
 * Loads a venue's activity feed for the presenter. setArguments has to run first to store the
 * venue. getActivities then fetches check-ins and statuses on an IO thread, turns both into
 * display entries and delivers them on the main thread to the listener set with setListener. When
 * both lists are empty, it reports a single placeholder entry built from the venue's own name and
 * photo. A separate call reads the background image URL from the local Realm store.
 */
package develop.lets.craze.modules.venue.submodules.activity.core.interactor

import android.content.Context
import android.os.Bundle

import develop.lets.craze.R
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.models.VenueActivityData
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.UserResponse
import develop.lets.craze.common.network.responses.VenueActivityResponse
import develop.lets.craze.common.utils.enums.RateValue

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.ArrayList

class DefaultVenueActivityInteractor(
        private val apiService: ApiService,
        private val realm: Realm,
        private val context: Context
): VenueActivityInteractor {

    /**
     * Results go nowhere until a listener is set.
     */
    private var listener: VenueActivityInteractorListener? = null
    /**
     * Stays null until setArguments finds a bundle, and getActivities does nothing while it is
     * null.
     */
    private var venue: Venue? = null
    /**
     * Holds the request subscription so it can be disposed together with any others.
     */
    private val disposable = CompositeDisposable()

    override fun getImageBg(): String {
        // Looks up the stored image config named "activity" and falls back to an empty string when
        // there is none.
        return realm.where(ImageConfig::class.java).equalTo("name", "activity").findFirst()?.photoUrl ?: String()
    }

    override fun setArguments(arg: Bundle?) {
        arg?.let {
            // A null bundle leaves the stored venue unchanged.
            venue = it.getSerializable("venue_extra") as Venue
        }
    }

    override fun getActivities() {
        // With no venue, no request is made and the listener is never called.
        venue?.let { venue ->
            val name = venue.name
            // Name and photo are captured here for the placeholder entry when the venue has no
            // activity.
            val photoUrl = venue.photoUrl

            // The request runs on the IO scheduler, and its callbacks run on the Android main
            // thread, so the listener can touch views.
            disposable.add(
                    apiService.getActivities(venue.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableSingleObserver<VenueActivityResponse>() {
                                override fun onSuccess(response: VenueActivityResponse) {
                                    // The placeholder uses id -1 and an empty date, so the row
                                    // hides its date. An empty status maps to the join message,
                                    // and the venue's photo and name are shown in place of a user.
                                    if (response.checkIns.isEmpty() and response.statuses.isEmpty()) {
                                        // No activity yet: show a single entry built from the venue itself
                                        listener?.onSuccessGetActivities(
                                                arrayListOf(
                                                        VenueActivityData(
                                                                -1L,
                                                                "",
                                                                getMessageStatus(""),
                                                                UserData(null, null, null, null, photoUrl, null, null, name, "", false, 5, 0)
                                                        )
                                                )
                                        )
                                    } else {
                                        // Check-ins and statuses are merged into one list before
                                        // sorting, so their original groups are not kept.
                                        val list: ArrayList<VenueActivityData> = arrayListOf()
                                        // Check-ins carry no rating, so passing an empty status
                                        // always gives them the join message.
                                        response.checkIns.forEach {
                                            list.add(
                                                    VenueActivityData(
                                                            it.id,
                                                            it.date,
                                                            getMessageStatus(""),
                                                            getUserFromResponse(it.userResponse))
                                            )
                                        }
                                        response.statuses.forEach {
                                            list.add(
                                                    VenueActivityData(
                                                            it.id,
                                                            it.date,
                                                            getMessageStatus(it.status),
                                                            getUserFromResponse(it.userResponse))
                                            )
                                        }

                                        // Sorts by comparing the date strings in reverse, which
                                        // puts the newest first only when the text order of the
                                        // dates matches their time order.
                                        list.sortWith(Comparator { c1, c2 ->  c2.date.compareTo(c1.date) })

                                        listener?.onSuccessGetActivities(list)
                                    }
                                }

                                // Every failure is reported the same way, without passing the
                                // error on.
                                override fun onError(e: Throwable) {
                                    listener?.onErrorGetActivities()
                                }
                            })
            )
        }
    }

    /**
     * Maps a rating value to its message. Any other value, including an empty one, falls back to
     * the join message.
     */
    private fun getMessageStatus(value: String): String {
        return when {
            value == RateValue.GOOD.value -> context.getString(R.string.this_party_is_good)
            value == RateValue.BAD.value -> context.getString(R.string.this_party_is_bad)
            value == RateValue.BURN.value -> context.getString(R.string.this_party_is_burn)
            else -> context.getString(R.string.has_join_crazy_about)
        }
    }

    /**
     * Replaces any listener set before.
     */
    override fun setListener(listener: VenueActivityInteractorListener) {
        this.listener = listener
    }

    private fun getUserFromResponse(userResponse: UserResponse): UserData {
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
