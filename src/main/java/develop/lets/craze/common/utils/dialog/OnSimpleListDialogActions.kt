/*
 * Receives SimpleListDialog's three button clicks, each called before the dialog dismisses.
 */
package develop.lets.craze.common.utils.dialog

import android.app.Dialog

interface OnSimpleListDialogActions {
    fun onClickOne(dialog: Dialog)
    fun onClickTwo(dialog: Dialog)
    fun onClickThree(dialog: Dialog)
}
