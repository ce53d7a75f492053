/*
 * Finds the first fragment of a reified type among the home activity's fragments, or waits for one
 * and fails with the class name if none appears.
 */
package develop.lets.craze.city

import androidx.fragment.app.Fragment
import develop.lets.craze.AppRun
import develop.lets.craze.modules.home.HomeActivity

/** The city area's fragment finders. */
object CityRun {

    inline fun <reified T : Fragment> HomeActivity.find(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    inline fun <reified T : Fragment> HomeActivity.await(millis: Long = 10000): T {
        AppRun.idle(millis) { find<T>() != null }
        // A second lookup is needed because idle can time out, and then the lookup still gives
        // null.
        return find<T>() ?: error("${T::class.java.simpleName} not shown")
    }
}
