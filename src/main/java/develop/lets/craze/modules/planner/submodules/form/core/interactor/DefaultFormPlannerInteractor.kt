/*
 * Validates a reservation form for a party loaded from Realm and sends it to the API as a planner
 * request. setArguments must run first: it reads the bundle, looks up the party by the planner's
 * party id, and uses the party's name, compared against CategoryType values, to set the count
 * hints and restaurant mode. sendData then picks one of three validators by that same name. Each
 * validator either reports the first failing check through the listener or builds a
 * CreatePlannerRequest and hands it to sendRequest. selectPosition stores the table kind that the
 * nightclub and pool-party validator reads later.
 */
package develop.lets.craze.modules.planner.submodules.form.core.interactor

import android.content.Context
import android.os.Bundle
import develop.lets.craze.R
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.models.PlannerData
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.requests.CreatePlannerRequest
import develop.lets.craze.common.network.responses.CreatePlannerResponse
import develop.lets.craze.common.utils.enums.CategoryType
import develop.lets.craze.common.utils.enums.KindOfTable
import develop.lets.craze.common.utils.text.isValidEmail
import develop.lets.craze.common.utils.constants.MIN_LENGTH_PHONE_NUMBER
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

class DefaultFormPlannerInteractor(private val context: Context,
                                   private val apiService: ApiService,
                                   private val realm: Realm
) : FormPlannerInteractor {

  /**
   * Hints start as the women and men labels. setArguments replaces them only for hotels, and they
   * are read back through firstTextHint and lastTextHint.
   */
  private var firstHint: String = context.getString(R.string.how_many_women)

  private var lastHint: String = context.getString(R.string.how_many_men)

  private var restaurantMode = false

  private var directRestaurant = false

  private var fromPlannerCategory = false

  private val disposable = CompositeDisposable()

  /**
   * Every callback goes through a safe call, so once onDestroy clears this field, results are
   * dropped rather than delivered.
   */
  private var listener: FormPlannerListener? = null

  private var plannerData: PlannerData? = null

  private var party: Party? = null

  /**
   * This stays null until selectPosition receives 0, 1 or 2.
   */
  private var kindOfTableSelected: KindOfTable? = null

  override fun setListener(listener: FormPlannerListener) {
    this.listener = listener
  }

  /**
   * Everything else depends on party being set here. If no Party matches the planner's partyId,
   * party stays null, and sendData and checkKindOfTableAvailability then do nothing at all.
   */
  override fun setArguments(arguments: Bundle) {
    fromPlannerCategory = arguments.getBoolean("from_category_planner")
    plannerData = arguments.getSerializable("data_planner") as PlannerData
    directRestaurant = arguments.getBoolean("extra_direct_restaurant")

    plannerData?.let {
      party = realm.where(Party::class.java).equalTo(Party.FIELD_ID, it.partyId).findFirst()

      party?.let {
        party?.name?.let {
          when (it) {
        CategoryType.RESTAURANTS.value -> {
            restaurantMode = true
        }
        CategoryType.POOL_PARTIES.value -> {
            // Pool parties always get the flag, so checkKindOfTableAvailability offers them the
            // full list, including the promoter option.
            if (!fromPlannerCategory) {
              fromPlannerCategory = true
            }
        }
        CategoryType.PROMOTERS.value -> {
        }
        CategoryType.HOTELS.value -> {
            firstHint = context.getString(R.string.how_many_children)
            lastHint = context.getString(R.string.how_many_adults)
        }
        else -> {
            firstHint = context.getString(R.string.how_many_women)
            lastHint = context.getString(R.string.how_many_men)
        }
          }
        }
      }
    }
  }

  /**
   * If party or its name is null, neither callback is invoked.
   */
  override fun checkKindOfTableAvailability(action: (Boolean) -> Unit, actionOptions: (ArrayList<String>) -> Unit) {
    party?.let {
      party?.name?.let {
        when (it) {
      CategoryType.NIGHTCLUBS.value, CategoryType.POOL_PARTIES.value -> {
          action.invoke(true)

          // Joining a promoter is only offered when coming from the planner category
          if (fromPlannerCategory) {
            actionOptions.invoke(listOptions)
          } else {
            actionOptions.invoke(listOptionsShort)
          }
      }

      else -> {
          action.invoke(false)
      }
        }
      }
    }
  }

  override fun sendData(dateAndTime: String,
                        firstCount: String,
                        lastCount: String,
                        nameReservation: String,
                        email: String,
                        phone: String,
                        message: String,
                        name: String,
                        everyBodyText: String,
                        reservationTime: String) {
    party?.let {
      party?.name?.let {
        when (it) {
      CategoryType.NIGHTCLUBS.value, CategoryType.POOL_PARTIES.value -> {
          val namePoolNightClub = if (kindOfTableSelected == KindOfTable.JOIN_A_PROMOTER) name else nameReservation

          validatePoolNightClub(namePoolNightClub, email, phone, everyBodyText)
      }

      CategoryType.RESTAURANTS.value -> {
          validateRestaurant(dateAndTime, firstCount, nameReservation, reservationTime, email, phone, message)
      }

      else -> {
          validateFormComplete(dateAndTime, firstCount, lastCount, nameReservation, email, phone, message)
      }
        }
      }
    }
  }

  /**
   * Positions match the order of listOptions. Any other value leaves the previous selection and
   * does not invoke action. The Int passed to action is a string resource, or 0 for an own table.
   */
  override fun selectPosition(position: Int, action: (KindOfTable, Int) -> Unit) {
    when (position) {
      0 -> {
        kindOfTableSelected = KindOfTable.OWN_TABLE

        action.invoke(KindOfTable.OWN_TABLE, 0)
      }
      1 -> {
        kindOfTableSelected = KindOfTable.SHARED_TABLE

        action.invoke(KindOfTable.SHARED_TABLE, R.string.message_kind_shared)
      }
      2 -> {
        kindOfTableSelected = KindOfTable.JOIN_A_PROMOTER

        action.invoke(KindOfTable.JOIN_A_PROMOTER, R.string.promoters_title)
      }
    }
  }

  override val firstTextHint: String
    get() {
      return firstHint
    }

  override val lastTextHint: String
    get() {
      return lastHint
    }

  /**
   * This queries Realm on every read and returns an empty string when there is no "deals" record
   * or it has no photo URL.
   */
  override val imageBg: String
    get() {
      val imageConfig = realm.where(ImageConfig::class.java).equalTo("name", "deals").findFirst()

      imageConfig?.let {
        imageConfig.photoUrl?.let {
          return it
        }
      }

      return ""
    }

  override val isActiveDateAndTime: Boolean
    get() {
      return directRestaurant
    }

  override val isRestaurantMode: Boolean
    get() {
      return restaurantMode
    }

  private fun validateRestaurant(dateAndTime: String, firstCount: String, nameReservation: String, time: String, email: String, phone: String, message: String) {
    if (firstCount.isEmpty()) {
      listener?.errorRequest(R.string.you_must_enter_a_number_of_people)

      return
    }

    // firstCount is already known to be non-empty here. A non-numeric value such as "2x" becomes
    // 0, so the check below rejects it with the same message.
    val people = if (firstCount.isNotEmpty()) (firstCount.toIntOrNull() ?: 0) else (0)

    if (people <= 0) {
      listener?.errorRequest(R.string.you_must_enter_a_number_of_people)

      return
    }

    // Checks run in a fixed order, and only the first failure is reported: count, required fields,
    // email format, then phone length.
    if (nameReservation.isEmpty() || time.isEmpty() || email.isEmpty() || phone.isEmpty()) {
      listener?.errorRequest(R.string.fill_all_fields)

      return
    }

    if (!email.isValidEmail()) {
      listener?.errorRequest(R.string.insert_correct_email)

      return
    }

    if (phone.length < MIN_LENGTH_PHONE_NUMBER) {
      listener?.errorRequest(R.string.phone_number_should_have_more_than_ten_digits)

      return
    }

    party?.let {
      var bodyText = "$nameReservation, $email, $phone"

      if (message.isNotEmpty()) {
	bodyText += ", $message"
      }

      if (time.isNotEmpty()) {
	bodyText += ", time: $time"
      }

      var categoryName = ""
      var detailGroup = ""

      party?.name?.let {
	// The restaurant form has a single count, and it is written into both the Mens and Total
	// figures.
	detailGroup = "$people Mens, 0 Women, $people Total"

	categoryName = it
      }

      plannerData?.let {
	val venues = ArrayList<String>()

	plannerData?.venues?.forEach {
	  venues.add(it.name)
	}

	// For example, venues A and B give "A,B"; an empty list sends NO_VENUES_TEXT instead.
	val venuesResult = if (venues.isEmpty()) NO_VENUES_TEXT else venues.joinToString(",")

	// A booking from the venue page sends the typed date; the planner's own dates are empty there.
	val request = CreatePlannerRequest(categoryName, bodyText, dateAndTime.ifEmpty { it.dateStart }, dateAndTime.ifEmpty { it.dateEnd }, detailGroup, venuesResult)

	sendRequest(request)
      }
    }
  }

  private fun validatePoolNightClub(namePoolNightClub: String, email: String, phone: String, everyBodyText: String) {
    // The free-text field is required only when joining a promoter.
    if (namePoolNightClub.isEmpty() || email.isEmpty() || phone.isEmpty() || (kindOfTableSelected == KindOfTable.JOIN_A_PROMOTER && everyBodyText.isEmpty())) {
      listener?.errorRequest(R.string.fill_all_fields)

      return
    }

    if (!email.isValidEmail()) {
      listener?.errorRequest(R.string.insert_correct_email)

      return
    }

    if (phone.length < MIN_LENGTH_PHONE_NUMBER) {
      listener?.errorRequest(R.string.phone_number_should_have_more_than_ten_digits)

      return
    }

    party?.let {
      // The fields are ordered phone, email, name, free text, then the selected table kind's
      // value.
      val bodyText = "$phone, $email, $namePoolNightClub, $everyBodyText, ${kindOfTableSelected?.value}"

      plannerData?.let {
	val venues = ArrayList<String>()

	plannerData?.venues?.forEach {
	  venues.add(it.name)
	}

	val venuesResult = if (venues.isEmpty()) NO_VENUES_TEXT else venues.joinToString(",")

	// This path sends an empty category name and fixed zero counts, and always uses the planner's
	// own dates.
	val request = CreatePlannerRequest("", bodyText, it.dateStart, it.dateEnd, "0 Men, 0 Women, 0 Total", venuesResult)

	sendRequest(request)
      }
    }
  }

  private fun validateFormComplete(dateAndTime: String,
			    firstCount: String,
			    lastCount: String,
			    nameReservation: String,
			    email: String,
			    phone: String,
			    message: String
  ) {

    if (firstCount.isEmpty() && lastCount.isEmpty()) {
      listener?.errorRequest(R.string.you_must_enter_a_number_of_people)

      return
    }

    // An unparsable count reports the error and leaves the whole method, while a blank one counts
    // as 0. For example, "2" and "" give women 2, men 0, total 2.
    val women = if (firstCount.isNotEmpty()) (firstCount.toIntOrNull() ?: run { listener?.errorRequest(R.string.you_must_enter_a_number_of_people); return }) else (0)

    val men = if (lastCount.isNotEmpty()) (lastCount.toIntOrNull() ?: run { listener?.errorRequest(R.string.you_must_enter_a_number_of_people); return }) else (0)

    val totalPeople = women + men

    if (totalPeople <= 0) {
      listener?.errorRequest(R.string.you_must_enter_a_number_of_people)

      return
    }

    if (nameReservation.isEmpty() || email.isEmpty() || phone.isEmpty()) {
      listener?.errorRequest(R.string.fill_all_fields)

      return
    }

    if (!email.isValidEmail()) {
      listener?.errorRequest(R.string.insert_correct_email)

      return
    }

    if (phone.length < MIN_LENGTH_PHONE_NUMBER) {
      listener?.errorRequest(R.string.phone_number_should_have_more_than_ten_digits)

      return
    }

    party?.let {
      var bodyText = "$nameReservation, $email, $phone"

      if (message.isNotEmpty()) {
	bodyText += ", $message"
      }

      var categoryName = ""
      var detailGroup = ""

      party?.name?.let {
	// Hotels label the first count as children and the second as adults, matching the hints set in
	// setArguments. For example, 2 and 3 give "2 Children, 3 Adults, 5 Total".
	detailGroup = if (party?.name == CategoryType.HOTELS.value) {
	  "$women Children, $men Adults, $totalPeople Total"
	} else {
	  "$women Women, $men Men, $totalPeople Total"
	}

	categoryName = it
      }

      plannerData?.let {
	val venues = ArrayList<String>()

	plannerData?.venues?.forEach {
	  venues.add(it.name)
	}

	val venuesResult = if (venues.isEmpty()) NO_VENUES_TEXT else venues.joinToString(",")

	val request = CreatePlannerRequest(categoryName, bodyText, it.dateStart, it.dateEnd, detailGroup, venuesResult)

	sendRequest(request)
      }
    }
  }

  /**
   * initRequest fires before subscribing. The call runs on the io scheduler and its results arrive
   * on the main thread. finishRequest always precedes either successRequest or errorRequest.
   */
  private fun sendRequest(request: CreatePlannerRequest) {
    listener?.initRequest()

    disposable.add(
      apiService.createPlanner(request).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : DisposableSingleObserver<CreatePlannerResponse>() {
          override fun onSuccess(response: CreatePlannerResponse) {
            listener?.finishRequest()

            listener?.successRequest()
          }

          override fun onError(e: Throwable) {
            listener?.finishRequest()

            listener?.errorRequest(R.string.error_request)
          }
        })
    )
  }

  /**
   * Results that arrive later no longer reach the closed screen; sent requests still complete.
   */
  override fun onDestroy() {
    listener = null
  }
}

/**
 * Indices 0 to 2 match selectPosition. listOptionsShort drops the promoter option, so position 2
 * cannot be shown from it.
 */
private val listOptions = arrayListOf(KindOfTable.OWN_TABLE.value, KindOfTable.SHARED_TABLE.value, KindOfTable.JOIN_A_PROMOTER.value)

private val listOptionsShort = arrayListOf(KindOfTable.OWN_TABLE.value, KindOfTable.SHARED_TABLE.value)

/**
 * This is sent as the venue list when the planner has no venues.
 */
private const val NO_VENUES_TEXT = "It does not matter"
