package develop.lets.craze.common.utils.components

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object FragmentUtils {

    /**
     * Replaces whatever the container shows with fragment under tag. With addToBackStack, Back
     * returns to the replaced fragment.
     */
    fun showFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String,
                     addToBackStack: Boolean) {
        val transaction = fm.beginTransaction().replace(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * Pops the last fragment put on the back stack; with none left the activity finishes.
     */
    fun performBackPressed(activity: FragmentActivity, fm: FragmentManager) {
        if (fm.backStackEntryCount > 0) fm.popBackStack() else activity.finish()
    }
}
