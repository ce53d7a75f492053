/*
 * Shows a full-screen preview of an image file whose path arrives in the launching intent, then
 * reports the user's choice back to the caller. Continue returns RESULT_OK with the same path
 * under the same key, and back returns RESULT_CANCELED with no data. Both finish the activity.
 */
package develop.lets.craze.modules.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import develop.lets.craze.R
import develop.lets.craze.common.base.BaseActivity

import java.io.File

class ActivityImagePreview : BaseActivity() {

    private lateinit var btnBack: ImageButton
    private lateinit var btnSave: TextView
    private lateinit var imagePreview: ImageView
    private lateinit var txtTitleToolbar: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_image)
        imagePreview = findViewById(R.id.imagePreview)
        txtTitleToolbar = findViewById(R.id.txtTitleToolbar)
        btnSave = findViewById(R.id.btnSave)
        btnBack = findViewById(R.id.btnBack)

        txtTitleToolbar.setText(R.string.preview_image)
        btnSave.setText(R.string.txt_continue)

        btnSave.setOnClickListener {
            // The result carries the path read again from the launching intent.
            intent.getStringExtra("image_preview").let {
                val resultIntent = Intent()
                resultIntent.putExtra("image_preview", intent.getStringExtra("image_preview"))
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

        btnBack.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // No image is loaded when the extra is absent; otherwise Glide loads the file
        // asynchronously into the view.
        intent.getStringExtra("image_preview")?.let {
            Glide.with(this).load(File(it)).into(imagePreview)
        }
    }
}
