package develop.lets.craze.common.builder.core.view

import android.view.View

/**
 * Implements basic contract for a View
 */
interface CoreView {
    /**
     * Gets a view from the instance
     */
    fun getView(): View?
}
