/*
 * A frame layout that inflates the profile layout into itself and keeps references to the inflated
 * widgets. Through ProfileView it offers click hooks and text setters, loads the image with Glide
 * and shows errors as toasts. Each setter writes the string it is given as is; it does no
 * formatting of its own.
 */
package develop.lets.craze.modules.home.submodules.menu.profile.core.view

import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import develop.lets.craze.R
import develop.lets.craze.common.utils.toast.showToast

class DefaultProfileView(context: Context) : FrameLayout(context), ProfileView {

    /**
     * Keep this above the property initializers. Kotlin runs init blocks and initializers in the
     * order they are declared, so the findViewById calls below can only find the children after
     * this inflation has run.
     */
    init {
        inflate(context, R.layout.layout_home_menu_lateral_profile, this)
    }

    private val btnClose: Button = findViewById(R.id.btnClose)
    private val imgProfile: RoundedImageView = findViewById(R.id.imgProfile)
    private val txtUsername: TextView = findViewById(R.id.txtUsername)
    private val txtFirstName: TextView = findViewById(R.id.txtFirstName)
    private val txtLastName: TextView = findViewById(R.id.txtLastName)
    private val txtBirthday: TextView = findViewById(R.id.txtBirthday)
    private val txtEmail: TextView = findViewById(R.id.txtEmail)
    private val contentImage: LinearLayout = findViewById(R.id.contentImage)
    private val txtEditImage: TextView = findViewById(R.id.txtEditImage)

    override fun onCloseClicked(action: () -> Unit) {
        // Each call replaces the earlier click listener, so only the newest action runs.
        btnClose.setOnClickListener { action() }
    }

    override fun onEditImageClicked(action: () -> Unit) {
        txtEditImage.setOnClickListener { action() }
    }

    override fun setUsername(username: String) {
        txtUsername.text = username
    }

    override fun setFirstName(firstName: String) {
        txtFirstName.text = firstName
    }

    override fun setLastName(lastName: String) {
        txtLastName.text = lastName
    }

    override fun setBirthday(birthday: String) {
        txtBirthday.text = birthday
    }

    override fun setEmail(email: String) {
        txtEmail.text = email
    }

    override fun loadImageBitmap(image: String?) {
        // Glide loads the image tied to this view's context. The string is passed through
        // unchanged, even when it is null.
        Glide.with(context).load(image).into(imgProfile)
    }

    override fun showError(resId: Int) {
        showToast(context, resId)
    }

    /**
     * Returns this layout itself, which is the one the widgets were inflated into.
     */
    override fun getView(): DefaultProfileView {
        return this
    }
}
