/*
 * Callback contract with one no-argument method that signals a dismissal.
 */
package develop.lets.craze.common.utils.dialog

interface OnDismissGeneral {
    fun onDismiss()
}
