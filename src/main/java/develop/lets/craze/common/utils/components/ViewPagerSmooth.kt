/*
 * A subclass of ViewPager that adds no behaviour, exposing both constructor forms through
 * JvmOverloads.
 */
package develop.lets.craze.common.utils.components

import android.content.Context
import android.util.AttributeSet

class ViewPagerSmooth @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ViewPager(context,attrs) {
}
