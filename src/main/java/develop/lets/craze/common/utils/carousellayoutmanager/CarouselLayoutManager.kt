package develop.lets.craze.common.utils.carousellayoutmanager

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

/**
 * Lays the items out in one row (or column), each centred across the list, with the focused item
 * in the middle and up to maxVisibleItems neighbours on each side. Scrolling moves the row; the
 * post layout listener can change each child by its distance from the centre, in items.
 * With circle the row wraps around, the last item followed by the first.
 */
class CarouselLayoutManager(private val orientation: Int, private val circle: Boolean) :
    RecyclerView.LayoutManager() {

    interface PostLayoutListener {
        /** itemPositionToCenterDiff: 0 for the centred item, -1 / 1 for its neighbours. */
        fun transformChild(child: View, itemPositionToCenterDiff: Float, orientation: Int)
    }

    private var postLayoutListener: PostLayoutListener? = null
    private var maxVisibleItems = 2
    private var itemSize = 0
    /** How far the row has scrolled, in pixels: position * itemSize when an item is centred. */
    private var scrollOffset = 0
    private var pendingScrollPosition = RecyclerView.NO_POSITION

    fun setPostLayoutListener(listener: PostLayoutListener?) {
        postLayoutListener = listener
        requestLayout()
    }

    fun setMaxVisibleItems(maxVisibleItems: Int) {
        this.maxVisibleItems = maxVisibleItems
        requestLayout()
    }

    /** Adapter position of the item nearest the centre. */
    val centerItemPosition: Int
        get() = if (itemSize == 0 || itemCount == 0) 0 else wrap((scrollOffset.toFloat() / itemSize).roundToInt())

    /** Pixels to scroll so that the nearest item is exactly centred. */
    val offsetToCenter: Int
        get() = if (itemSize == 0) 0 else (scrollOffset.toFloat() / itemSize).roundToInt() * itemSize - scrollOffset

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = orientation == HORIZONTAL

    override fun canScrollVertically() = orientation == VERTICAL

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            scrollOffset = 0
            return
        }
        val first = recycler.getViewForPosition(0)
        addView(first)
        measureChildWithMargins(first, 0, 0)
        itemSize = if (orientation == HORIZONTAL) widthWithMargins(first) else heightWithMargins(first)
        removeAndRecycleView(first, recycler)
        if (pendingScrollPosition != RecyclerView.NO_POSITION) {
            scrollOffset = pendingScrollPosition * itemSize
            pendingScrollPosition = RecyclerView.NO_POSITION
        }
        if (!circle) scrollOffset = scrollOffset.coerceIn(0, maxOffset(state.itemCount))
        fill(recycler, state.itemCount)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dx, recycler, state)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dy, recycler, state)

    override fun scrollToPosition(position: Int) {
        pendingScrollPosition = position
        scrollOffset = position * itemSize
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val distance = position * itemSize - scrollOffset
        if (orientation == HORIZONTAL) recyclerView.smoothScrollBy(distance, 0)
        else recyclerView.smoothScrollBy(0, distance)
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || itemSize == 0) return 0
        val target = if (circle) scrollOffset + delta else (scrollOffset + delta).coerceIn(0, maxOffset(state.itemCount))
        val consumed = target - scrollOffset
        scrollOffset = target
        fill(recycler, state.itemCount)
        return consumed
    }

    private fun fill(recycler: RecyclerView.Recycler, count: Int) {
        detachAndScrapAttachedViews(recycler)
        if (itemSize == 0) return
        val center = (scrollOffset.toFloat() / itemSize).roundToInt()
        for (position in center - maxVisibleItems..center + maxVisibleItems) {
            if (!circle && (position < 0 || position >= count)) continue
            // Around a circle each item is laid out once, even when fewer than the visible slots.
            if (circle && (2 * (position - center) > count || 2 * (position - center) <= -count)) continue
            val view = recycler.getViewForPosition(wrap(position, count))
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = widthWithMargins(view)
            val h = heightWithMargins(view)
            val shift = position * itemSize - scrollOffset
            val left = (width - w) / 2 + if (orientation == HORIZONTAL) shift else 0
            val top = (height - h) / 2 + if (orientation == VERTICAL) shift else 0
            layoutDecoratedWithMargins(view, left, top, left + w, top + h)
            postLayoutListener?.transformChild(view, shift.toFloat() / itemSize, orientation)
        }
        for (scrap in ArrayList(recycler.scrapList)) recycler.recycleView(scrap.itemView)
    }

    private fun widthWithMargins(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
    }

    private fun heightWithMargins(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
    }

    private fun maxOffset(count: Int) = (count - 1).coerceAtLeast(0) * itemSize

    private fun wrap(position: Int, count: Int = itemCount) = ((position % count) + count) % count

    companion object {
        const val HORIZONTAL = RecyclerView.HORIZONTAL
        const val VERTICAL = RecyclerView.VERTICAL
    }
}
