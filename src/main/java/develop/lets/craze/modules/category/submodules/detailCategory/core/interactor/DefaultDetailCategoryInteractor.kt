/*
 * Loads the rating data for one venue and reports it through a listener on the main thread. The
 * positions, the listener and then the venue are set first, and setVenue at once reports the
 * position flags. getRate and getLastRates run network calls on the IO scheduler and fall back to
 * default values on any failure. processNoResults fills all three rate slots with dated
 * placeholders when no real rates arrive. registerTopTutorialShown posts a bus event picked from
 * the two positions.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.core.interactor

import android.content.Context

import develop.lets.craze.R
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.RateResponse
import develop.lets.craze.common.utils.bus.EventHideTutorial
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.enums.CategoryType
import develop.lets.craze.common.utils.enums.KindOfTutorial
import develop.lets.craze.common.utils.enums.RateValue
import develop.lets.craze.common.utils.text.getDecimalFromFloat
import develop.lets.craze.common.utils.text.getTimeAgo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

/**
 * Matches the three rate slots the listener can show.
 */
private const val MAX_RATE_VALUES_REQUEST = 3

/**
 * Asks for the newest rates first.
 */
private const val VALUE_SORT_REQUEST = "date,desc"

/**
 * Parsed and formatted when the rate response cannot be parsed or the request fails.
 */
private const val RATE_DEFAULT = "5"

class DefaultDetailCategoryInteractor(
    private val apiService: ApiService,
    private val context: Context
) : DetailCategoryInteractor {

    /**
     * position is the category pager index and partyPos the party index, both defaulting to 0.
     */
    private var position = 0
    private var partyPos = 0
    private var venue: Venue? = null
    private var listener: DetailCategoryInteractorListener? = null
    private val disposable = CompositeDisposable()

    override fun setPosition(position: Int) {
        this.position = position
    }

    override fun setPartyPosition(position: Int) {
        partyPos = position
    }

    override fun setListener(listener: DetailCategoryInteractorListener) {
        this.listener = listener
    }

    override fun setVenue(venue: Venue) {
        this.venue = venue
        // Uses whatever positions and listener are set at this moment, so setPosition,
        // setPartyPosition and setListener must come first; with no listener nothing is reported.
        listener?.onFirstPosition(this.position == 0, this.partyPos == 0)
        listener?.onSecondPosition(this.position == 1, this.partyPos == 0)
    }

    override fun getRate() {
        // Without a venue no request is made and the listener hears nothing.
        venue?.let {
            disposable.add(
                apiService.getRate(it.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<String>() {
                        override fun onSuccess(response: String) {
                            try {
                                // A non-numeric body such as "abc" throws in toFloat and drops to
                                // the default "5".
                                listener?.onRate(response.toFloat().getDecimalFromFloat())
                            } catch (ex: Exception) {
                                listener?.onRate(RATE_DEFAULT.toFloat().getDecimalFromFloat())
                            }
                        }

                        override fun onError(e: Throwable) {
                            listener?.onRate(RATE_DEFAULT.toFloat().getDecimalFromFloat())
                        }
                    })
            )
        }
    }

    override fun getLastRates() {
        venue?.let {
            disposable.add(
                apiService.getLastRates(
                    it.id,
                    it.name,
                    VALUE_SORT_REQUEST,
                    MAX_RATE_VALUES_REQUEST
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<List<RateResponse>>() {
                        override fun onSuccess(response: List<RateResponse>) {
                            if (response.isEmpty()) {
                                processNoResults()
                            } else {
                                // Reversing the date-descending list puts the oldest of up to
                                // three rates in the first slot; entries past index 2 get no slot.
                                val rates = response.reversed()
                                if (!rates.isEmpty()) {
                                    listener?.onTextTitleStatuses(R.string.user_experience)
                                    rates.forEachIndexed { index, rate ->
                                        when (index) {
                                            0 -> listener?.showFirstRate(
                                                getDateFormatted(rate.date),
                                                rate.status.getEmojiAccordingRate()
                                            )
                                            1 -> listener?.showSecondRate(
                                                getDateFormatted(rate.date),
                                                rate.status.getEmojiAccordingRate()
                                            )
                                            2 -> listener?.showThirdRate(
                                                getDateFormatted(rate.date),
                                                rate.status.getEmojiAccordingRate()
                                            )
                                        }
                                    }
                                } else {
                                    processNoResults()
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            processNoResults()
                        }
                    })
            )
        }
    }

    private fun processNoResults() {
        listener?.onTextTitleStatuses(R.string.user_experience)
        // prevDay is changed in place, so the three slots read one, two and three days ago.
        val prevDay = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        venue?.let {
            // Only the first slot depends on the venue: HEART for hotels, BURN otherwise, and it
            // is skipped when venue is null.
            if (it.category == CategoryType.HOTELS.value) {
                listener?.showFirstRate(
                    prevDay.getDateFormatted(),
                    RateValue.HEART.value.getEmojiAccordingRate()
                )
            } else {
                listener?.showFirstRate(
                    prevDay.getDateFormatted(),
                    RateValue.BURN.value.getEmojiAccordingRate()
                )
            }
        }
        listener?.showSecondRate(
            prevDay.apply { add(Calendar.DATE, -1) }.getDateFormatted(),
            RateValue.GOOD.value.getEmojiAccordingRate()
        )
        listener?.showThirdRate(
            prevDay.apply { add(Calendar.DATE, -1) }.getDateFormatted(),
            RateValue.BAD.value.getEmojiAccordingRate()
        )
    }

    private fun getDateFormatted(value: String): String = getTimeAgo(context, value)

    private fun Calendar.getDateFormatted(): String = getTimeAgo(context, this)

    /**
     * Any status that matches none of the four values shows the like text.
     */
    private fun String.getEmojiAccordingRate() = when (this) {
        RateValue.GOOD.value -> context.getString(R.string.like_value)
        RateValue.BAD.value -> context.getString(R.string.dislike_value)
        RateValue.BURN.value -> context.getString(R.string.burn_value)
        RateValue.HEART.value -> context.getString(R.string.heart_value)
        else -> context.getString(R.string.like_value)
    }

    override fun registerTopTutorialShown() {
        // Only party positions 0 and 1 with pager positions 0 and 1 post an event; for example
        // partyPos 1 with position 0 hides TOP_FIRST_CATEGORY_2, and any other pair posts nothing.
        if (partyPos == 0) {
            if (position == 0) RxBus.post(EventHideTutorial(KindOfTutorial.TOP_FIRST_CATEGORY_1))
            if (position == 1) RxBus.post(EventHideTutorial(KindOfTutorial.TOP_SECOND_CATEGORY_1))
        }
        if (partyPos == 1) {
            if (position == 0) RxBus.post(EventHideTutorial(KindOfTutorial.TOP_FIRST_CATEGORY_2))
            if (position == 1) RxBus.post(EventHideTutorial(KindOfTutorial.TOP_SECOND_CATEGORY_2))
        }
    }

    /**
     * Returns false while no venue has been set.
     */
    override fun isBoat(): Boolean = venue?.category == CategoryType.BOATS_PARTIES.value

}
