/*
 * Hosts six menu panels in one side menu and shows only one at a time. It registers itself as the
 * listener of every panel, so each click or request result a panel reports becomes a switch of the
 * visible panel. Every switch first calls hideAll, which drops the soft keyboard and hides all six
 * panels, and then makes the target panel visible. Events the menu does not handle itself, such as
 * opening planner, deals or reservations, are passed to the optional outer listener. A progress
 * overlay is shown between initRequest and finishRequest.
 */
package develop.lets.craze.modules.home.submodules.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import develop.lets.craze.R
import develop.lets.craze.common.utils.text.hideSoftKeyBoard
import develop.lets.craze.modules.home.submodules.menu.authLayout.AuthLayout
import develop.lets.craze.modules.home.submodules.menu.authLayout.AuthLayoutListener
import develop.lets.craze.modules.home.submodules.menu.help.HelpLayout
import develop.lets.craze.modules.home.submodules.menu.help.HelpListener
import develop.lets.craze.modules.home.submodules.menu.profile.ProfileLayout
import develop.lets.craze.modules.home.submodules.menu.profile.ProfileLayoutListener
import develop.lets.craze.modules.home.submodules.menu.resetPassword.ResetPasswordLayout
import develop.lets.craze.modules.home.submodules.menu.resetPassword.ResetPasswordListener
import develop.lets.craze.modules.home.submodules.menu.signIn.SignInLayout
import develop.lets.craze.modules.home.submodules.menu.signIn.SignInLayoutListener
import develop.lets.craze.modules.home.submodules.menu.signUp.SignUpLayout
import develop.lets.craze.modules.home.submodules.menu.signUp.SignUpLayoutListener

class MenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), AuthLayoutListener, SignInLayoutListener, ResetPasswordListener, SignUpLayoutListener, ProfileLayoutListener, HelpListener {

    /**
     * Outer receiver for navigation and auth results. While it is null these events are dropped,
     * because every call goes through a safe call.
     */
    var listener: MenuLayoutListener? = null

    private val authLayout: AuthLayout
    private val signInLayout: SignInLayout
    private val resetPasswordLayout: ResetPasswordLayout
    private val signUpLayout: SignUpLayout
    private val profileLayout: ProfileLayout
    private val helpLayout: HelpLayout
    private val contentProgress: LinearLayout

    init {
        // Inflates the panel layout into this view; the findViewById lookups below can only
        // resolve after this runs.
        inflate(context, R.layout.layout_home_menu_lateral, this)

        authLayout = findViewById(R.id.authLayout)
        signInLayout = findViewById(R.id.signInLayout)
        resetPasswordLayout = findViewById(R.id.resetPasswordLayout)
        signUpLayout = findViewById(R.id.signUpLayout)
        profileLayout = findViewById(R.id.profileLayout)
        helpLayout = findViewById(R.id.helpLayout)
        contentProgress = findViewById(R.id.contentProgress)

        // The progress overlay starts hidden until a panel reports initRequest.
        contentProgress.visibility = View.GONE

        // Registering this as each panel's listener routes all panel events back here; without it,
        // no panel could switch screens.
        this.authLayout.setListener(this)
        this.signInLayout.setListener(this)
        this.resetPasswordLayout.setListener(this)
        this.signUpLayout.setListener(this)
        this.profileLayout.setListener(this)
        this.helpLayout.setListener(this)
    }

    override fun initRequest() {
        contentProgress.visibility = View.VISIBLE

    }

    override fun finishRequest() {
        contentProgress.visibility = View.GONE
    }

    override fun onCancelSignUpClicked() {
        hideAll()
        // fromAuth records which screen opened sign-up (true from onSignUpClicked, false from
        // onSignUpLoginClicked), so cancel returns to that screen.
        if (signUpLayout.fromAuth) {

            authLayout.visibility = View.VISIBLE
        } else {
            signInLayout.visibility = View.VISIBLE
        }
    }

    override fun onSuccessHelp() {
        hideSoftKeyBoard(context, this)

        hideAll()
        // The auth panel and the outer view are refreshed before the auth panel is shown again.
        authLayout.updateData()
        listener?.updateView()
        authLayout.visibility = View.VISIBLE
    }


    override fun onLoginClicked() {
        hideAll()
        signInLayout.visibility = View.VISIBLE

    }

    override fun onSignUpClicked() {
        hideAll()
        this.signUpLayout.fromAuth = true
        this.signUpLayout.visibility = View.VISIBLE
    }

    override fun onSignOutClicked() {
        hideAll()
        authLayout.updateData()
        authLayout.visibility = View.VISIBLE

        // The outer listener is notified only after the auth panel is already visible again.
        listener?.onSuccessLogout()
    }

    override fun onCloseProfileClicked() {
        hideAll()
        authLayout.updateData()
        authLayout.visibility = View.VISIBLE
    }

    override fun onCloseHelpClicked() {
        hideAll()
        authLayout.updateData()
        authLayout.visibility = View.VISIBLE
    }


    override fun onProfileClicked() {
        hideAll()
        this.profileLayout.updateView()
        this.profileLayout.visibility = View.VISIBLE
    }

    override fun onMyPlannerClicked() {
        // Planner, deals and reservations leave the panel state unchanged and only forward to the
        // outer listener.
        this.listener?.openPlanner()
    }

    override fun onHelpClicked() {
        hideAll()
        this.helpLayout.updateView()
        this.helpLayout.visibility = View.VISIBLE
    }

    override fun onMyDealsClicked() {
        this.listener?.openDeals()
    }

    override fun onMyReservationsClicked() {
        this.listener?.openReservations()
    }

    override fun onSuccessSignUp() {
        // Both branches show sign-in, so the result does not depend on fromAuth; the outer
        // listener then receives onSuccessAuth.
        if (signUpLayout.fromAuth) {
            hideAll()
            this.signInLayout.visibility = View.VISIBLE
        } else {
            hideAll()
            this.signInLayout.visibility = View.VISIBLE
        }

        this.listener?.onSuccessAuth()
    }

    override fun onSuccessLogin() {
        // Follows the same refresh steps as onSuccessHelp, then also reports onSuccessAuth
        // outward.
        hideSoftKeyBoard(context, this)

        hideAll()
        authLayout.updateData()
        listener?.updateView()
        authLayout.visibility = View.VISIBLE

        this.listener?.onSuccessAuth()
    }


    override fun onCancelLoginClicked() {
        hideAll()
        authLayout.visibility = View.VISIBLE
    }

    override fun onForgotPasswordClicked() {
        hideAll()
        this.resetPasswordLayout.visibility = View.VISIBLE
    }

    override fun onSignUpLoginClicked() {
        hideAll()
        this.signUpLayout.fromAuth = false
        this.signUpLayout.visibility = View.VISIBLE
    }

    override fun onResetPasswordSuccessRequest() {
        hideAll()
        this.signInLayout.visibility = View.VISIBLE
    }

    override fun onCancelResetPasswordClicked() {
        hideAll()
        this.signInLayout.visibility = View.VISIBLE
    }

    /**
     * Hides all six panels but leaves the progress overlay as it is. Every switch calls this
     * before showing its target, which keeps exactly one panel visible.
     */
    private fun hideAll() {
        hideSoftKeyBoard(context, this)

        this.authLayout.visibility = View.GONE
        this.signUpLayout.visibility = View.GONE
        this.resetPasswordLayout.visibility = View.GONE
        this.signInLayout.visibility = View.GONE
        this.profileLayout.visibility = View.GONE
        this.helpLayout.visibility = View.GONE

    }

    override fun onEditImageClicked() {
        this.listener?.onEditImageClicked()
    }

    override fun updateView() {
        // Passes the refresh outward first, then refreshes the profile and auth panels.
        this.listener?.updateView()

        this.profileLayout.updateView()
        this.authLayout.updateData()
    }

    override fun onChangeCityClicked() {
        listener?.onChangeCityClicked()
    }
}
