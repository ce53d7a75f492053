/*
 * Shared base for activities. onCreate keeps the screen on, makes the status bar transparent and
 * builds an image picker. Each resume, except on the splash screen, subscribes to RxBus
 * notification and location events, binds LocationService and shows stored AlertNotification
 * records from Realm as dialogs, one at a time. Each record is deleted once handled, and the next
 * one is then looked up. Location events feed venue checks that can open check-in, status or
 * review bottom sheets; location updates pause while a sheet is open. Subscriptions end in
 * onPause, the service is unbound in onStop and Realm is closed in onDestroy.
 */
package develop.lets.craze.common.base

import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import develop.lets.craze.R
import develop.lets.craze.common.models.AlertNotification
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.utils.bottomSheet.checkIn.BottomSheetCheckIn
import develop.lets.craze.common.utils.bottomSheet.reviews.BottomSheetCreateReview
import develop.lets.craze.common.utils.bottomSheet.status.BottomSheetCreateStatus
import develop.lets.craze.common.utils.bus.EventHideTutorial
import develop.lets.craze.common.utils.bus.EventImageLoaded
import develop.lets.craze.common.utils.bus.EventLocation
import develop.lets.craze.common.utils.bus.EventNotification
import develop.lets.craze.common.utils.bus.EventOpenChats
import develop.lets.craze.common.utils.bus.EventOpenDeals
import develop.lets.craze.common.utils.bus.EventShowTutorial
import develop.lets.craze.common.utils.bus.EventUpdateChat
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.components.StatusBarUtil
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.OnSimpleListDialogActions
import develop.lets.craze.common.utils.dialog.SimpleDialog
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.dialog.instanceSimpleListDialog
import develop.lets.craze.common.utils.easyphotopicker.ChooserType
import develop.lets.craze.common.utils.easyphotopicker.EasyImage
import develop.lets.craze.common.utils.easyphotopicker.MediaFile
import develop.lets.craze.common.utils.easyphotopicker.MediaSource
import develop.lets.craze.common.utils.enums.KindOfTutorial
import develop.lets.craze.common.utils.enums.NotificationType
import develop.lets.craze.common.utils.location.LocationService
import develop.lets.craze.common.utils.notifications.clearAllNotifications
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.common.utils.venue.checkLocationVenuesChange
import develop.lets.craze.common.utils.venue.checkLocationVenuesReviewChange
import develop.lets.craze.common.utils.venue.checkLocationVenuesStateChange
import develop.lets.craze.common.utils.venue.getVenuesTempCount
import develop.lets.craze.modules.chat.ActivityChat
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.splash.SplashActivity
import develop.lets.craze.common.utils.constants.REQUEST_CODE_SETTINGS

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.realm.Realm

/**
 * Implements OnSimpleDialogActions so it can serve as the listener for the permission dialog from
 * openSettings. The shared preference callback it registers has an empty body.
 */
abstract class BaseActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener, OnSimpleDialogActions {

    /**
     * Subscription to EventNotification; null means none is active. onPause resets it to null so
     * the next onResume subscribes again.
     */
    private var disposable: Disposable? = null
    /**
     * Subscription to EventLocation, disposed and set to null in onPause just like the
     * notification subscription.
     */
    private var disposableLocation: Disposable? = null
    /**
     * Opened when the activity is constructed and closed in onDestroy. Used for both the
     * AlertNotification query and the delete transaction.
     */
    private val realm = Realm.getDefaultInstance()

    /**
     * The last alert dialog created. checkAlerts does nothing while it is showing, so at most one
     * alert dialog is on screen.
     */
    private var dialog: SimpleDialog? = null
    private lateinit var prefUtil: PrefUtils
    private lateinit var easyImage: EasyImage

    /**
     * Set when the service connects and cleared when it disconnects. mBound decides whether onStop
     * must call unbindService.
     */
    private var mService: LocationService? = null
    private var mBound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        prefUtil = PrefUtils(this)

        StatusBarUtil.setTransparent(this)

        // Picks a single image from a camera-or-gallery chooser without copying it to the public
        // gallery. The permission flows launch it, and onActivityResult reads its result.
        easyImage = EasyImage.Builder(this)
            .setCopyImagesToPublicGalleryFolder(false)
            .setFolderName(getString(R.string.app_name))
            .setChooserType(ChooserType.CAMERA_AND_GALLERY)
            .allowMultiple(false)
            .build()
    }

    override fun onResume() {
        super.onResume()
        // The splash screen gets no subscriptions, alert checks or service binding. onStop skips
        // it the same way, so nothing is left to release.
        if (this  !is SplashActivity) {
            if (disposable == null) {
                disposable = RxBus.publisher
                    .filter { event -> event is EventNotification }
                    .map { event -> event as EventNotification }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        if (event != null &&
                            (prefUtil.homeVisibility == View.VISIBLE ||
                                    prefUtil.chatVisibility == View.VISIBLE ||
                                    prefUtil.conversationVisibility == View.VISIBLE)) {
                            checkAlerts()
                        }
                    }
            }
            // Subscribes again if the previous subscription is missing or already disposed.
            if (disposableLocation == null || (disposableLocation != null && disposableLocation!!.isDisposed)) {
                disposableLocation = RxBus.publisher
                    .filter { event -> event is EventLocation }
                    .map { event -> event as EventLocation }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        if (event != null) {
                            // Each check receives the matching show function as a callback. A
                            // location change can therefore open a check-in, status or review
                            // sheet for a venue.
                            checkLocationVenuesChange(event.location, ::showCheckIn)
                            checkLocationVenuesStateChange(event.location, ::showCreateStatus)
                            checkLocationVenuesReviewChange(event.location, ::showCreateReview)
                        }
                    }
            }
            // Runs on every resume regardless of the visibility preferences, so records saved
            // while the activity was paused are shown now.
            checkAlerts()
            // Unregistered in onStop. The listener body is empty.
            PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
            bindLocationService()
        }
    }

    /**
     * bindService connects asynchronously. On a fresh bind mService is still null here, so updates
     * are requested in onServiceConnected instead. This call only acts when the service is already
     * connected, as after a bottom sheet is dismissed.
     */
    private fun bindLocationService() {
        bindService(Intent(this, LocationService::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)
        mService?.requestLocationUpdates()
    }

    private val mServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocationService.LocalBinder
            mService = binder.service
            mBound = true
            // Location updates start on connection only if getVenuesTempCount reports at least one
            // stored venue.
            if (getVenuesTempCount() > 0L) mService?.requestLocationUpdates()
        }

        // Clears the references so later calls through mService do nothing and onStop skips
        // unbinding.
        override fun onServiceDisconnected(name: ComponentName?) {
            mService = null
            mBound = false
        }
    }

    /**
     * Location updates stop while the sheet is open. Its dismiss callback binds again and resumes
     * updates.
     */
    fun showCheckIn(venue: Venue) {
        mService?.removeLocationUpdates()
        val modal = BottomSheetCheckIn(venue, object : BottomSheetCheckIn.OnDismissBottomSheet{
            override fun onDismissBottomSheet() {
                bindLocationService()
            }
        })
        modal.show(supportFragmentManager, modal.tag)
    }

    /**
     * Same pause-and-resume pattern as showCheckIn, for the status sheet.
     */
    fun showCreateStatus(venue: Venue) {
        mService?.removeLocationUpdates()
        val modal = BottomSheetCreateStatus(venue, object : BottomSheetCreateStatus.OnDismissBottomSheet{
            override fun onDismissBottomSheet() {
                bindLocationService()
            }
        })
        modal.show(supportFragmentManager, modal.tag)
    }

    /**
     * Same pause-and-resume pattern as showCheckIn, for the review sheet.
     */
    fun showCreateReview(venue: Venue) {
        mService?.removeLocationUpdates()
        val modal = BottomSheetCreateReview(venue, object : BottomSheetCreateReview.OnDismissBottomSheet{
            override fun onDismissBottomSheet() {
                bindLocationService()
            }
        })
        modal.show(supportFragmentManager, modal.tag)
    }

    /**
     * Both subscriptions end here, but the location service stays bound until onStop.
     */
    override fun onPause() {
        super.onPause()
        disposable?.dispose()
        disposableLocation?.dispose()
        disposableLocation = null
        disposable = null
    }

    /**
     * Handles the first stored AlertNotification. NEW_DEAL always shows a dialog. The three chat
     * types show a dialog or open chats, depending on which screens are visible. Accepted and
     * declined requests open chats and delete the record at once. Nothing runs if the activity is
     * finishing or an alert dialog is showing.
     */
    private fun checkAlerts() {
        if (!isFinishing) {
            if (dialog == null || !dialog!!.isShowing) {
                // findFirst returns null on an empty table, and then the record handling below is
                // skipped.
                val alertModel = realm.where(AlertNotification::class.java).findFirst()

                alertModel?.let {
                    // Posted for every record found, whatever its type.
                    RxBus.post(EventUpdateChat())
                    if (it.type == NotificationType.NEW_DEAL.value) {
                        clearAllNotifications(this)
                        showAlertNotification(it.title, it.description,
                            it.photoUrl, it.type,
                            getString(R.string.go), getString(R.string.cancel), it
                        )
                    }  else if (it.type == NotificationType.ANY_OPTION_DEFAULT.value ||
                        it.type == NotificationType.CHAT_NOTIFICATION.value ||
                        it.type == NotificationType.MESSAGE_CHAT.value) {
                        // The dialog path is taken when the chat screen is visible, or when home
                        // is visible and the conversation is GONE. Example: home VISIBLE,
                        // conversation GONE gives a dialog outside ActivityChat.
                        if ((prefUtil.chatVisibility == View.VISIBLE
                                    || (prefUtil.homeVisibility == View.VISIBLE
                                    && prefUtil.conversationVisibility == View.GONE))) {
                            clearAllNotifications(this)
                            if (this !is ActivityChat) {
                                showAlertNotification(it.title, it.description,
                                    it.photoUrl, it.type,
                                    getString(R.string.go), getString(R.string.cancel), it
                                )
                            } else {
                                // Inside ActivityChat no dialog is shown. The record is just
                                // deleted, which triggers the next check.
                                clearNotificationsModel(it)
                            }
                        }
                        // With the conversation visible, chats open directly and the record is
                        // deleted.
                        if (prefUtil.conversationVisibility == View.VISIBLE) {
                            clearAllNotifications(this)
                            evaluateTypeNotification(it.type)
                            clearNotificationsModel(it)
                        }
                    } else if (it.type == NotificationType.DECLINE_REQUEST_TYPE.value ||
                        it.type == NotificationType.ACCEPT_REQUEST_TYPE.value) {
                        evaluateTypeNotification(it.type)
                        clearNotificationsModel(it)
                    }
                }
                // Runs on every pass that gets past the two guards, whether or not a record was
                // found. It turns off the tutorial prompt and hides all tutorials.
                prefUtil.setDontAskAgain(true)
                prefUtil.hideTutorialByKind(KindOfTutorial.ALL)
                HomeActivity.instancedTutorial = true
                RxBus.post(EventHideTutorial(KindOfTutorial.ALL))
            }
        }
    }

    /**
     * Returns at once if "don't ask again" is set. The dialog cannot be cancelled, so one of its
     * three choices must be picked.
     */
    private fun showAlertTutorial() {
        if (prefUtil.isDontAskAgain()) return

        val dialog =  instanceSimpleListDialog(
            this,
            getString(R.string.need_a_little_help),
            getString(R.string.tutorial_description),
            getString(R.string.yes),
            getString(R.string.maybe_later),
            getString(R.string.do_not_ask_me_again),
            object : OnSimpleListDialogActions {
                // Yes: turns on every tutorial, keeps the prompt enabled and posts
                // EventShowTutorial.
                override fun onClickOne(dialog: Dialog) {
                    HomeActivity.instancedTutorial = true
                    prefUtil.setDontAskAgain(false)
                    prefUtil.showAllTutorials()
                    RxBus.post(EventShowTutorial())
                    dialog.dismiss()
                }

                // Maybe later: hides all tutorials but leaves "don't ask again" false, so the
                // prompt can appear again.
                override fun onClickTwo(dialog: Dialog) {
                    HomeActivity.instancedTutorial = true
                    prefUtil.setDontAskAgain(false)
                    prefUtil.hideTutorialByKind(KindOfTutorial.ALL)
                    RxBus.post(EventShowTutorial())
                    dialog.dismiss()                }

                // Don't ask again: stores the flag that makes this method return early from now
                // on.
                override fun onClickThree(dialog: Dialog) {
                    prefUtil.setDontAskAgain(true)
                    HomeActivity.instancedTutorial = true
                    RxBus.post(EventHideTutorial(KindOfTutorial.ALL))
                    dialog.dismiss()                }

            })
        dialog.setCancelable(false)
        // Dismissing this dialog does nothing further.
        dialog.setOnDismissListener { }
        dialog.show()
    }

    /**
     * Chooses the overload that takes an image when photoUrl is not null. Either way, the dismiss
     * listener deletes the record. That runs checkAlerts again, which finds the old dialog no
     * longer showing and can show the next alert.
     */
    private fun showAlertNotification(title: String, description: String, image: String?, type: Int, acceptBtn: String,
                                      cancelBtn: String, alertModel: AlertNotification) {
        if (image != null) {
            dialog = instanceSimpleDialog(this,
                  title,
                  description,
                  image,
                  acceptBtn,
                  cancelBtn,
                  object : OnSimpleDialogActions {
                      // Positive saves the alert's city as the temporary city, then posts the open
                      // event for its type. Negative only lets the dialog close.
                      override fun onClickPositive(dialog: Dialog) { prefUtil.setCityTemp(alertModel.city); evaluateTypeNotification(type) }

                      override fun onClickNegative(dialog: Dialog) {}
                  })
            dialog?.setOnDismissListener { clearNotificationsModel(alertModel) }
            dialog?.show()
        } else {
            dialog =  instanceSimpleDialog(this,
                title,
                description,
                acceptBtn,
                cancelBtn,
                object : OnSimpleDialogActions {
                    override fun onClickPositive(dialog: Dialog) { prefUtil.setCityTemp(alertModel.city); evaluateTypeNotification(type)}

                    override fun onClickNegative(dialog: Dialog) {}
                })
            dialog?.setOnDismissListener { clearNotificationsModel(alertModel) }
            dialog?.show()
        }
    }

    /**
     * Deletes the record in its own transaction, then calls checkAlerts. Handled records are
     * processed one after another until none remain or a dialog is showing. On
     * IllegalStateException any open transaction is cancelled, and no new check runs.
     */
    private fun clearNotificationsModel(alertModel: AlertNotification) {
        try {
            realm.beginTransaction()
            alertModel.deleteFromRealm()
            realm.commitTransaction()
            checkAlerts()
        } catch (e: IllegalStateException) {
            if (realm.isInTransaction) realm.cancelTransaction()
        }
    }

    /**
     * NEW_DEAL maps to EventOpenDeals. The five chat- and request-related types map to
     * EventOpenChats. Any other type posts nothing.
     */
    private fun evaluateTypeNotification(type: Int) {
        when {
            type == NotificationType.NEW_DEAL.value -> RxBus.post(EventOpenDeals())
            type == NotificationType.CHAT_NOTIFICATION.value ||
                    type == NotificationType.ANY_OPTION_DEFAULT.value ||
                    type == NotificationType.DECLINE_REQUEST_TYPE.value ||
                    type == NotificationType.ACCEPT_REQUEST_TYPE.value ||
                    type == NotificationType.MESSAGE_CHAT.value -> RxBus.post(EventOpenChats())
        }
    }

    /**
     * Unbinds before super.onStop and only when a connection was recorded. This avoids unbinding a
     * service that never connected.
     */
    override fun onStop() {
        if (this  !is SplashActivity) {
            if (mBound) {
                unbindService(mServiceConnection)
                mBound = false
            }
            PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
        }
        super.onStop()
    }

    /**
     * Closes the Realm instance opened when the activity was constructed.
     */
    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }

    /**
     * List index 0 is the gallery and 1 is the camera, matching the order of the array.
     */
    fun showSelectOptionDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setItems(arrayOf<CharSequence>(getString(R.string.select_gallery),
                                               getString(R.string.select_camera))
        ) { _, which ->
            when (which) {
                0 -> requestGalleryPermissions()
                1 -> requestCameraPermissions()
            }
        }
        builder.show()
    }

    /**
     * The camera needs camera and storage permissions. All granted opens the camera. A permanent
     * denial offers the settings dialog. Any other denial does nothing.
     */
    private fun requestCameraPermissions() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted())  easyImage.openCameraForImage(this@BaseActivity)
                    else if (report.isAnyPermissionPermanentlyDenied) openSettings(R.string.you_must_give_permissions_to_use_the_camera)
                }

                // The request continues without showing any rationale.
                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                    token.continuePermissionRequest()
                }
            }).withErrorListener { error -> showToast(this, R.string.permissions_denied)
            }.onSameThread().check()
    }

    /**
     * The same flow as the camera, but only storage permissions are requested before the gallery
     * opens.
     */
    private fun requestGalleryPermissions() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted())  easyImage.openGallery(this@BaseActivity)
                    else if (report.isAnyPermissionPermanentlyDenied) openSettings(R.string.you_must_give_permissions_to_use_the_gallery)
                }

                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                    token.continuePermissionRequest()
                }
            }).withErrorListener { error -> showToast(this, R.string.permissions_denied)
            }.onSameThread().check()
    }

    /**
     * Every result is passed to the image picker. Only the first picked file's path is posted as
     * EventImageLoaded, and empty results, cancellations and errors post nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(requestCode, resultCode, data, this, object : EasyImage.Callbacks {
            override fun onMediaFilesPicked(imageFiles: Array<out MediaFile>, source: MediaSource) {
                if (imageFiles.isNotEmpty()) {
                    val path = imageFiles[0].file.path
                    RxBus.post(EventImageLoaded(path))
                }
            }
            override fun onCanceled(source: MediaSource) {}
            override fun onImagePickerError(error: Throwable, source: MediaSource) {}
        })
    }

    /**
     * Passes this activity as the listener, so the positive button reaches onClickPositive below.
     */
    fun openSettings(resId: Int) {
        instanceSimpleDialog(
            this,
            getString(R.string.required_permissions),
            getString(resId),
            getString(R.string.settings),
            getString(R.string.cancel),
            this
        ).show()
    }

    override fun onClickPositive(dialog: Dialog) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI with this app's package name points the settings screen at this app's
        // detail page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, REQUEST_CODE_SETTINGS)
    }

    override fun onClickNegative(dialog: Dialog) { }
    /**
     * Registered in onResume but has an empty body, so preference changes have no effect here.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, s: String) { }
}
