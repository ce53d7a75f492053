/*
 * Builds the home screen as a FrameLayout that inflates activity_home and manages a right-edge
 * drawer holding the MenuLayout, plus toolbar titles, a count badge and five bottom buttons, all
 * exposed through HomeView. Menu actions arrive through the MenuLayoutListener callbacks and are
 * mostly forwarded to the HomeViewListener, with the drawer closed first where needed; a city
 * change goes to the activity's presenter instead. The state shared by the methods is the view
 * references bound once in init and the nullable listener.
 */
package develop.lets.craze.modules.home.core.view

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import develop.lets.craze.R
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.text.hideSoftKeyBoard
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.home.submodules.conversations.FragmentConversations
import develop.lets.craze.modules.home.submodules.deals.FragmentDeals
import develop.lets.craze.modules.home.submodules.menu.MenuLayout
import develop.lets.craze.modules.home.submodules.menu.MenuLayoutListener
import develop.lets.craze.modules.home.submodules.parties.FragmentParties
import develop.lets.craze.modules.planner.FragmentPlanner

/**
 * Fraction of the screen width left uncovered beside the open menu; the drawer itself gets the
 * remaining 0.7.
 */
const val WIDTH_MENU_SPACE_SIZE = 0.3f

/**
 * Keeps the HomeActivity to reach its supportFragmentManager and presenter, not only its context.
 */
class DefaultHomeView(private val activity: HomeActivity) :
    FrameLayout(activity),
    HomeView,
    DrawerLayout.DrawerListener,
    MenuLayoutListener {

    /**
     * Every view below is bound once in init and used by the methods after that.
     */
    private lateinit var homeDrawer: DrawerLayout
    private lateinit var menuLayout: MenuLayout
    private lateinit var btnMenu: ImageButton
    private lateinit var txtTitleToolbar: TextView
    private lateinit var txtTitleSecondToolbar: TextView
    private lateinit var btnHome: ImageButton
    private lateinit var btnMap: ImageButton
    private lateinit var btnBurn: ImageButton
    private lateinit var btnCalendar: ImageButton
    private lateinit var btnChat: ImageButton
    private lateinit var txtCount: TextView

    /**
     * Stays null until setListener, so any event forwarded before then is silently dropped.
     */
    private var listener: HomeViewListener? = null

    init {
        // Attaches the layout as children of this FrameLayout; it must run before the findViewById
        // calls that search it.
        inflate(context, R.layout.activity_home, this)

        homeDrawer = findViewById(R.id.homeDrawer)
        menuLayout = findViewById(R.id.menuLayout)
        btnMenu = findViewById(R.id.btnMenu)
        txtTitleToolbar = findViewById(R.id.txtTitleToolbar)
        txtTitleSecondToolbar = findViewById(R.id.txtTitleSecondToolbar)
        btnHome = findViewById(R.id.btnHome)
        btnMap = findViewById(R.id.btnMap)
        btnBurn = findViewById(R.id.btnBurn)
        btnCalendar = findViewById(R.id.btnCalendar)
        btnChat = findViewById(R.id.btnChat)
        txtCount = findViewById(R.id.txtCount)

        btnMenu.setOnClickListener {
            if (homeDrawer.isDrawerOpen(Gravity.RIGHT)) {
                homeDrawer.closeDrawer(Gravity.RIGHT)
            } else {
                homeDrawer.openDrawer(Gravity.RIGHT)
            }
        }

        // Registering itself is what makes onDrawerClosed run, and menuLayout.listener routes the
        // menu callbacks back here.
        homeDrawer.addDrawerListener(this)
        menuLayout.listener = this

        // The menu drawer takes the screen width minus the space left uncovered
        val closedDrawerWidth: Float = resources.displayMetrics.widthPixels * WIDTH_MENU_SPACE_SIZE
        // On a 1080 px wide screen: closed width 1080 × 0.3 = 324, so the drawer is 756 px wide.
        val openDrawerWidth: Float = resources.displayMetrics.widthPixels - closedDrawerWidth
        // The cast holds only while menuLayout is a direct child of the DrawerLayout; toInt
        // truncates any fraction.
        val params: DrawerLayout.LayoutParams =
            menuLayout.layoutParams as DrawerLayout.LayoutParams
        params.width = openDrawerWidth.toInt()
        menuLayout.layoutParams = params
        // A transparent scrim and zero elevation leave the content behind the menu undimmed and
        // unshadowed.
        homeDrawer.setScrimColor(Color.TRANSPARENT)
        homeDrawer.drawerElevation = 0F

        // Count 0 starts the badge hidden.
        setTextBadget(0)
    }

    override fun setListener(listener: HomeViewListener) {
        this.listener = listener
    }

    override fun openMenu() {
        // Calls onLoginClicked on the menu before the drawer is shown, then opens the drawer only
        // if it is not already open.
        menuLayout.onLoginClicked()
        if (!homeDrawer.isDrawerOpen(Gravity.RIGHT)) {
            homeDrawer.openDrawer(Gravity.RIGHT)
        }
    }

    override fun onSuccessAuth() {
        listener?.onSuccessAuth()
    }

    override fun onSuccessLogout() {
        listener?.onSuccessLogout()
    }

    /**
     * Visibility follows the raw count and the text is capped afterwards: 0 hides the badge, 5
     * shows "5", 150 shows "99+", and a negative value stays visible as written.
     */
    override fun setTextBadget(count: Int) {
        txtCount.text = count.toString()
        when (count) {
            0 -> txtCount.visibility = View.GONE
            else -> txtCount.visibility = View.VISIBLE
        }
        if (count >= 100) {
            txtCount.text = "99+"
        }
    }

    /**
     * Each setter replaces any earlier click listener on its button.
     */
    override fun setOnChatClicked(action: () -> Unit) {
        btnChat.setOnClickListener { action() }
    }

    override fun setOnHomeClicked(action: () -> Unit) {
        btnHome.setOnClickListener { action() }
    }

    override fun setOnMapClicked(action: () -> Unit) {
        btnMap.setOnClickListener { action() }
    }

    /**
     * Deals are bound to btnBurn.
     */
    override fun setOnDealsClicked(action: () -> Unit) {
        btnBurn.setOnClickListener { action() }
    }

    override fun setOnCalendarClicked(action: () -> Unit) {
        btnCalendar.setOnClickListener { action() }
    }

    /**
     * Closes the drawer before forwarding, so the planner is not hidden behind an open menu.
     */
    override fun openPlanner() {
        if (homeDrawer.isDrawerOpen(Gravity.RIGHT)) {
            homeDrawer.closeDrawer(Gravity.RIGHT)
        }
        listener?.openPlanner()
    }

    /**
     * Slide, open and state changes need no handling.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    override fun onDrawerOpened(drawerView: View) {}
    override fun onDrawerStateChanged(newState: Int) {}

    override fun onDrawerClosed(drawerView: View) {
        // Runs after every close, including the ones triggered by openPlanner and
        // onChangeCityClicked.
        hideSoftKeyBoard(context, this)
    }

    override fun onChangeCityClicked() {
        // Order: close the drawer, ask the presenter for the city, then refresh the menu.
        if (homeDrawer.isDrawerOpen(Gravity.RIGHT)) {
            homeDrawer.closeDrawer(Gravity.RIGHT)
        }
        activity.presenter.showCity()
        updateMenu()
    }

    override fun updateMenu() {
        menuLayout.updateView()
    }

    override fun getView(): DefaultHomeView = this

    /**
     * color is a color resource id resolved through ContextCompat, not a packed color value.
     */
    override fun setColorTextToolbar(color: Int) {
        txtTitleToolbar.setTextColor(ContextCompat.getColor(context, color))
        txtTitleSecondToolbar.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Both overloads change only the second toolbar title; txtTitleToolbar keeps its text.
     */
    override fun setTextTitle(resId: Int) {
        txtTitleSecondToolbar.setText(resId)
    }

    override fun setTextTitle(title: String) {
        txtTitleSecondToolbar.text = title
    }

    override fun setColorIconToolbar(color: Int) {
        btnMenu.setColorFilter(ContextCompat.getColor(context, color))
    }

    /**
     * Refreshes only the tagged fragments that are currently visible, and missing ones are
     * skipped. Each tag must belong to a fragment of the type it is cast to, or the cast throws.
     */
    override fun updateView() {
        val fragmentDeals = activity.supportFragmentManager.findFragmentByTag("fragment_deals")
        if (fragmentDeals != null && fragmentDeals.isVisible) {
            (fragmentDeals as FragmentDeals).updateView()
        }

        val fragmentParties = activity.supportFragmentManager.findFragmentByTag("fragment_parties")
        if (fragmentParties != null && fragmentParties.isVisible) {
            (fragmentParties as FragmentParties).updateView()
        }

        val fragmentReservations =
            activity.supportFragmentManager.findFragmentByTag("fragment_home_planner")
        if (fragmentReservations != null && fragmentReservations.isVisible) {
            (fragmentReservations as FragmentPlanner).updateView()
        }

        val fragmentConversations =
            activity.supportFragmentManager.findFragmentByTag("fragment_home_conversations")
        if (fragmentConversations != null && fragmentConversations.isVisible) {
            (fragmentConversations as FragmentConversations).updateView()
        }
    }

    override fun openDeals() {
        // closeDrawers closes every drawer, while the other paths close only the right one.
        homeDrawer.closeDrawers()
        listener?.openDeals()
    }

    override fun openReservations() {
        homeDrawer.closeDrawers()
        listener?.openReservations()
    }

    override fun showSelectCityDialog() {
        // Builds a new dialog from string resources on each call, with only an OK label set.
        instanceSimpleDialog(
            context,
            context.getString(R.string.select_a_city),
            context.getString(R.string.where_do_you_want_to_party),
            context.getString(R.string.ok),
            null,
            null
        ).show()
    }

    override fun onEditImageClicked() {
        listener?.openEditProfile()
    }
}
