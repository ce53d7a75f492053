/*
 * Presenter that connects a reservation form view to an interactor for data and requests and to a
 * wireframe for navigation. onCreate registers the presenter as listener and passes the arguments
 * before it reads any hint or image from the interactor. It then binds the Cancel and Next actions
 * and asks whether a kind-of-table picker applies. While the picker is shown, the form fields stay
 * disabled until an option is chosen. The chosen kind sets labels and promoter mode and may
 * reapply the category fields. The listener callbacks forward request progress, success and errors
 * to the view.
 */
package develop.lets.craze.modules.planner.submodules.form.core.presenter

import android.os.Bundle

import develop.lets.craze.R
import develop.lets.craze.common.utils.enums.KindOfTable
import develop.lets.craze.modules.planner.submodules.form.core.interactor.FormPlannerInteractor
import develop.lets.craze.modules.planner.submodules.form.core.interactor.FormPlannerListener
import develop.lets.craze.modules.planner.submodules.form.core.view.FormPlannerView
import develop.lets.craze.modules.planner.submodules.form.wireframe.FormPlannerWireframe

class DefaultFormPlannerPresenter(
  private val view: FormPlannerView,
  private val interactor: FormPlannerInteractor,
  private val wireframe: FormPlannerWireframe
) : FormPlannerPresenter, FormPlannerListener {

  override fun onCreate(arguments: Bundle) {
    // Listener and arguments come first, so the hint and image getters are read only after both
    // are set.
    interactor.setListener(this)
    interactor.setArguments(arguments)
    view.setFirstCountHint(interactor.firstTextHint)
    view.setLastCountHint(interactor.lastTextHint)
    view.setImageBg(interactor.imageBg)
    view.setOnCancelClicked {
      wireframe.close()
    }
    view.setOnNextClicked {
      // Every field is read from the view at click time and sent in one call, so nothing is cached
      // between edits.
      interactor.sendData(
              dateAndTime = view.getDateAndTime(),
              firstCount = view.getFirstCount(),
              lastCount = view.getLastCount(),
              nameReservation = view.getReservationName(),
              email = view.getEmail(),
              phone = view.getPhone(),
              message = view.getMessage(),
              name = view.getNameText(),
              everyBodyText = view.getEveryBodysText(),
              reservationTime = view.getTimeText()
      )
    }
    // The first callback toggles the picker and field enabling; the second receives the option
    // labels for the picker.
    interactor.checkKindOfTableAvailability(::checkKindAvailability,
            ::processOptionsResult)
    showCategoryFields()
  }

  /**
   * Restaurants ask for a time and one count; a direct booking asks for the date. Both are applied
   * again after a kind of table switches the fields back.
   */
  private fun showCategoryFields() {
    // These are two independent checks, so both modes can show together, and neither is hidden
    // when its flag is false.
    if (interactor.isRestaurantMode) {
      view.showRestaurantMode()
    }
    if (interactor.isActiveDateAndTime) {
      view.showDateAndTime()
    }
  }

  private fun checkKindAvailability(activateKind: Boolean) {
    if (activateKind) {
      view.showKindOfTable()
      // The fields stay disabled until the user clicks an option in the picker that
      // processOptionsResult sets up.
      view.setEnableFields(false)
    } else {
      view.hideKindOfTable()
      view.setEnableFields(true)
    }
  }

  private fun processOptionsResult(options: ArrayList<String>) {
    view.setOnKindOfTableClicked(options) { position ->
      view.setEnableFields(true)
      // The interactor maps the clicked position to a kind and its information text; kinds not
      // listed here are ignored.
      interactor.selectPosition(position, { kind, information ->
        when (kind) {
          KindOfTable.OWN_TABLE -> {
            view.setTextKindTable(kind.value)
            view.setTextInformation(information)
            view.setPromotersMode(false)
            showCategoryFields()
          }
          KindOfTable.SHARED_TABLE -> {
            view.setTextKindTable(kind.value)
            view.setTextInformation(information)
            view.setPromotersMode(false)
            showCategoryFields()
          }
          // Promoter mode does not call showCategoryFields, so the restaurant and date fields are
          // not reapplied for this kind.
          KindOfTable.JOIN_A_PROMOTER -> {
            view.setTextKindTable(kind.value)
            view.setTextInformation(information)
            view.setPromotersMode(true)
          }
          else -> {
          }
        }
      })
    }
  }

  override fun initRequest() {
    view.initRequest()
  }

  override fun finishRequest() {
    view.finishRequest()
  }

  override fun successRequest() {
    // The form is cleared before the dialog, which reuses showError with the success strings.
    view.clearForm()
    view.showError(
            resId = R.string.thank_you,
            description = R.string.planner_success_request,
            action = {
              if (!interactor.isActiveDateAndTime) {
                // Closing the dialog reopens the planner only when date and time input is
                // inactive.
                wireframe.openPlanner()
              }
            }
    )
  }

  override fun errorRequest(resId: Int) {
    view.showError(resId)
  }

  override fun onDestroy() {
    // The interactor is the only collaborator told to clean up here.
    interactor.onDestroy()
  }
}
