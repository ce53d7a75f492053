package develop.lets.craze.common.utils.tabs

import android.content.Context
import android.util.AttributeSet

/**
 * Material's TabLayout used as a row of page dots: one empty tab per page, the selected one
 * marks the current page.
 */
class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.tabs.TabLayout(context, attrs) {

    fun addTabs(count: Int) {
        removeAllTabs()
        repeat(count) { addTab(newTab()) }
    }

    fun selectTab(index: Int) {
        getTabAt(index)?.select()
    }
}
