package develop.lets.craze.common.utils.components

import androidx.fragment.app.FragmentManager

/**
 * androidx's FragmentStatePagerAdapter where only the current page's fragment is resumed.
 */
abstract class FragmentStatePagerAdapter(fm: FragmentManager) :
    androidx.fragment.app.FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
