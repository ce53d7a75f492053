/*
 * Implements the calendar screen as a FrameLayout that inflates its own layout, then looks up its
 * child views and configures the side drawer. Presenter calls flow straight into those children:
 * the progress overlay is shown or hidden, the menu is opened from the right edge, and toolbar
 * texts and colors are set. The view also listens to its own drawer so the soft keyboard is hidden
 * whenever the drawer finishes closing.
 */
package develop.lets.craze.modules.calendar.core.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import develop.lets.craze.R
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.text.hideSoftKeyBoard
import develop.lets.craze.modules.home.submodules.menu.MenuLayout
import develop.lets.craze.modules.home.submodules.menu.MenuLayoutListener

class DefaultCalendarView(context: Context) : FrameLayout(context), CalendarView, DrawerLayout.DrawerListener {
    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.activity_calendar, this)
    }

    /**
     * These initializers run in declaration order, after the inflating init block and before the
     * next one.
     */
    private val menuLayout: MenuLayout = findViewById(R.id.menuLayout)
    private val txtTitleToolbar: TextView = findViewById(R.id.txtTitleToolbar)
    private val txtTitleSecondToolbar: TextView = findViewById(R.id.txtTitleSecondToolbar)
    private val homeDrawer: DrawerLayout = findViewById(R.id.homeDrawer)
    private val btnClose: ImageButton = findViewById(R.id.btnClose)
    private val contentProgress: ConstraintLayout = findViewById(R.id.contentProgress)

    /**
     * Runs only after every view field above has been assigned, so it can use them safely.
     */
    init {
        txtTitleSecondToolbar.setText(R.string.planner)

        // A transparent scrim and zero elevation open the drawer without dimming the content or
        // casting a shadow.
        homeDrawer.setScrimColor(Color.TRANSPARENT)
        homeDrawer.drawerElevation = 0f
        // Without this registration, onDrawerClosed would never be called.
        homeDrawer.addDrawerListener(this)
    }

    override fun setMenuListener(listener: MenuLayoutListener) {
        menuLayout.listener = listener
    }

    override fun onCloseClicked(action: () -> Unit) {
        btnClose.setOnClickListener { action.invoke() }
    }

    override fun initRequest() {
        contentProgress.visibility = View.VISIBLE
    }

    override fun finishRequest() {
        contentProgress.visibility = View.GONE
    }

    override fun onDrawerClosed(drawerView: View) {
        hideSoftKeyBoard(context, this)
    }

    override fun openMenu() {
        // The menu layout is notified first, and the drawer is opened only when it is not already
        // open on the right side.
        menuLayout.onLoginClicked()
        if (!homeDrawer.isDrawerOpen(Gravity.RIGHT)) {
            homeDrawer.openDrawer(Gravity.RIGHT)
        }
    }

    override fun updateView() {
        menuLayout.updateView()
    }

    override fun closeDrawers() {
        homeDrawer.closeDrawers()
    }

    override fun setColorIconToolbar(color: Int) {
    }

    override fun setColorTextToolbar(color: Int) {
        // The argument is a color resource id resolved through ContextCompat, not an ARGB value,
        // and it is applied to both toolbar texts.
        txtTitleToolbar.setTextColor(ContextCompat.getColor(context, color))
        txtTitleSecondToolbar.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Both title overloads change only the second toolbar text; txtTitleToolbar keeps its text.
     */
    override fun setTextTitle(resId: Int) {
        txtTitleSecondToolbar.setText(resId)
    }

    override fun setTextTitle(title: String) {
        txtTitleSecondToolbar.text = title
    }

    override fun showSelectCityDialog() {
        val title = context.getString(R.string.select_a_city)
        val message = context.getString(R.string.where_do_you_want_to_party)
        val txtAccept = context.getString(R.string.ok)
        // Builds the dialog from three localized strings, passes null for the two trailing
        // arguments, and shows it immediately.
        instanceSimpleDialog(context, title, message, txtAccept, null, null).apply {
            show()
        }
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    /**
     * Returns itself, so the caller uses this layout directly as the screen content.
     */
    override fun getView(): DefaultCalendarView {
        return this
    }
}
