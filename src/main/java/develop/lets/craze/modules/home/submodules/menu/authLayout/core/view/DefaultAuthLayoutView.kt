/*
 * Builds a side-menu panel that switches between a signed-in and a signed-out look. The
 * constructor inflates one layout into this frame and keeps references to its child views. The
 * setOn...Clicked methods attach caller callbacks to those views, each call replacing the listener
 * set before it. setUserExistLayout and setUserDoesNotExist swap which of two containers is
 * visible and recolor the same eight labels, so whichever ran last sets the appearance; getView
 * hands this frame to the caller.
 */
package develop.lets.craze.modules.home.submodules.menu.authLayout.core.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import develop.lets.craze.R
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog

class DefaultAuthLayoutView(context: Context) : FrameLayout(context),
    AuthLayoutView {
    private val txtLogin: TextView
    private val txtSignUp: TextView
    private val txtSignOut: TextView
    private val txtProfile: TextView
    private val contentMyProfile: LinearLayout
    private val contentMyPlanner: LinearLayout
    /**
     * Several labels come as a plain and a Bold pair, and every method that recolors one recolors
     * its partner with the same value.
     */
    private val txtProfileBold: TextView
    private val txtMyDeals: TextView
    private val txtMyDealsBold: TextView
    private val contentReservations: LinearLayout
    private val contentHelp: LinearLayout
    private val contentMyDeals: LinearLayout
    private val txtMyReservations: TextView
    private val txtMyReservationsBold: TextView
    private val txtMyPlannerBold: TextView
    private val txtMyPlanner: TextView
    private val txtHelp: TextView
    private val txtHelpBold: TextView
    private val txtUserName: TextView
    private val contentUnauthorized: LinearLayout
    private val contentUserInfo: LinearLayout
    private val contentCity: LinearLayout
    private val txtCity: TextView
    private val txtCityBold: TextView

    init {
        // Inflation must run before the lookups below, because they search only the tree attached
        // to this frame.
        inflate(context, R.layout.layout_home_menu_lateral_auth_layout, this)
        txtLogin = findViewById(R.id.txtLogin)
        txtSignUp = findViewById(R.id.txtSignUp)
        txtSignOut = findViewById(R.id.txtSignOut)
        txtProfile = findViewById(R.id.txtProfile)
        contentMyProfile = findViewById(R.id.contentMyProfile)
        contentMyPlanner = findViewById(R.id.contentPlanner)
        txtProfileBold = findViewById(R.id.txtProfileBold)
        txtMyDeals = findViewById(R.id.txtMyDeals)
        txtMyDealsBold = findViewById(R.id.txtMyDealsBold)
        contentReservations = findViewById(R.id.contentReservations)
        contentHelp = findViewById(R.id.contentHelp)
        contentMyDeals = findViewById(R.id.contentMyDeals)
        txtMyReservations = findViewById(R.id.txtMyReservations)
        txtMyReservationsBold = findViewById(R.id.txtMyReservationsBold)
        txtMyPlannerBold = findViewById(R.id.txtMyPlannerBold)
        txtMyPlanner = findViewById(R.id.txtMyPlanner)
        txtHelp = findViewById(R.id.txtHelp)
        txtHelpBold = findViewById(R.id.txtHelpBold)
        txtUserName = findViewById(R.id.txtUserName)
        contentUnauthorized = findViewById(R.id.contentUnauthorized)
        contentUserInfo = findViewById(R.id.contentUserInfo)
        contentCity = findViewById(R.id.contentCity)
        txtCity = findViewById(R.id.txtCity)
        txtCityBold = findViewById(R.id.txtCityBold)
    }

    /**
     * Clicks are taken on the whole row container rather than its labels, so tapping anywhere in
     * the row fires the action.
     */
    override fun setOnProfileClicked(action: () -> Unit) {
        contentMyProfile.setOnClickListener { action() }
    }

    override fun setOnMyDealsClicked(action: () -> Unit) {
        contentMyDeals.setOnClickListener { action() }
    }

    override fun setOnMyPlannerClicked(action: () -> Unit) {
        contentMyPlanner.setOnClickListener { action() }
    }

    override fun setOnMyReservationClicked(action: () -> Unit) {
        contentReservations.setOnClickListener { action() }
    }

    override fun setOnHelpClicked(action: () -> Unit) {
        contentHelp.setOnClickListener { action() }
    }

    override fun setOnCityClicked(action: () -> Unit) {
        contentCity.setOnClickListener { action() }
    }

    /**
     * Sign out, login and sign up listen on the labels themselves, and this one calls action
     * directly without the dialog in confirmLogOut.
     */
    override fun setOnSignOutClicked(action: () -> Unit) {
        txtSignOut.setOnClickListener { action() }
    }

    override fun setOnLoginClicked(action: () -> Unit) {
        txtLogin.setOnClickListener { action() }
    }

    override fun setOnSignUpClicked(action: () -> Unit) {
        txtSignUp.setOnClickListener { action() }
    }

    /**
     * A new dialog is built on every call, and action runs only from the positive button.
     */
    override fun confirmLogOut(action: () -> Unit) {
        instanceSimpleDialog(
            context,
            context.getString(R.string.sign_out_title),
            context.getString(R.string.sign_out_description),
            context.getString(R.string.sign_out),
            context.getString(R.string.cancel),
            object : OnSimpleDialogActions {
                override fun onClickPositive(dialog: Dialog) {
                    action()
                }

                // Cancel calls nothing, so no state changes when the user declines.
                override fun onClickNegative(dialog: Dialog) {

                }
            }).show()
    }

    /**
     * Shows the user container and hides the unauthorized one, e.g. "ana" appears in txtUserName
     * while the login and sign-up labels are hidden.
     */
    override fun setUserExistLayout(username: String) {
        txtUserName.setText(username)
        contentUnauthorized.visibility = View.GONE
        contentUserInfo.visibility = View.VISIBLE
        // Only the profile, deals, reservations and planner pairs turn white; the city pair keeps
        // whatever activateCityOption last set.
        val color = ContextCompat.getColor(context,R.color.white)
        txtProfile.setTextColor(color)
        txtProfileBold.setTextColor(color)
        txtMyDeals.setTextColor(color)
        txtMyDealsBold.setTextColor(color)
        txtMyReservations.setTextColor(color)
        txtMyReservationsBold.setTextColor(color)
        txtMyPlanner.setTextColor(color)
        txtMyPlannerBold.setTextColor(color)
    }

    override fun setUserDoesNotExist() {
        // The name is cleared even though its container is hidden, so a later setUserExistLayout
        // never briefly shows the previous user.
        txtUserName.text = ""
        contentUserInfo.visibility = View.GONE
        contentUnauthorized.visibility = View.VISIBLE
        // The same eight labels go gray, mirroring setUserExistLayout exactly, so the two methods
        // can be called in any order.
        val color = ContextCompat.getColor(context,R.color.textGrayLight)
        txtProfile.setTextColor(color)
        txtProfileBold.setTextColor(color)
        txtMyDeals.setTextColor(color)
        txtMyDealsBold.setTextColor(color)
        txtMyReservations.setTextColor(color)
        txtMyReservationsBold.setTextColor(color)
        txtMyPlanner.setTextColor(color)
        txtMyPlannerBold.setTextColor(color)
    }

    /**
     * Uses the same white and textGrayLight pair as the user-state methods, but the city row is
     * controlled only from here.
     */
    override fun activateCityOption(activate: Boolean) {
        if (activate) {
            txtCity.setTextColor(ContextCompat.getColor(context,R.color.white))
            txtCityBold.setTextColor(ContextCompat.getColor(context,R.color.white))
        } else {
            txtCity.setTextColor(ContextCompat.getColor(context,R.color.textGrayLight))
            txtCityBold.setTextColor(ContextCompat.getColor(context,R.color.textGrayLight))
        }
    }

    /**
     * Returns the concrete view so callers can add it to a parent without a cast.
     */
    override fun getView(): DefaultAuthLayoutView
        = this
}
