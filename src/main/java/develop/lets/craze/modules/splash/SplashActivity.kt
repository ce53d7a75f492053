/*
 * Holds app start-up behind a remote version check and a permission request before handing control
 * to the presenter. Each time the screen starts, Firebase Remote Config is fetched. On success,
 * the JSON under VERSION_CODE_KEY is parsed with Gson and checked against the current version.
 * That leads to a maintenance dialog, a forced or optional update dialog, or straight to
 * requestPermissions, and presenter.getData() runs only once every requested permission is
 * granted. All dialogs share the single dialog field, so onPause can dismiss whichever one is
 * showing.
 */
package develop.lets.craze.modules.splash

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import develop.lets.craze.R
import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.common.models.AppVersion
import develop.lets.craze.common.models.OSModel
import develop.lets.craze.common.utils.data.GetVersionCode
import develop.lets.craze.common.utils.data.isOlderVersion
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.SimpleDialog
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.notifications.clearAllNotifications
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.splash.core.presenter.SplashPresenter
import develop.lets.craze.modules.splash.core.view.SplashView

import javax.inject.Inject

/**
 * Remote config key holding the app version data
 */
private const val VERSION_CODE_KEY = "check_current_version"

/**
 * onFinishVersionRequest is the common exit of the version check, reached from checkForUpdate and
 * from the optional-update dialog's close button.
 */
class SplashActivity : BaseActivity(), GetVersionCode.OnVersionRequest {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var view: SplashView

    /**
     * Holds the dialog shown most recently; each launcher overwrites it, and onPause reads it to
     * dismiss a visible one.
     */
    private var dialog: SimpleDialog? = null

    /**
     * Process-wide Remote Config instance, so the values fetched and activated below are the ones
     * getString later reads.
     */
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before presenter and view are touched, since reading either
        // lateinit field earlier throws UninitializedPropertyAccessException.
        MyApp.injector.inject(this)
        setContentView(view.getView())
        presenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        clearAllNotifications(this)
    }

    /**
     * Get data of version on firebase
     */
    private fun fetchFirebaseData() {
        // The listener runs asynchronously; a failed fetch does nothing, leaving the splash
        // without a version check or permission request until the next onStart.
        mFirebaseRemoteConfig.fetch()
            .addOnCompleteListener(object : OnCompleteListener<Void> {
                override fun onComplete(task: Task<Void>) {
                    if (task.isSuccessful) {
                        mFirebaseRemoteConfig.activate()
                        /* task successful . Activate the remote config
                        and check the version*/
                        checkForUpdate()
                    }
                }

            })

    }

    /**
     * Check if there is an updated version of this APP
     */
    private fun checkForUpdate() {

        // Remote Config returns an empty string for a missing key, so an absent value ends the
        // flow here, with no dialog and no permission request.
        val versionData: String = mFirebaseRemoteConfig.getString(VERSION_CODE_KEY)

        if (!versionData.isNullOrEmpty()) {
            val appVersion: AppVersion = Gson().fromJson(versionData, AppVersion::class.java)
            // A null osModel likewise ends the flow without any dialog or permission request.
            val osModel: OSModel? = appVersion.osModel
            if (osModel != null) {
                // When enabled is false the app is treated as closed, and the maintenance dialog
                // replaces all version logic.
                if (osModel.enabled) {
                    // Versions are compared part by part, so 1.2.10 is below 1.10.2.
                    val latestVersion: String = osModel.latest
                    val minimumVersion = osModel.minimum
                    val currentVersion = "1.10.2"
                    if (osModel.forceUpdate) {
                        // The forced dialog appears when isOlderVersion holds for current against
                        // minimum, or for latest against current; for example, a minimum of 1.11.0
                        // forces it for 1.10.2. Otherwise, current against latest only offers the
                        // optional prompt.
                        if (isOlderVersion(currentVersion, minimumVersion) || isOlderVersion(latestVersion, currentVersion)) {// App update required
                            onFinishVersionRequest(true)
                        } else if (isOlderVersion(currentVersion, latestVersion)) {
                            launchNotForcedAlertVersionDialog()
                        } else {//No app update required
                            onFinishVersionRequest(false)
                        }
                    } else {//No hay update forzoso
                        // Without forceUpdate, latest and minimum are ignored and the flow goes
                        // straight to permissions.
                        onFinishVersionRequest(false)
                    }
                } else {
                    // An empty title or message from the config falls back to local string
                    // resources.
                    val title = if (osModel.title.isNotEmpty()) osModel.title else {
                        getString(R.string.sorry)
                    }
                    val description = if (osModel.message.isNotEmpty()) osModel.message else {
                        getString(R.string.maintenance_description)
                    }
                    launchNotAvailableAppDialog(
                        title,
                        description
                    )
                }
            }
        }
    }

    /**
     * Show some dialog stating the APP is not available
     * @param title Title of the dialog
     * @param description description of the dialog
     */
    private fun launchNotAvailableAppDialog(title: String, description: String) {

        dialog = instanceSimpleDialog(
            this,
            title,
            description,
            getString(R.string.ok),
            null, object : OnSimpleDialogActions {
                // OK dismisses and finishes the activity, so the app cannot be entered while
                // disabled; no negative text is passed, and onClickNegative does nothing.
                override fun onClickPositive(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                }

                override fun onClickNegative(dialog: Dialog) {

                }

            }
        )

        // Not cancelable, so a back press or outside touch cannot skip the choice; the other
        // dialogs below do the same for the same reason.
        dialog?.setCancelable(false)
        dialog?.show()

    }

    /**
     * Show the dialog if app needs version update
     */
    private fun launchNotForcedAlertVersionDialog() {

        dialog = instanceSimpleDialog(
            this,
            getString(R.string.update_available),
            getString(R.string.mandatory_update_required),
            getString(R.string.update),
            getString(R.string.close), object : OnSimpleDialogActions {
                override fun onClickPositive(dialog: Dialog) {
                    dialog.dismiss()
                    // Update opens the store without finishing; returning triggers onStart, which
                    // fetches and checks again.
                    goToPlayStore()
                }

                override fun onClickNegative(dialog: Dialog) {
                    dialog.dismiss()
                    // Close skips the optional update and continues to the permission request.
                    onFinishVersionRequest(false)
                }

            }
        )

        dialog?.setCancelable(false)
        dialog?.show()

    }

    /**
     * Method that is launched when finishing the alert version
     */
    override fun onFinishVersionRequest(versionAvailable: Boolean) {
        // true means an update is mandatory: Update opens the store, Close finishes the activity,
        // and false continues to permissions.
        if (versionAvailable) {
            dialog = instanceSimpleDialog(
                this,
                getString(R.string.update_available),
                getString(R.string.mandatory_update_required),
                getString(R.string.update),
                getString(R.string.close), object : OnSimpleDialogActions {
                    override fun onClickPositive(dialog: Dialog) {
                        dialog.dismiss()
                        goToPlayStore()
                    }

                    override fun onClickNegative(dialog: Dialog) {
                        dialog.dismiss()
                        finish()
                    }

                }
            )
            dialog?.setCancelable(false)
            dialog?.show()
        } else {
            requestPermissions()
        }
    }

    override fun onStart() {
        super.onStart()
        // Fetching here rather than in onCreate repeats the whole check each time the screen
        // returns, for example from the store or system settings, and rebuilds any dialog that
        // onPause dismissed.
        fetchFirebaseData()
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps a dialog from staying attached to a window that is going away;
        // onStart shows it again later.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

    private fun goToPlayStore() {
        val appPackageName = packageName
        // The market URI opens the store app; if no activity handles it, ActivityNotFoundException
        // falls back to the store web page.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Check and validate app permission to use app:
     * camera
     * record audio
     * write and read external storage
     * coarse location
     * fine location
     */
    private fun requestPermissions() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Only the all-granted case proceeds; a denial that is not permanent does
                    // nothing, and the splash waits until the next onStart asks again.
                    if (report.areAllPermissionsGranted()) {
                        presenter.getData()
                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        // Permanently denied permissions cannot be requested again, so this
                        // message goes to presenter.openSettings.
                        presenter.openSettings(R.string.you_must_give_permissions_to_continue)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing any rationale.
                    token.continuePermissionRequest()
                }
            }).withErrorListener {
                // Called when Dexter reports an error during the request, showing only a toast.
                showToast(this, R.string.permissions_denied)
            }
            .onSameThread()
            .check()
    }

    override fun onDestroy() {
        // The presenter is released before the superclass tears down the activity.
        presenter.onDestroy()
        super.onDestroy()
    }
}
