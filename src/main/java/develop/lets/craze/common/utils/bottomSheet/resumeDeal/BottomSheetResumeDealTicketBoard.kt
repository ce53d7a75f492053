/*
 * Shows a price summary for either a deal or a ticket-board venue and runs the payment and
 * reservation flow for it. The caller sets deal, ticketBoardVenue, venueDetail, entityType and
 * showTerms before the view is built, because setData reads them once in onCreateView and stores
 * the charge amount in roundedTotal. A zero total is charged through makeFreePayment straight from
 * the button. Any other total asks the listener to collect a card, and the card then comes back as
 * a CardInfo event on RxBus, which triggers makePayment. A charge with a transaction id chains
 * into saveReservation or saveReservationTurn, and only after that does the listener hear of
 * success and the sheet close. One non-cancelable progress dialog stays up across the whole chain,
 * and each failure branch dismisses it.
 */
package develop.lets.craze.common.utils.bottomSheet.resumeDeal

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.makeramen.roundedimageview.RoundedImageView

import develop.lets.craze.R
import develop.lets.craze.common.models.AmountMoney
import develop.lets.craze.common.models.CardInfo
import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.models.VenueChargeData
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.network.api.ApiClient
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.requests.CreateFreePaymentRequest
import develop.lets.craze.common.network.requests.CreatePaymentRequest
import develop.lets.craze.common.network.requests.SaveReservation
import develop.lets.craze.common.network.responses.ChargeResponse
import develop.lets.craze.common.network.responses.ReservationResponse
import develop.lets.craze.common.utils.bottomSheet.resumeDeal.adapter.ChargeAdapter
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.enums.CategoryName
import develop.lets.craze.common.utils.enums.CurrencyValue
import develop.lets.craze.common.utils.enums.EntityType
import develop.lets.craze.common.utils.text.roundOffDecimal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * The listener is optional and every callback goes through a safe call. With no listener, card
 * collection, login and terms are never requested, and a finished reservation is reported to no
 * one.
 */
class BottomSheetResumeDealTicketBoard(private val listener: OnResumeDealListener? = null) : BottomSheetDialogFragment() {

   /* ----- Graphic Components ----- */
   private lateinit var txtName: TextView
   private lateinit var txtDescription: TextView
   private lateinit var txtSubject: TextView
   private lateinit var txtSmallDescription: TextView
   private lateinit var txtSubTotal: TextView
   private lateinit var txtTaxes: TextView
   private lateinit var txtProcessingFee: TextView
   private lateinit var txtTotal: TextView
   private lateinit var btnPayWithCard: TextView
   private lateinit var txtTerms: TextView
   private lateinit var btnClose: ImageButton
   private lateinit var image: RoundedImageView
   private lateinit var contentSubTotal: LinearLayout
   private lateinit var contentTaxes: LinearLayout
   private lateinit var contentProcessing: LinearLayout
   private lateinit var rvCharges: RecyclerView

   /**
    * When false, setData never touches txtTerms visibility, so the layout's own visibility stays.
    */
   var showTerms = true

   /**
    * If both deal and ticketBoardVenue are set, the venue's block runs second everywhere. It
    * therefore overwrites the reference text, the reservation body, venueId and the price, while
    * both objects are passed to the listener callbacks.
    */
   var deal: Deal? = null
   var ticketBoardVenue: TicketBoardVenue? = null
   /**
    * Read only when the venue's name equals the MYNT_ULTRALOUNGE category value, where its name is
    * appended under the condition text; entityType's value goes into the reservation body for
    * deals and non-turn venues.
    */
   var venueDetail: VenueDetail? = null
   var entityType: EntityType? = null

   /**
    * Created in onCreateView, so none of the payment methods may run before the view exists.
    */
   private lateinit var apiService: ApiService
   private lateinit var prefUtils: PrefUtils
   private lateinit var dialogProgress: Dialog

   /**
    * disposable holds the single RxBus subscription and disposableRequest holds every network
    * call; both are disposed in onDismiss.
    */
   private var disposable: Disposable? = null
   private val disposableRequest = CompositeDisposable()

   /**
    * Charge amount in cents as a Double, for example a rounded total of 10.5 gives 1050.0. Zero
    * selects the free-payment path, makePayment sends it as the amount, and saveReservation
    * divides it back into dollars.
    */
   private var roundedTotal: Double = 0.0

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // The style has to be set here, before the dialog is created in onCreateDialog.
      setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
      // A sheet that the system makes again, after a configuration change or a restore, was
      // not given its data and listener, so it closes.
      if (savedInstanceState != null) dismiss()
   }

   override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

      // Expand bottom sheet
      dialog.setOnShowListener {
         val bottomSheetDialog = it as BottomSheetDialog
         // Looks up the sheet container by the Material library's design_bottom_sheet id and
         // forces it to the expanded state, so the sheet does not open at its collapsed peek
         // height.
         val parentLayout = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
         parentLayout?.let {bottomSheet ->
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
         }
      }

      return dialog
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      val view = inflater.inflate(R.layout.layout_bottom_sheet_resume_deal_ticket_board, container, false)

      // Services and views are bound first because prepareDialog, setData and the click handlers
      // all use them.
      apiService = ApiClient.getClient(requireContext()).create(ApiService::class.java)
      prefUtils = PrefUtils(requireContext())

      txtName = view.findViewById(R.id.txtName)
      txtTerms = view.findViewById(R.id.txtTerms)
      txtDescription = view.findViewById(R.id.txtDescription)
      txtSubject = view.findViewById(R.id.txtSubject)
      txtSmallDescription = view.findViewById(R.id.txtSmallDescription)
      btnPayWithCard = view.findViewById(R.id.btnPayWithCard)
      txtSubTotal = view.findViewById(R.id.txtSubTotal)
      txtTaxes = view.findViewById(R.id.txtTaxes)
      txtProcessingFee = view.findViewById(R.id.txtProcessingFee)
      txtTotal = view.findViewById(R.id.txtTotal)
      image = view.findViewById(R.id.image)
      btnClose = view.findViewById(R.id.btnClose)
      contentSubTotal = view.findViewById(R.id.contentSubTotal)
      contentTaxes = view.findViewById(R.id.contentTaxes)
      contentProcessing = view.findViewById(R.id.contentProcessing)
      rvCharges = view.findViewById(R.id.rvCharges)

      // prepareDialog runs before setEventClick, since the handlers it wires can reach
      // dialogProgress.show().
      prepareDialog()

      setData()

      setEventClick()
      registerEvent()

      return view
   }

   private fun registerEvent() {
      // The null check keeps a second view creation from adding a second subscription, which would
      // charge the card twice per event.
      if (disposable == null) {
         disposable = RxBus.publisher
            .filter { it is CardInfo }
            .map { it as CardInfo }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cardInfo ->
               if (cardInfo != null) {
                  // Every CardInfo published on the bus starts a charge, using the card's nonce
                  // and last four digits.
                  makePayment(cardInfo.nonce, cardInfo.lastFourDigits)
               }
            }
      }
   }

   /**
    * Builds a reference string such as "(Title) (Small)" for a deal. A venue replaces it, always
    * adding its description, so an empty one gives "(Title) ()". Nothing is sent, and no message
    * is shown, when no user is stored.
    */
   private fun makeFreePayment() {
      var reference = ""
      deal?.let {
         if (it.title != null) reference = "(${it.title})"
         if (it.smallDescription != null) reference += " (${it.smallDescription})"
      }

      ticketBoardVenue?.let {
         reference = "(${it.title})"
         reference += " (${it.description})"
      }

      val body = CreateFreePaymentRequest(reference)
      val idUser = prefUtils.getUserData()?.id
      if (idUser != null) {
         dialogProgress.show()
         disposableRequest.add(
            apiService.makeFreePayment(idUser, body)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeWith(object : DisposableSingleObserver<ChargeResponse>() {
                  override fun onSuccess(response: ChargeResponse) {
                     // A non-empty error list shows the detail of its first error only.
                     if (response.errors.isEmpty()) {
                        if (response.transaction != null) {
                           if (response.transaction?.id != null) {
                              // The progress dialog is left showing here; the reservation
                              // request's callbacks dismiss it.
                              saveReservation(response)
                           }
                           else {
                              dialogProgress.dismiss()
                              instanceSimpleDialog(
                                 requireContext(), getString(R.string.sorry), getString(R.string.error_payment_generic), getString(R.string.ok), null, null).show()
                           }
                        }
                        else {
                           dialogProgress.dismiss()
                           instanceSimpleDialog(requireContext(), getString(R.string.sorry), getString(R.string.error_payment_generic), getString(R.string.ok), null, null).show()
                        }
                     }
                     else {
                        dialogProgress.dismiss()
                        instanceSimpleDialog(
                           requireContext(), getString(R.string.sorry), response.errors[0].detail, getString(R.string.ok), null, null).show()
                     }
                  }

                  override fun onError(e: Throwable) {
                     dialogProgress.dismiss()
                     instanceSimpleDialog(requireContext(), getString(R.string.sorry), getString(R.string.error_payment_generic), getString(R.string.ok), null, null).show()
                  }
               })
         )
      }
   }

   /**
    * Charges roundedTotal in USD with the card nonce. The reference is built as in
    * makeFreePayment, except that an empty venue description is skipped, so title "T" with
    * description "" gives "(T)".
    */
   private fun makePayment(nonce: String, lastFourDigits: String) {
      val amountMoney = AmountMoney(roundedTotal, CurrencyValue.USD.value)
      var reference = ""
      deal?.let {
         if (it.title != null) reference = "(${it.title})"
         if (it.smallDescription != null) reference += " (${it.smallDescription})"
      }

      ticketBoardVenue?.let {
         reference = "(${it.title})"
         if (it.description.isNotEmpty()) reference += " (${it.description})"
      }
      val body = CreatePaymentRequest(nonce, reference, false, amountMoney)
      val idUser = prefUtils.getUserData()?.id
      if (idUser != null) {
         dialogProgress.show()
         disposableRequest.add(
            apiService.makePayment(lastFourDigits, idUser, body)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeWith(object : DisposableSingleObserver<ChargeResponse>() {
                  override fun onSuccess(response: ChargeResponse) {
                     if (response.errors.isEmpty()) {
                        if (response.transaction != null) {
                           if (response.transaction?.id != null) {
                              saveReservation(response)
                           }
                           else {
                              dialogProgress.dismiss()
                              instanceSimpleDialog(
                                 requireContext(), getString(R.string.sorry), getString(R.string.error_payment_generic), getString(R.string.ok), null, null).show()
                           }
                        }
                        else {
                           dialogProgress.dismiss()
                           instanceSimpleDialog(requireContext(), getString(R.string.sorry), getString(R.string.error_payment_generic), getString(R.string.ok), null, null).show()
                        }
                     } else {
                        dialogProgress.dismiss()
                        instanceSimpleDialog(
                           requireContext(), getString(R.string.sorry), response.errors[0].detail, getString(R.string.ok), null, null).show()
                     }
                  }

                  override fun onError(e: Throwable) {
                     dialogProgress.dismiss()
                     instanceSimpleDialog(requireContext(), getString(R.string.sorry), getString(R.string.error_payment_generic), getString(R.string.ok), null, null).show()
                  }
               })
         )
      }
   }

   /**
    * Picks one of three body shapes: a deal, a turn-reservation venue, or a plain venue. Each
    * stores the price as roundedTotal / 100 in text, so 2500.0 becomes "25.0", along with the
    * charge's transaction id and creation time.
    */
   private fun saveReservation(chargeResponse: ChargeResponse) {
      val idUser = prefUtils.getUserData()?.id
      if (idUser != null) {
         var body: SaveReservation? = null
         deal?.let {
            body = SaveReservation(
               it.name, it.category, it.title, it.subject, it.smallDescription, (roundedTotal / 100).toString(),
               chargeResponse.transaction?.id, chargeResponse.transaction?.createdAt, entityType?.value, it.id.toString()
            )
         }

         ticketBoardVenue?.let {
            if (it.turnReservation) {
               // The turn body leaves the deal fields null, puts the venue title in the
               // description slot and the venue name where the other shapes put the entity type
               // value.
               body = SaveReservation(
                  null, null, null, null, it.title, (roundedTotal / 100).toString(),
                  chargeResponse.transaction?.id, chargeResponse.transaction?.createdAt, it.name, null
               )
               // eventDate is set only on the turn body, after construction, from the venue's day.
               body?.eventDate = it.day
            }
            else {
               body = SaveReservation(
                  it.name, it.category, it.title, it.condition, it.description, (roundedTotal / 100).toString(),
                  chargeResponse.transaction?.id, chargeResponse.transaction?.createdAt, entityType?.value,
                  it.id.toString()
               )
            }
         }

         // venueId stays 0 when neither source supplies one; a venue's id overrides a deal's.
         var venueId = 0L
         deal?.let {
            val dealVenueId = it.venueId
            if (dealVenueId != null) venueId = dealVenueId
         }

         var isTurn = false
         ticketBoardVenue?.let {
            isTurn = it.turnReservation
            val boardVenueId = it.venueId
            if (boardVenueId != null) venueId = boardVenueId
         }
         // Turn reservations go to the endpoint that takes only the body, with no user or venue
         // id.
         if (isTurn) saveReservationTurn(body, chargeResponse)
         else {
            body?.let {
               disposableRequest.add(
                  apiService.saveReservation(idUser, venueId, it)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribeWith(object : DisposableSingleObserver<ReservationResponse>() {
                        // The listener is told only after both the charge and the reservation have
                        // succeeded, and then the sheet closes.
                        override fun onSuccess(response: ReservationResponse) {
                           dialogProgress.dismiss()
                           deal?.let {d ->
                              listener?.onSuccessPayment(d, chargeResponse)
                           }

                           ticketBoardVenue?.let {v ->
                              listener?.onSuccessPayment(v, chargeResponse)
                           }
                           dismiss() // Cerrar bottomSheet
                        }

                        override fun onError(e: Throwable) {
                           dialogProgress.dismiss()
                           // An HTTP error from the server gets the raffle-request message, and
                           // any other failure gets the generic payment message.
                           if (e is HttpException) {
                              instanceSimpleDialog(
                                 requireContext(), getString(R.string.sorry), getString(R.string.error_raffle_request), getString(R.string.ok), null, null).show()
                           }
                           else {
                              instanceSimpleDialog(
                                 requireContext(), getString(R.string.sorry), getString(R.string.error_payment_generic), getString(R.string.ok), null, null).show()
                           }
                        }
                     })
               )
            }
         }
      }
   }

   /**
    * Same success and error handling as the regular reservation, but the request carries only the
    * body.
    */
   private fun saveReservationTurn(body: SaveReservation?, chargeResponse: ChargeResponse) {
      body?.let {
         disposableRequest.add(
            apiService.saveReservation(it)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeWith(object : DisposableSingleObserver<ReservationResponse>() {
                  override fun onSuccess(response: ReservationResponse) {
                     dialogProgress.dismiss()
                     deal?.let {d ->
                        listener?.onSuccessPayment(d, chargeResponse)
                     }

                     ticketBoardVenue?.let {v ->
                        listener?.onSuccessPayment(v, chargeResponse)
                     }
                     dismiss() // Cerrar bottomSheet
                  }

                  override fun onError(e: Throwable) {
                     dialogProgress.dismiss()
                     if (e is HttpException) {
                        instanceSimpleDialog(
                           requireContext(), getString(R.string.sorry), getString(R.string.error_raffle_request), getString(R.string.ok), null, null).show()
                     }
                     else {
                        instanceSimpleDialog(
                           requireContext(), getString(R.string.sorry), getString(R.string.error_payment_generic), getString(R.string.ok), null, null).show()
                     }
                  }
               })
         )
      }
   }

   /**
    * The progress dialog cannot be cancelled, so the user cannot back out between the charge and
    * the reservation request chained after it.
    */
   private fun prepareDialog() {
      dialogProgress = Dialog(requireContext())
      dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE)
      dialogProgress.setContentView(R.layout.layout_progress_dialog)
      dialogProgress.setCancelable(false)
      dialogProgress.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
   }

   /**
    * Disposing here drops any request still in flight, so its callbacks no longer run and the
    * listener is not told. A CompositeDisposable that is already disposed also disposes anything
    * added to it later.
    */
   override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
      disposable?.dispose()
      disposableRequest.dispose()
   }
   private fun setEventClick() {
      btnClose.setOnClickListener {
         dismiss()
      }

      // With no stored user, a login prompt appears. With a zero total, the free charge runs at
      // once. Otherwise the listener collects the card, and the result arrives through the RxBus
      // subscription from registerEvent.
      btnPayWithCard.setOnClickListener {
         // Show login dialog
         if (prefUtils.getUserData() == null) showLoginBefore()
         else {
            if (roundedTotal == 0.0) makeFreePayment()
            else {
               deal?.let {d ->
                  listener?.onPayWithCard(d)
               }

               ticketBoardVenue?.let {v ->
                  listener?.onPayWithCard(v)
               }
            }
         }
      }

      // Terms handling is passed to the listener for whichever object is set.
      txtTerms.setOnClickListener {
         deal?.let {d ->
            listener?.showTerms(d)
         }

         ticketBoardVenue?.let {v ->
            listener?.showTerms(v)
         }
      }
   }

   /**
    * The positive button asks the listener to show login and closes this sheet; the negative
    * button does nothing, so the sheet stays open.
    */
   private fun showLoginBefore() {
      instanceSimpleDialog(
         requireContext(),
         getString(R.string.sorry),
         getString(R.string.you_must_log_in),
         getString(R.string.login_separated),
         getString(R.string.ok),
         object : OnSimpleDialogActions {
            override fun onClickPositive(dialog: Dialog) {
               listener?.onShowLogin()
               dismiss()
            }

            override fun onClickNegative(dialog: Dialog) { }

         }).show()
   }

   /**
    * Fills the views and computes the breakdown. The price text has "$" removed, so "$12.50"
    * becomes "12.50"; the price stays "0" when neither source has one.
    */
   private fun setData() {
      var price = "0"

      deal?.let {
         Glide.with(requireContext()).load(it.url).into(image)
         txtName.text = it.name
         txtDescription.text = it.title
         txtSubject.text = it.subject
         txtSmallDescription.text = it.smallDescription

         val dealPrice = it.price
         // The stripped price must parse as a float, because it is converted without a guard
         // further down.
         if (!dealPrice.isNullOrEmpty()) price = dealPrice.replace("$", "")

         if (showTerms) {
            // For deals, the terms link shows only when like is true.
            if (it.like) txtTerms.visibility = View.VISIBLE
            else txtTerms.visibility = View.GONE
         }
      }

      var subTotal = 0.0f
      var taxes = 0.0f
      var processingFee = 0.0f
      var total = 0.0f
      var isTurn = false

      ticketBoardVenue?.let {
         isTurn = it.turnReservation
         // A turn reservation hides the subtotal, tax and processing rows and lists its charges in
         // rvCharges, and their sum becomes the total.
         if (it.turnReservation) {
            contentProcessing.visibility = View.GONE
            contentSubTotal.visibility = View.GONE
            contentTaxes.visibility = View.GONE
            if (showTerms) txtTerms.visibility = View.VISIBLE
            txtSubject.visibility = View.GONE

            // Init list
            total = getTotalAmounts(it.charges)
            initList(it.charges)
         }

         // The view is hidden when there is no photo URL, but the Glide load still runs.
         if (it.photoUrl == null) image.visibility = View.GONE
         Glide.with(requireContext()).load(it.photoUrl).into(image)
         txtName.text = it.name
         txtDescription.text = "${it.title} ${it.description}"

         txtSubject.text = it.description

         // The venue detail line is appended only when venueDetail is set; otherwise this branch
         // leaves the small description text unchanged.
         if (it.name == CategoryName.MYNT_ULTRALOUNGE.value) {
            venueDetail?.let { responseVenueDetail ->
               txtSmallDescription.text = "${it.condition}\n${responseVenueDetail.name}"
            }
         }
         else txtSmallDescription.text = it.condition

         if (!it.price.isNullOrEmpty()) price = it.price.replace("$", "")
      }

      // The default tax and fee rates apply only to non-turn items. For a turn, the charges sum,
      // for example "5" and "2.5" giving 7.5, replaces the processing fee and the total is left as
      // that sum.
      subTotal = price.toFloat()
      taxes = subTotal * TAXES_DEFAULT
      // The fee is zero for a zero subtotal, so a free item totals 0 and takes the free-payment
      // path instead of carrying a fixed fee.
      processingFee = if (subTotal != 0.0f) (subTotal * PROCESSING_FEE_DEFAULT) + PROCESSING_FEE_TAXES_DEFAULT else 0.0f
      // Turn reservations show the sum of their charges as the processing fee
      if (isTurn) processingFee = total
      else total = taxes + processingFee + subTotal

      txtSubTotal.text = "$${roundOffDecimal(subTotal)}"
      txtTaxes.text = "$${roundOffDecimal(taxes)}"
      txtProcessingFee.text = "$${roundOffDecimal(processingFee)}"
      txtTotal.text = "$${roundOffDecimal(total)}"

      // Total in cents
      roundedTotal = roundOffDecimal(total).toDouble() * 100
      // A zero total relabels the button as continue, matching the free path its click takes.
      if (roundedTotal == 0.0) btnPayWithCard.text = getString(R.string.txt_continue)
      else btnPayWithCard.text = getString(R.string.pay_with_card)
   }

   /**
    * Adds up the charge amount strings and skips any entry that does not parse. For example "10",
    * "abc" and "2.5" give 12.5, and an empty list gives 0.
    */
   private fun getTotalAmounts(list: ArrayList<VenueChargeData>): Float {
      var total = 0.0f

      list.forEach {
         try {
            total += it.amount.toFloat()
         }
         catch (ex: Exception) { }
      }
      return total
   }

   /**
    * A new adapter and layout manager are attached each time this is called; the list is shown as
    * passed, with no filtering.
    */
   private fun initList(list: ArrayList<VenueChargeData>) {
      val adapter = ChargeAdapter(list)
      rvCharges.layoutManager = LinearLayoutManager(requireContext())
      rvCharges.adapter = adapter
   }
}
