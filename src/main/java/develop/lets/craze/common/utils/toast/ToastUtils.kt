/*
 * Shows a short Android toast from either a string resource id or a plain string.
 */
package develop.lets.craze.common.utils.toast

import android.content.Context
import android.widget.Toast

fun showToast(context: Context, resMsg: Int) {
    val msg = context.getString(resMsg)
    showToast(context, msg)
}

fun showToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
