/*
 * Handles navigation from the splash screen. showHome starts HomeActivity and closes the splash
 * activity. openSettings shows a simple dialog with a title about required permissions and a
 * message built from the given string resource. The wireframe is also the dialog's listener, so a
 * positive click opens the system details screen for this app, with the result sent back under
 * REQUEST_CODE_SETTINGS.
 */
package develop.lets.craze.modules.splash.wireframe

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import develop.lets.craze.R
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.splash.SplashActivity
import develop.lets.craze.common.utils.constants.REQUEST_CODE_SETTINGS

class DefaultSplashWireframe(
    private val activity: SplashActivity
) : SplashWireframe, OnSimpleDialogActions {

    /* SplashWireframe */

    override fun showHome() {
        // finish runs right after the start call, so the splash activity is closed and Back does
        // not return to it.
        activity.startActivity(Intent(activity, HomeActivity::class.java)).apply {
            activity.finish()
        }
    }

    override fun openSettings(resId: Int) {
        instanceSimpleDialog(
            context = activity,
            title = activity.getString(R.string.required_permissions),
            description = activity.getString(resId),
            positive = activity.getString(R.string.settings),
            negative = activity.getString(R.string.cancel),
            listener = this
        ).show()
    }

    /* OnSimpleDialogActions */

    override fun onClickPositive(dialog: Dialog) {
        // The package URI built from activity.packageName points the settings screen at this app's
        // own details page.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )

        // The result comes back to the splash activity's onActivityResult with
        // REQUEST_CODE_SETTINGS as its request code.
        activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS)
    }

    override fun onClickNegative(dialog: Dialog) {}
}
