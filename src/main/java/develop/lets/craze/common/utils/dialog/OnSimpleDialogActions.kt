/*
 * Receives SimpleDialog button clicks, each passing the dialog before it dismisses itself.
 */
package develop.lets.craze.common.utils.dialog

import android.app.Dialog

interface OnSimpleDialogActions {
    fun onClickPositive(dialog: Dialog)
    fun onClickNegative(dialog: Dialog)
}
