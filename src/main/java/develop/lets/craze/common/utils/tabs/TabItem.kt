package develop.lets.craze.common.utils.tabs

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.TintTypedArray

import com.google.android.material.R

/**
 * A tab item declared inside a TabLayout in a layout file.
 * You may either supply text, an icon, or a custom layout via this class.
 */
class TabItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
              defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    val text: CharSequence?

    val icon: Drawable?

    val customLayout: Int?

    init {
        val typedArray = TintTypedArray.obtainStyledAttributes(context, attrs,
                R.styleable.TabItem)

        text = typedArray.getText(R.styleable.TabItem_android_text)
        icon = typedArray.getDrawable(R.styleable.TabItem_android_icon)
        // customLayout is never null: getResourceId returns 0 when no layout is set, so callers
        // must test for 0.
        customLayout = typedArray.getResourceId(R.styleable.TabItem_android_layout, 0)
        // Recycled only after every attribute is read; the array must not be used after this.
        typedArray.recycle()
    }

}
