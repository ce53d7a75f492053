package develop.lets.craze.deals

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.Ui
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.network.api.ApiClient
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.requests.LoginRequest
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.HomeActivity

/** Test helpers of this area: a user and a city saved as the app saves them, and screen readers. */
object Session {
    private val api get() = ApiClient.getClient(AppRun.app).create(ApiService::class.java)

    /** Saves the token and user the way the app's sign-in does, from the backend's login. */
    fun login(email: String, password: String = "secret123"): UserData {
        val prefs = PrefUtils(AppRun.app)
        val token = api.loginUser(LoginRequest(email, password)).blockingGet().token
        prefs.setToken(token)
        val r = api.getUserByToken(token).blockingGet()
        val user = UserData(r.birthday, r.email, r.firstName, r.id, r.image, r.imageContentType, r.lastName,
            r.username, r.userType, r.isDriver, r.stars)
        prefs.setUserData(user)
        return user
    }

    /** A fresh backend, the app up to home, and Miami chosen on the city screen, signed in as [email] if [user]. */
    fun home(user: Boolean, email: String = "mike@craze.test"): HomeActivity = Ui.homeInMiami { if (user) login(email) }

    /** The dialog fragment (bottom sheet) of [type] on screen, searched through every fragment manager. */
    fun <T : DialogFragment> sheet(activity: FragmentActivity, type: Class<T>): T? {
        fun search(fm: androidx.fragment.app.FragmentManager): T? = fm.fragments.firstNotNullOfOrNull {
            if (type.isInstance(it) && it.isAdded) type.cast(it) else search(it.childFragmentManager)
        }
        return search(activity.supportFragmentManager)
    }

    /** The item view of [rv] that shows [text], scrolled into view. */
    fun row(rv: androidx.recyclerview.widget.RecyclerView, text: String): View {
        for (i in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(i)
            AppRun.idle(200)
            val v = rv.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (text in Ui.texts(v)) return v
        }
        error("no row shows $text")
    }

    val youMustLogIn get() = Ui.string(R.string.you_must_log_in)
}
