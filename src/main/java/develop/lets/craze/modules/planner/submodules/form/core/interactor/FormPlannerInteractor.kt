/*
 * Contract between the reservation form screen and its logic. The caller sets the listener and
 * arguments first, then reads hints and flags, and reports table choice and submission, whose
 * outcome arrives through FormPlannerListener.
 */
package develop.lets.craze.modules.planner.submodules.form.core.interactor

import android.os.Bundle
import develop.lets.craze.common.utils.enums.KindOfTable

interface FormPlannerInteractor {
  val firstTextHint : String

  val lastTextHint: String

  val imageBg : String

  val isActiveDateAndTime : Boolean

  val isRestaurantMode: Boolean

  fun setListener(listener: FormPlannerListener)

  fun setArguments(arguments: Bundle)

  fun sendData(dateAndTime: String,
	       firstCount: String,
	       lastCount: String,
	       nameReservation: String,
	       email: String,
	       phone: String,
	       message: String,
	       name: String,
	       everyBodyText: String,
	       reservationTime: String)

  /**
   * The action receives the chosen table kind and a related string resource id.
   */
  fun selectPosition(position: Int, action: (KindOfTable, Int) -> Unit)

  fun checkKindOfTableAvailability(action: (Boolean) -> Unit, actionOptions: (ArrayList<String>) -> Unit)

  fun onDestroy()
}
