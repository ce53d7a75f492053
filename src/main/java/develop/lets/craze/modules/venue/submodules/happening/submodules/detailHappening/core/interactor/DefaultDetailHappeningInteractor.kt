/*
 * Turns one VenueDetail, read from a Bundle, into the strings and flags the detail screen shows.
 * It compares the venue name with the Mynt value and the category with the CategoryType values.
 * While no detail has been set, every text getter returns "" and every flag returns false.
 * isLogged instead depends only on whether PrefUtils returns user data.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.interactor

import android.content.Context
import android.os.Bundle

import develop.lets.craze.R
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.CategoryName
import develop.lets.craze.common.utils.enums.CategoryType

class DefaultDetailHappeningInteractor(private val context: Context,
                                       private val prefUtils: PrefUtils
) : DetailHappeningInteractor {

    /**
     * Stays null until setArguments receives a non-null bundle. A null bundle leaves the previous
     * value in place.
     */
    private var detail: VenueDetail? = null

    override fun setArguments(arg: Bundle?) {
        // Reads the detail stored under the "venue_detail_extra" key.
        arg?.let { detail = it.getSerializable("venue_detail_extra") as VenueDetail }
    }

    override fun getUrlImage() = detail?.let { detail -> detail.photoUrl } ?: ""

    /**
     * The checks run in order, so the Mynt venue-name check wins over any category. A Mynt venue
     * in the hotels category gets the uppercased buy_table_simple label, not find_me_a_deal. Only
     * categories outside the five cases fall back to the detail's own name.
     */
    override fun getName(): String = detail?.let { detail ->
        when {
            detail.venue.name == CategoryName.MYNT_ULTRALOUNGE.value ->
                context.getString(R.string.buy_table_simple).uppercase()
            detail.category == CategoryType.HOTELS.value ->
                context.getString(R.string.find_me_a_deal).uppercase()
            detail.category == CategoryType.NIGHTCLUBS.value ->
                context.getString(R.string.find_me_a_deal).uppercase()
            detail.category == CategoryType.PROMOTERS.value ->
                context.getString(R.string.join_guest_list_simple).uppercase()
            detail.category == CategoryType.POOL_PARTIES.value ->
                context.getString(R.string.buy_table_simple).uppercase()
            else -> detail.name
        }
    } ?: ""

    /**
     * This mirrors getName. For a hotel named "X", getName returns the uppercased find_me_a_deal
     * string, and the name "X" moves here. Other categories get an empty top title.
     */
    override fun getTitleTop(): String = detail?.let { detail ->
        when {
            detail.category == CategoryType.HOTELS.value -> detail.name
            detail.venue.name == CategoryName.MYNT_ULTRALOUNGE.value -> detail.name
            detail.category == CategoryType.NIGHTCLUBS.value -> detail.name
            detail.category == CategoryType.PROMOTERS.value -> detail.name
            detail.category == CategoryType.POOL_PARTIES.value -> detail.name
            else -> ""
        }
    } ?: ""


    /**
     * Hotels show their info, or "" when it is null. Promoters and nightclubs get a single space,
     * and all other categories get "".
     */
    override fun getDescriptionBottom(): String = detail?.let { detail ->
        when {
            detail.category == CategoryType.HOTELS.value -> detail.info ?: ""
            detail.category == CategoryType.PROMOTERS.value -> " "
            detail.category == CategoryType.NIGHTCLUBS.value -> " "
            else -> ""
        }
    } ?: ""

    /**
     * A null day becomes "", so only tickets whose day is also "" can match. Example: day "FRI"
     * with tickets for "FRI" and "SAT" filters to one ticket, which gives true. Null tickets give
     * false.
     */
    override fun isActiveTickets(): Boolean =
            detail?.let { detail ->
                val day = detail.day?:""
                val list = detail.venue.tickets?.filter { it.day == day }
                list!= null && list.isNotEmpty()
            }?:false


    /**
     * Restaurants are always true, even without boards. Other categories need at least one board
     * whose day equals the detail's day, or "" when the day is null.
     */
    override fun isActiveTables(): Boolean = detail?.let { detail ->
        when {
            detail.category == CategoryType.RESTAURANTS.value -> true
            else -> {
                val day = detail.day?:""
                val list = detail.venue.boards?.filter { it.day == day }
                list!= null && list.isNotEmpty()
            }
        }
    } ?: false

    override fun isActiveJoin(): Boolean = detail?.let { detail ->
        detail.category == CategoryType.PROMOTERS.value
    } ?: false

    override fun isActiveRestaurant(): Boolean = detail?.let { detail ->
        detail.category == CategoryType.HOTELS.value
    } ?: false

    override fun isActiveMynt(): Boolean = detail?.let { detail ->
        detail.venue.name == CategoryName.MYNT_ULTRALOUNGE.value
    } ?: false


    override fun isActiveNightClub(): Boolean = detail?.let { detail ->
        detail.category == CategoryType.NIGHTCLUBS.value
    } ?: false

    override fun isActivePoolParties(): Boolean = detail?.let { detail ->
        detail.category == CategoryType.POOL_PARTIES.value
    } ?: false

    override fun getVenueDetail() = detail

    /**
     * The check is only whether stored user data exists, not whether it is valid.
     */
    override fun isLogged(): Boolean = (prefUtils.getUserData() != null)
}
