/*
 * Drives each side-menu panel through its forms and checks both the screen and the stub backend's
 * store. Panels are opened with Ui.menuPanel, fields are filled with Ui.type, and outcomes are
 * checked with Ui.toast, dialog titles, PrefUtils or Realm. Form tests walk the validation in
 * order, one bad value at a time, so each expected message shows that the earlier checks passed.
 * Store counts and lists prove that refused forms sent nothing.
 */
package develop.lets.craze.home

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.Ui
import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.profile.ActivityEditProfile
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.backend.Store.str

/** The side menu's sign up, sign in, reset password, sign out, profile and help panels. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    private fun openSignUp(home: HomeActivity): View {
        Ui.click(Ui.menuPanel(home, R.id.authLayout), R.id.txtSignUp)
        // The sign-up form lives inside home, so it is looked up there after the menu link is
        // tapped.
        return home.findViewById(R.id.signUpLayout)
    }

    /** Types the form; the birthday comes from the date picker. */
    private fun fillSignUp(form: View, email: String, username: String, password: String, repeat: String) {
        Ui.type(form, R.id.edtFirstName, "Nina")
        Ui.type(form, R.id.edtLastName, "Night")
        // The birthday is not typed: tapping it opens a DatePickerDialog, which is picked up as
        // the latest dialog shown.
        Ui.click(form, R.id.txtBirthday)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // updateDate takes a zero-based month, so 4 is May and the date is 17 May 1998.
            updateDate(1998, 4, 17)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // A short idle lets the chosen date reach the form before typing continues.
        AppRun.idle(200)
        Ui.type(form, R.id.edtEmail, email)
        Ui.type(form, R.id.edtUsername, username)
        Ui.type(form, R.id.edtPassword, password)
        Ui.type(form, R.id.edtConfirmPassword, repeat)
    }

    @Test
    fun signUpRegistersTheUserAndMovesToSignIn() {
        val home = Ui.home()
        val form = openSignUp(home)
        fillSignUp(form, "nina@craze.test", "nina", "night123", "night123")
        Ui.click(form, R.id.btnSignUp)
        Ui.toast(R.string.sign_up_success)
        // The stub store keeps the new user under its username, with the password exactly as
        // typed.
        val user = Backend.store().userByName("nina")
        assertEquals("nina@craze.test", str(user, "email"))
        assertEquals("night123", str(user, "password"))
        assertEquals("Nina", str(user, "firstName"))
        // Only the presence of a birthday is checked, not its format.
        assertTrue(str(user, "birthday").isNotEmpty())
        // Success switches the menu to the sign-in panel.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.signInLayout).visibility)
    }

    @Test
    fun signUpChecksTheFormAndRefusesATakenAccount() {
        val home = Ui.home()
        val form = openSignUp(home)
        // The count is taken before any attempt; none of the refusals below may add a user.
        val users = Backend.store().users.size
        Ui.click(form, R.id.btnSignUp)
        Ui.toast(R.string.fill_all_fields)
        // An address without @ fails once every field is filled.
        fillSignUp(form, "nina.craze.test", "nina", "night123", "night123")
        Ui.click(form, R.id.btnSignUp)
        Ui.toast(R.string.insert_correct_email)
        // The two passwords differ by a single character.
        fillSignUp(form, "nina@craze.test", "nina", "night123", "night124")
        Ui.click(form, R.id.btnSignUp)
        Ui.toast(R.string.passwords_must_be_equals)
        // A valid form for an account the seed already holds passes the local checks, and the
        // backend's refusal shows sign_up_error.
        fillSignUp(form, "mike@craze.test", "mike", "night123", "night123")
        Ui.click(form, R.id.btnSignUp)
        Ui.toast(R.string.sign_up_error)
        assertEquals(users, Backend.store().users.size)
        // The sign-up form stays open after every refusal.
        assertEquals(View.VISIBLE, form.visibility)
    }

    @Test
    fun signInSavesTheSessionAssociatesTheDeviceAndShowsTheUser() {
        val home = Ui.home()
        Ui.signIn(home, "mike@craze.test", "secret123")
        val prefs = PrefUtils(AppRun.app)
        // The store maps the saved token to the signed-in user's id, so the same token was opened
        // on the backend and saved locally.
        assertEquals(2L, Backend.store().sessions[prefs.getToken()])
        assertEquals("mike", prefs.getUserData()?.username)
        val token = FirebaseMessaging.getInstance().token.result
        // The device is linked to the username only after sign-in completes, and asynchronously,
        // hence the wait.
        assertTrue(AppRun.idle(5000) {
            Backend.store().devices.any { str(it, "deviceToken") == token && str(it, "username") == "mike" }
        })
        val auth = home.findViewById<View>(R.id.authLayout)
        assertEquals("mike", auth.findViewById<TextView>(R.id.txtUserName).text.toString())
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.contentUserInfo).visibility)
    }

    @Test
    fun signInRefusesEmptyFieldsAndAWrongPassword() {
        val home = Ui.home()
        Ui.click(Ui.menuPanel(home, R.id.authLayout), R.id.txtLogin)
        val form = home.findViewById<View>(R.id.signInLayout)
        // With both fields empty, the form is refused first.
        Ui.click(form, R.id.btnLogin)
        Ui.toast(R.string.fill_all_fields)
        Ui.type(form, R.id.edtUsername, "mike@craze.test")
        Ui.type(form, R.id.edtPassword, "wrong")
        Ui.click(form, R.id.btnLogin)
        Ui.toast(R.string.login_error)
        // Nothing is saved after the wrong password.
        assertEquals("", PrefUtils(AppRun.app).getToken())
        assertNull(PrefUtils(AppRun.app).getUserData())
        assertEquals(View.VISIBLE, form.visibility)
    }

    @Test
    fun resetPasswordChecksTheEmailAndSendsAKnownOne() {
        val home = Ui.home()
        Ui.click(Ui.menuPanel(home, R.id.authLayout), R.id.txtLogin)
        Ui.click(home.findViewById(R.id.signInLayout), R.id.txtForgotPassword)
        val form = home.findViewById<View>(R.id.resetPasswordLayout)
        // The cases are ordered empty, malformed, unknown and then known, so each message shows
        // that the earlier checks passed.
        val cases = listOf("" to R.string.insert_email_fields, "sara.insider" to R.string.insert_correct_email,
            "nobody@craze.test" to R.string.email_not_registered, "sara@craze.test" to R.string.email_was_sent)
        for ((email, message) in cases) {
            Ui.type(form, R.id.edtEmail, email)
            Ui.click(form, R.id.btnResetPassword)
            Ui.toast(message)
        }
        // Only the known address reaches the store, under its "mail" key.
        assertEquals(listOf("sara@craze.test"), Backend.store().passwordResets.map { str(it, "mail") })
        // Once the email is sent, the menu returns to the sign-in panel.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.signInLayout).visibility)
    }

    @Test
    fun signOutClearsTheSessionButKeepsTheCityAndUnlinksTheDevice() {
        val home = Ui.homeInMiami()
        Ui.signIn(home, "mike@craze.test", "secret123")
        val realm = Realm.getDefaultInstance()
        // Waiting until conversations appear in Realm proves they were saved, so their absence
        // later shows that sign-out wiped them.
        assertTrue(AppRun.idle(5000) { realm.where(ConversationData::class.java).findAll().isNotEmpty() })
        Ui.click(Ui.menuPanel(home, R.id.authLayout), R.id.txtSignOut)
        assertEquals(Ui.string(R.string.sign_out_title), Ui.dialogTitle())
        Ui.dialog().findViewById<View>(R.id.btnAccept).performClick()
        val prefs = PrefUtils(AppRun.app)
        assertEquals("", prefs.getToken())
        assertNull(prefs.getUserData())
        // The chosen city survives sign-out, while the token and the user are cleared.
        assertEquals("Miami", prefs.getCityTemp()?.name)
        assertTrue(realm.where(ConversationData::class.java).findAll().isEmpty())
        assertTrue(realm.where(Party::class.java).findAll().isEmpty())
        // Devices stay registered but lose their username, and Firebase Auth's user is cleared.
        // Both happen asynchronously, hence the wait.
        assertTrue(AppRun.idle(5000) {
            FirebaseAuth.getInstance().currentUser == null && Backend.store().devices.isNotEmpty() &&
                Backend.store().devices.all { str(it, "username") == null }
        })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.contentUnauthorized).visibility)
    }

    @Test
    fun profilePanelShowsTheSavedUserAndEditImageOpensTheEditor() {
        val home = Ui.home()
        Ui.signIn(home, "sara@craze.test", "secret123")
        Ui.click(Ui.menuPanel(home, R.id.authLayout), R.id.contentMyProfile)
        val profile = home.findViewById<View>(R.id.profileLayout)
        assertEquals(View.VISIBLE, profile.visibility)
        assertEquals("sara", profile.findViewById<TextView>(R.id.txtUsername).text.toString())
        // These labels come from formatted strings, so the expected text is built the same way.
        assertEquals(Ui.string(R.string.first_name_content, "Sara"), profile.findViewById<TextView>(R.id.txtFirstName).text.toString())
        assertEquals(Ui.string(R.string.email_content, "sara@craze.test"), profile.findViewById<TextView>(R.id.txtEmail).text.toString())
        Ui.click(profile, R.id.txtEditImage)
        // nextStartedActivity removes one intent per call and returns null when none are left, so
        // generateSequence drains them all and any of them may be the editor.
        val started = generateSequence { shadowOf(AppRun.app).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == ActivityEditProfile::class.java.name })
    }

    @Test
    fun helpChecksTheFormThenSendsItAndThanks() {
        val home = Ui.home()
        Ui.click(Ui.menuPanel(home, R.id.authLayout), R.id.contentHelp)
        val form = home.findViewById<View>(R.id.helpLayout)
        // With every field empty, the form is refused first.
        Ui.click(form, R.id.btnSend)
        Ui.toast(R.string.fill_all_fields)
        Ui.type(form, R.id.edtFirstName, "Nina")
        Ui.type(form, R.id.edtLastName, "Night")
        Ui.type(form, R.id.edtEmail, "nina.craze.test")
        // The email and the nine-digit phone are both bad, and the email is reported first.
        Ui.type(form, R.id.edtPhone, "305555010")
        Ui.type(form, R.id.edtMessage, "The map does not load")
        Ui.click(form, R.id.btnSend)
        Ui.toast(R.string.insert_correct_email)
        Ui.type(form, R.id.edtEmail, "nina@craze.test")
        Ui.click(form, R.id.btnSend)
        // Fixing the email brings up the phone error, and nothing has been stored yet.
        Ui.toast(R.string.phone_number_should_have_more_than_ten_digits)
        assertTrue(Backend.store().helps.isEmpty())
        Ui.type(form, R.id.edtPhone, "3055550100")
        Ui.click(form, R.id.btnSend)
        // A ten-digit phone lets the form go, and a thank-you dialog confirms it.
        assertTrue(AppRun.idle(5000) { Ui.dialogTitle() == Ui.string(R.string.thank_you) })
        val help = Backend.store().helps.single()
        assertEquals("nina@craze.test", str(help, "email"))
        assertEquals("3055550100", str(help, "phone"))
        assertEquals("The map does not load", str(help, "message"))
        // After sending, the menu returns to its auth panel.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.authLayout).visibility)
    }
}
