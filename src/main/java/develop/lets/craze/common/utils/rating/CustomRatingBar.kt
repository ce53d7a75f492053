package develop.lets.craze.common.utils.rating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import develop.lets.craze.R

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Five stars side by side. Tapping a star sets rating to its number (1 to 5); 0 means not rated.
 */
class CustomRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var rating: Int = 0
        set(value) {
            field = value.coerceIn(0, STARS)
            invalidate()
        }

    private val fullPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.rating_star_full)
    }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.rating_star_empty)
    }
    private val star = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = width.toFloat() / STARS
        val radius = min(cell, height.toFloat()) * 0.45f
        for (i in 0 until STARS) {
            starPath(cell * i + cell / 2f, height / 2f, radius)
            canvas.drawPath(star, if (i < rating) fullPaint else emptyPaint)
        }
    }

    private fun starPath(cx: Float, cy: Float, radius: Float) {
        star.reset()
        for (p in 0 until 10) {
            val r = if (p % 2 == 0) radius else radius * 0.45f
            val angle = Math.PI / 5 * p - Math.PI / 2
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (p == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            rating = (event.x / (width.toFloat() / STARS)).toInt() + 1
        }
        return true
    }

    private companion object {
        const val STARS = 5
    }
}
