package develop.lets.craze.city

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.models.VenueTemp
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.common.utils.bus.RxBus
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend

/** Steps of the city / parties / map screens as a user takes them. */
object CityRun {

    /**
     * Fresh backend data, no venues or parties left in Realm from an earlier test, and an event bus with no
     * subscribers: activities earlier tests left resumed would otherwise answer this test's events.
     */
    fun reset() {
        val subject = field(RxBus, "subject")!!
        @Suppress("UNCHECKED_CAST")
        (field(field(subject, "actual")!!, "subscribers") as AtomicReference<Any?>).set(field(null, "EMPTY", PublishSubject::class.java))
        Backend.start()
        Backend.reset()
        Realm.getDefaultInstance().run {
            beginTransaction()
            delete(VenueTemp::class.java)
            delete(Party::class.java)
            commitTransaction()
        }
    }

    /** Starts the app and follows it to HomeActivity, keeping HomeActivity's controller (to pause / resume it). */
    fun home(): ActivityController<HomeActivity> {
        AppRun.start()
        val shadow = shadowOf(AppRun.app)
        var home: ActivityController<HomeActivity>? = null
        AppRun.idle(10000) {
            val next = shadow.nextStartedActivity
            if (next?.component?.className == HomeActivity::class.java.name) {
                home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
            } else if (next?.component != null) AppRun.launch(next)
            home != null
        }
        return home ?: error("HomeActivity not reached")
    }

    /** Signs in through the side menu. */
    fun login(home: HomeActivity, email: String = "mike@craze.test", password: String = "secret123") {
        home.findViewById<View>(R.id.btnMenu).performClick()
        home.findViewById<View>(R.id.txtLogin).performClick()
        home.findViewById<EditText>(R.id.edtUsername).setText(email)
        home.findViewById<EditText>(R.id.edtPassword).setText(password)
        home.findViewById<View>(R.id.btnLogin).performClick()
        assertTrue("login", AppRun.idle(10000) { PrefUtils(home).getUserData() != null })
    }

    /** The page of [type] whose title reads [title], once the pager has made it. */
    fun page(home: HomeActivity, type: Class<out Fragment>, title: String): Fragment {
        var page: Fragment? = null
        AppRun.idle(10000) {
            page = home.supportFragmentManager.fragments.firstOrNull {
                type.isInstance(it) && it.view?.findViewById<TextView>(R.id.txtTitle)?.text?.toString() == title
            }
            page != null
        }
        return page ?: error("no page $title")
    }

    /** Taps the page's card. */
    fun open(home: HomeActivity, type: Class<out Fragment>, title: String) {
        page(home, type, title).requireView().findViewById<View>(R.id.contentClickable).performClick()
        AppRun.idle(300)
    }

    private fun field(owner: Any?, name: String, type: Class<*> = owner!!.javaClass): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    inline fun <reified T : Fragment> HomeActivity.find(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    inline fun <reified T : Fragment> HomeActivity.await(millis: Long = 10000): T {
        AppRun.idle(millis) { find<T>() != null }
        return find<T>() ?: error("${T::class.java.simpleName} not shown")
    }
}
