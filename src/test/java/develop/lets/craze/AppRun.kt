package develop.lets.craze

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.modules.splash.SplashActivity
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs the app as the host does: the backend replacement, MyApp, then the launcher activity and every
 * activity it starts in turn. Background work (Retrofit, Rx) runs for real; the main looper is idled
 * while waiting for it.
 */
object AppRun {
    val app: Application get() = RuntimeEnvironment.getApplication()

    val permissions = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    )

    /** Idles the main looper until [done] holds or [millis] pass; returns whether it held. */
    fun idle(millis: Long = 3000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Creates, starts and resumes the activity that [intent] names. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
    }

    /** The controller of [activity], to pause, stop or resume it as the host does. */
    fun controller(activity: Activity): ActivityController<out Activity> = controllers.first { it.get() === activity }

    /** The user turns the system's dark mode on: as the host does, it makes [activity] again from its saved state. */
    fun <T : Activity> darkMode(activity: T): T {
        RuntimeEnvironment.setQualifiers("+night")
        @Suppress("UNCHECKED_CAST")
        return controller(activity).recreate().get() as T
    }

    /** After [activity] finished, the host destroys it. */
    fun destroyFinished(activity: Activity) {
        check(activity.isFinishing)
        controller(activity).pause().stop().destroy()
    }

    /** Destroys the activities an earlier run left, so they no longer answer bus events or database changes. */
    fun closeAll() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }

    /**
     * A clean start for a test: the activities earlier tests left ended and an event bus with no subscribers (else
     * they would answer this test's events), fresh backend data, and no rows of [realmTypes] left in Realm.
     */
    fun reset(vararg realmTypes: Class<out RealmObject>) {
        closeAll()
        val subject = field(RxBus, "subject")!!
        @Suppress("UNCHECKED_CAST")
        (field(field(subject, "actual")!!, "subscribers") as AtomicReference<Any?>).set(field(null, "EMPTY", PublishSubject::class.java))
        Backend.start()
        Backend.reset()
        Realm.getDefaultInstance().run {
            beginTransaction()
            realmTypes.forEach { delete(it) }
            commitTransaction()
        }
    }

    private fun field(owner: Any?, name: String, type: Class<*> = owner!!.javaClass): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** Follows the activities started from now on until one of [target] is in front. */
    fun <T : Activity> follow(target: Class<T>, millis: Long = 10000): T {
        val shadow = shadowOf(app)
        var front: Activity? = null
        idle(millis) {
            val next = shadow.nextStartedActivity
            if (next?.component != null) front = launch(next)
            target.isInstance(front)
        }
        return target.cast(front ?: error("nothing reached ${target.simpleName}"))
    }

    /** Starts the backend (unless not [online]) and the app from its launcher, with the permissions granted. */
    fun start(grant: Boolean = true, online: Boolean = true): SplashActivity {
        closeAll()
        if (online) Backend.start() else Backend.stop()
        if (grant) shadowOf(app).grantPermissions(*permissions)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return launch(launcher) as SplashActivity
    }
}
