package develop.lets.craze.common.utils.components

import android.content.Context
import android.util.AttributeSet

/**
 * The app's pager: androidx's ViewPager under the app's own name, so ViewPagerSmooth and the
 * screens' page listeners share one type.
 */
open class ViewPager(context: Context, attrs: AttributeSet?) :
    androidx.viewpager.widget.ViewPager(context, attrs) {

    interface OnPageChangeListener : androidx.viewpager.widget.ViewPager.OnPageChangeListener
}
