package develop.lets.craze.common.utils.carousellayoutmanager

import android.view.View

import kotlin.math.abs

/**
 * Shows the centred item at full size and shrinks the others the further they are from it.
 */
class CarouselZoomPostLayoutListener : CarouselLayoutManager.PostLayoutListener {

    override fun transformChild(child: View, itemPositionToCenterDiff: Float, orientation: Int) {
        val scale = 1f / (1f + 0.3f * abs(itemPositionToCenterDiff))
        child.scaleX = scale
        child.scaleY = scale
    }
}
