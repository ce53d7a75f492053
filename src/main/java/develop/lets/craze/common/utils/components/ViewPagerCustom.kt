/*
 * A ViewPager whose onTouchEvent always returns false, so ViewPager's own touch handling there is
 * skipped and the event goes back to parent views.
 */
package develop.lets.craze.common.utils.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class ViewPagerCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
