/*
 * Shows a single image that Glide loads from the given string inside a dialog. The close button is
 * made visible once the load finishes, whether it succeeds or fails. onCreate inflates the layout
 * over a transparent window, binds both views, then starts the load and wires the close button to
 * dismiss.
 */
package develop.lets.craze.common.utils.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import develop.lets.craze.R

class SimpleDialogImage(
    context: Context,
    private val image: String
) : Dialog(context) {

    private lateinit var btnClose: ImageButton
    private lateinit var imageDialog: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.layout_simple_dialog_image)
        btnClose = findViewById(R.id.btnClose)
        imageDialog = findViewById(R.id.imageDialog)
        setData()
        setEvents()
    }

    private fun setData() {
        // The load is asynchronous, so the listener callbacks run some time after onCreate
        // returns.
        Glide.with(context)
            .load(image)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The close button is revealed on failure too, so the dialog can still be
                    // closed when no image arrives.
                    btnClose.visibility = View.VISIBLE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    btnClose.visibility = View.VISIBLE
                    return false
                }

            })
            .into(imageDialog)
    }

    private fun setEvents() {
        btnClose.setOnClickListener {
            dismiss()
        }
    }
}
