package develop.lets.craze.common.utils.carousellayoutmanager

import androidx.recyclerview.widget.RecyclerView

/**
 * When a scroll of a CarouselLayoutManager list stops between items, finishes it on the nearest
 * item, centred.
 */
class CenterScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager as? CarouselLayoutManager ?: return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val offset = layoutManager.offsetToCenter
            if (offset != 0) {
                if (layoutManager.canScrollHorizontally()) recyclerView.smoothScrollBy(offset, 0)
                else recyclerView.smoothScrollBy(0, offset)
            }
        }
    }
}
