/*
 * Contract between the planner form view and its caller. Getters return the raw text of fields,
 * show, hide and mode methods change what is displayed, and setOn methods register one click
 * action per control. initRequest and finishRequest bracket a pending request.
 */
package develop.lets.craze.modules.planner.submodules.form.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface FormPlannerView: CoreView {

    fun setFirstCountHint(text: String)

    fun setLastCountHint(text: String)

    fun getFirstCount(): String

    fun getLastCount(): String

    fun getReservationName(): String

    fun getEmail(): String

    fun getPhone(): String

    fun getMessage(): String

    fun setImageBg(url: String)

    fun getDateAndTime(): String

    fun getNameText(): String

    fun getEveryBodysText(): String

    fun getTimeText(): String

    /**
     * In DefaultFormPlannerView, a resId of 0 hides the information text.
     */
    fun setTextInformation(resId: Int)

    fun initRequest()

    fun finishRequest()

    fun setOnCancelClicked(action: () -> Unit)

    fun showKindOfTable()

    fun hideKindOfTable()

    fun setPromotersMode(show: Boolean)

    fun setEnableFields(enabled: Boolean)

    fun setOnKindOfTableClicked(spinnerOptions: ArrayList<String>, action: (selected: Int) -> Unit)

    fun setTextKindTable(text: String)

    fun setOnNextClicked(action: () -> Unit)

    fun showError(resId: Int)

    fun showError(resId: Int, description: Int, action: () -> Unit)

    fun clearForm()

    fun showDateAndTime()

    fun showRestaurantMode()
}
