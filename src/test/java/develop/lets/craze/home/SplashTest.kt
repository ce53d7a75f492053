/*
 * Starts the app through the splash under different Remote Config answers, permission results and
 * saved sessions, and checks where the start ends: home, a finished splash or the settings screen.
 * remoteConfig writes a temporary JSON file and points the remote.config system property at it,
 * and version builds the object stored inside that file. AppRun starts the splash and follows the
 * activities it launches, and the stub backend's store records what reached it.
 */
package develop.lets.craze.home

import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.DexterActivity
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.Ui
import develop.lets.craze.common.models.ImageConfig
import develop.lets.craze.modules.home.HomeActivity
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.Store
import java.io.File

/** The splash's Remote Config version check, the permissions, then home. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private val config: String? = System.getProperty("remote.config")

    @After
    fun restoreConfig() {
        if (config == null) System.clearProperty("remote.config") else System.setProperty("remote.config", config)
    }

    /** Points Remote Config at a file whose check_current_version holds [android]. */
    private fun remoteConfig(android: String) {
        // The version object is escaped so it can be stored as a string value: {"android":{...}}
        // becomes {\"android\":{...}} inside "check_current_version".
        val version = "{\"android\":$android}".replace("\"", "\\\"")
        // The temporary file is removed when the JVM exits.
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        file.writeText("{\"check_current_version\": \"$version\"}")
        System.setProperty("remote.config", file.absolutePath)
    }

    private fun version(enabled: Boolean, force: Boolean, latest: String, minimum: String, title: String = "") =
        "{\"enabled\":$enabled,\"forceUpdate\":$force,\"latest\":\"$latest\",\"minimum\":\"$minimum\"," +
            "\"message\":\"\",\"title\":\"$title\"}"

    @Test
    fun startRegistersDeviceLoadsImagesAndReachesHome() {
        Ui.home()
        val token = FirebaseMessaging.getInstance().token.result
        // Device registration with the messaging token is asynchronous, so the check polls.
        assertTrue(AppRun.idle(5000) { Backend.store().devices.any { it.get("deviceToken").asString == token } })
        // Every background image in the store must be cached in Realm.
        assertEquals(Backend.store().backgroundImages.size,
            Realm.getDefaultInstance().where(ImageConfig::class.java).findAll().size)
    }

    @Test
    fun startWithASavedUserUpdatesItsDeviceAndSignsInToFirebase() {
        Ui.signIn(Ui.home(), "mike@craze.test", "secret123")
        // Clears the store and the Firebase sign-in but keeps the user saved in preferences, so
        // the restart alone must register the device again and sign in to Firebase.
        Backend.reset()
        FirebaseAuth.getInstance().signOut()
        AppRun.start()
        AppRun.follow(HomeActivity::class.java)
        // singleOrNull requires exactly one device after the reset, and it must carry the saved
        // user's name.
        assertTrue(AppRun.idle(5000) { Backend.store().devices.singleOrNull()?.let { Store.str(it, "username") } == "mike" })
        assertNotNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun mandatoryUpdateAndDisabledAppStopTheStart() {
        // Starts only the backend, without reaching home, so the splash under test is the first
        // one started.
        Backend.start()
        // Below the minimum: the update is mandatory and closing it ends the splash.
        remoteConfig(version(true, true, "1.12.0", "1.11.0"))
        var splash = AppRun.start()
        AppRun.idle(500)
        assertEquals(AppRun.app.getString(R.string.update_available), Ui.dialogTitle())
        Ui.dialog().findViewById<View>(R.id.btnCancel).performClick()
        // Cancel on the mandatory update finishes the splash.
        assertTrue(splash.isFinishing)
        // Disabled: the remote title, the local maintenance text, and OK ends the splash.
        remoteConfig(version(false, false, "1.10.2", "1.10.2", "Closed tonight"))
        splash = AppRun.start()
        AppRun.idle(500)
        // The title comes from the config, while the description comes from local resources.
        assertEquals("Closed tonight", Ui.dialogTitle())
        assertEquals(AppRun.app.getString(R.string.maintenance_description),
            Ui.dialog().findViewById<android.widget.TextView>(R.id.txtDescription).text.toString())
        Ui.dialog().findViewById<View>(R.id.btnAccept).performClick()
        assertTrue(splash.isFinishing)
        // For a second after OK, no home activity may be queued.
        assertFalse(AppRun.idle(1000) { shadowOf(AppRun.app).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name })
    }

    @Test
    fun optionalUpdateCanBeClosedToContinueHome() {
        Backend.start()
        // forceUpdate is true here as well, but the minimum is met, and Cancel lets the splash
        // carry on to home.
        remoteConfig(version(true, true, "1.11.0", "1.0.0"))
        val splash = AppRun.start()
        AppRun.idle(500)
        assertEquals(AppRun.app.getString(R.string.update_available), Ui.dialogTitle())
        Ui.dialog().findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(splash.isFinishing)
        AppRun.follow(HomeActivity::class.java)
    }

    @Test
    fun versionsCompareByPartsAndAnOfflineStartStillReachesHome() {
        // 1.2.10 is below the app's 1.10.2, though its digits read higher
        remoteConfig(version(true, true, "1.10.2", "1.2.10"))
        // online = false starts the app without network access, and it must still reach home.
        AppRun.start(online = false)
        // The cities can't load either: home offers to reload them
        Ui.view<View>(AppRun.follow(HomeActivity::class.java), R.id.btnReload)
    }

    @Test
    fun permanentlyDeniedPermissionOffersSettings() {
        // grant = false routes the permission request through Dexter's activity.
        AppRun.start(grant = false)
        val dexter = AppRun.follow(DexterActivity::class.java)
        val asked = shadowOf(dexter).lastRequestedPermission
        // Every requested permission is answered as denied.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        AppRun.idle(500)
        assertEquals(AppRun.app.getString(R.string.required_permissions), Ui.dialogTitle())
        Ui.dialog().findViewById<View>(R.id.btnAccept).performClick()
        // Accepting the dialog opens the app-details settings, which is the next activity started.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(AppRun.app).nextStartedActivity?.action)
    }
}
