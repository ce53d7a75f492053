/*
 * A span that swaps in any Typeface object rather than a named font family, for both drawing and
 * measuring text.
 */
package develop.lets.craze.common.utils.text

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface) :
    TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // These are the style bits the old typeface had that the new one lacks. For example, old
        // BOLD_ITALIC (3) and new ITALIC (2) give 3 and not 2, which is 1, so bold is faked.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            // A negative skew slants glyphs to the right to imitate italic.
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }
}
