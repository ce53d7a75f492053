/*
 * Builds the happening screen as a FrameLayout that inflates its own layout and holds a ViewPager
 * of venue details, implementing the view contract the presenter drives. The presenter registers
 * click actions, each of which receives the pager's current index, and pushes loading, result and
 * error states. Action buttons start hidden and are recomputed by checkVisibility from the current
 * page's flags when non-empty items arrive or a scroll comes to rest; while the pager moves they
 * are all hidden. Two tutorial overlay pairs are shown or hidden on request.
 */
package develop.lets.craze.modules.venue.submodules.happening.core.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout

import develop.lets.craze.R
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.utils.components.TutorialView
import develop.lets.craze.common.utils.components.ViewPagerCustom
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.venue.submodules.happening.FragmentHappening
import develop.lets.craze.modules.venue.submodules.happening.core.adapter.PagerDetailHappeningAdapter

/**
 * Needs an attached fragment: requireContext throws otherwise, and the adapter below asserts the
 * fragment's fragmentManager is non-null.
 */
class DefaultHappeningView(
    private val fragment: FragmentHappening
) : FrameLayout(fragment.requireContext()), HappeningView,
    ViewPager.OnPageChangeListener {

    private val pager: ViewPagerCustom
    private var tabDots: TabLayout
    private var progress: ProgressBar
    private var btnReload: ImageButton
    private val imageBg: ImageView
    private val txtBuyTicket: TextView
    private val txtJoin: TextView
    private val txtBuyTable: TextView

    private val contentArrows: LinearLayout
    private val btnLeft: ImageButton
    private val btnRight: ImageButton

    private val txtTitleTop: TextView

    private val contentLeftFirstHappening1: LinearLayout
    private val tutorialLeftFirstHappening1: TutorialView
    private val contentRightFirstHappening1: LinearLayout
    private val tutorialRightFirstHappening1: TutorialView

    private val contentLeftFirstHappening2: LinearLayout
    private val tutorialLeftFirstHappening2: TutorialView
    private val contentRightFirstHappening2: LinearLayout
    private val tutorialRightFirstHappening2: TutorialView

    /**
     * Starts empty; items reach it only through onNewHappenings.
     */
    private var adapter: PagerDetailHappeningAdapter

    init {
        // Inflates into this FrameLayout itself, so every findViewById below searches the inflated
        // children and must come after this call.
        View.inflate(context, R.layout.fragment_venue_happening, this)
        pager = findViewById(R.id.pagerHappening)
        tabDots = findViewById(R.id.tabDots)
        progress = findViewById(R.id.progress)
        btnReload = findViewById(R.id.btnReload)
        imageBg = findViewById(R.id.imageBg)
        txtBuyTicket = findViewById(R.id.txtBuyTicket)
        txtJoin = findViewById(R.id.txtJoin)
        txtBuyTable = findViewById(R.id.txtBuyTable)

        contentArrows = findViewById(R.id.contentArrows)
        btnLeft = findViewById(R.id.btnLeft)
        btnRight = findViewById(R.id.btnRight)

        txtTitleTop = findViewById(R.id.txtTitleTop)

        contentLeftFirstHappening1 = findViewById(R.id.contentLeftFirstHappening1)
        tutorialLeftFirstHappening1 = findViewById(R.id.tutorialLeftFirstHappening1)
        contentRightFirstHappening1 = findViewById(R.id.contentRightFirstHappening1)
        tutorialRightFirstHappening1 = findViewById(R.id.tutorialRightFirstHappening1)

        contentLeftFirstHappening2 = findViewById(R.id.contentLeftFirstHappening2)
        tutorialLeftFirstHappening2 = findViewById(R.id.tutorialLeftFirstHappening2)
        contentRightFirstHappening2 = findViewById(R.id.contentRightFirstHappening2)
        tutorialRightFirstHappening2 = findViewById(R.id.tutorialRightFirstHappening2)

        adapter =
            PagerDetailHappeningAdapter(arrayListOf(), fragment.fragmentManager!!)

        // Registering this listener is what lets onPageScrollStateChanged hide and recompute the
        // action buttons.
        pager.addOnPageChangeListener(this)
        pager.adapter = adapter
        // The dots are linked to the pager but kept hidden; onNewHappenings sets them GONE again.
        tabDots.setupWithViewPager(pager, true)
        tabDots.visibility = View.GONE

        btnLeft.setOnClickListener {
            // Stops at page 0, so on the first page a left tap does nothing.
            if (pager.currentItem > 0) {
                pager.currentItem = pager.currentItem - 1
            }
        }

        btnRight.setOnClickListener {
            if (pager.currentItem < adapter.count) {
                pager.currentItem = pager.currentItem + 1
            }
        }

        // All three action buttons stay hidden until checkVisibility runs for a loaded page.
        txtJoin.visibility = View.GONE
        txtBuyTicket.visibility = View.GONE
        txtBuyTable.visibility = View.GONE
    }

    override fun showTutorialHappening1() {
        tutorialLeftFirstHappening1.checkEventToShowIt()
        tutorialRightFirstHappening1.checkEventToShowIt()
        contentLeftFirstHappening1.visibility = View.VISIBLE
        contentRightFirstHappening1.visibility = View.VISIBLE
    }

    override fun hideTutorialHappening1() {
        contentLeftFirstHappening1.visibility = View.GONE
        contentRightFirstHappening1.visibility = View.GONE
    }

    override fun showTutorialHappening2() {
        tutorialLeftFirstHappening2.checkEventToShowIt()
        tutorialRightFirstHappening2.checkEventToShowIt()
        contentLeftFirstHappening2.visibility = View.VISIBLE
        contentRightFirstHappening2.visibility = View.VISIBLE
    }

    override fun hideTutorialHappening2() {
        contentLeftFirstHappening2.visibility = View.GONE
        contentRightFirstHappening2.visibility = View.GONE
    }

    override fun setOnReloadClicked(action: () -> Unit) {
        btnReload.setOnClickListener { action() }
    }

    override fun setOnBuyTicketsClicked(action: (Int) -> Unit) {
        txtBuyTicket.setOnClickListener {
            // The index is read at click time, so the presenter looks up the venue of the page
            // currently shown.
            action(pager.currentItem)
        }
    }

    override fun setOnJoinClicked(action: (Int) -> Unit) {
        txtJoin.setOnClickListener {
            action(pager.currentItem)
        }
    }

    override fun setOnBuyTableClicked(action: (Int) -> Unit) {
        txtBuyTable.setOnClickListener {
            action(pager.currentItem)
        }
    }

    /**
     * Loading state is spinner on and reload off; onNewHappenings or onErrorGettingHappenings ends
     * it.
     */
    override fun initRequest() {
        progress.visibility = View.VISIBLE
        btnReload.visibility = View.GONE
    }

    /**
     * Arrows are hidden first and shown again only for a non-empty list; with an empty list the
     * title and action buttons keep their previous state.
     */
    override fun onNewHappenings(list: ArrayList<VenueDetail>) {
        progress.visibility = View.GONE
        btnReload.visibility = View.GONE
        contentArrows.visibility = View.GONE
        adapter.addItems(list)
        if (list.isNotEmpty()) {
            // Runs after addItems so that the lookup sees the new items; on a first load with the
            // pager at 0 it fills page 0's title and buttons.
            checkVisibility(pager.currentItem)
            tabDots.visibility = View.GONE
            contentArrows.visibility = View.VISIBLE
        }
    }

    override fun onErrorGettingHappenings() {
        progress.visibility = View.GONE
        // An error ends loading and offers reload; the pager content is left as it was.
        btnReload.visibility = View.VISIBLE
        showToast(context, R.string.error_request)
    }

    override fun setImageBg(url: String) {
        Glide.with(context).load(url).into(imageBg)
    }

    //region Check visibility buttons
    private fun checkVisibility(pos: Int) {
        // pos must be a valid adapter index, because every check below reads the item at pos.
        val titleTop = adapter.getItem(pos).getTitleTop()
        txtTitleTop.text = titleTop

        if (adapter.getItem(pos).isActiveTickets())
            txtBuyTicket.visibility = View.VISIBLE
        else
            txtBuyTicket.visibility = View.GONE

        if (adapter.getItem(pos).isActiveTables())
            txtBuyTable.visibility = View.VISIBLE
        else
            txtBuyTable.visibility = View.GONE

        if (adapter.getItem(pos).isActiveJoin())
            txtJoin.visibility = View.VISIBLE
        else
            txtJoin.visibility = View.GONE

        // These checks come after the three individual flags, so an active Mynt or night-club item
        // hides all buttons; for example, tickets active plus night club leaves every button GONE.
        if (adapter.getItem(pos).isActiveMynt()) {
            txtBuyTicket.visibility = View.GONE
            txtJoin.visibility = View.GONE
            txtBuyTable.visibility = View.GONE
        }

        if (adapter.getItem(pos).isActiveNightClub()) {
            txtBuyTicket.visibility = View.GONE
            txtJoin.visibility = View.GONE
            txtBuyTable.visibility = View.GONE
        }
    }
    //endregion

    override fun onPageSelected(position: Int) { }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) { }

    /**
     * Buttons are hidden while the pager is dragged or settling and recomputed once it rests, so
     * they match the page left in view; onPageSelected can stay empty because of this.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> checkVisibility(pager.currentItem)
            else -> {
                txtJoin.visibility = View.GONE
                txtBuyTicket.visibility = View.GONE
                txtBuyTable.visibility = View.GONE
            }
        }
    }

    override fun showLoginDialog() {
        // The presenter calls this for ticket and table actions when the user is not logged in;
        // the dialog has only an OK label and nulls for the last two arguments.
        instanceSimpleDialog(context,
            context.getString(R.string.sorry),
            context.getString(R.string.you_must_log_in_to_complete_transaction),
            context.getString(R.string.ok),
            null,
            null
        ).show()
    }

    /**
     * Returns itself, because this FrameLayout is the screen's view.
     */
    override fun getView(): DefaultHappeningView = this
}
