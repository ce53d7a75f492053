/*
 * Builds the venue detail screen as a FrameLayout that inflates its layout into itself and looks
 * up each child view once. The presenter drives it through DetailCategoryView with text and image
 * setters, a loading state and tutorial overlays. In the loading state, a progress bar, an empty
 * message and three rate rows take turns, with hideLoadResult clearing the first two. The overlays
 * come in two independent sets, suffixed 1 and 2. Each set has a first category (top, right) and a
 * second category (top, right, left), and showing one category of a set hides the other category
 * of that set.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.core.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide

import develop.lets.craze.R
import develop.lets.craze.common.utils.components.TutorialView
import develop.lets.craze.modules.category.submodules.detailCategory.FragmentDetailCategory

/**
 * Only the fragment's context is used, and requireContext throws if the fragment is not attached
 * when this view is built.
 */
class DefaultDetailCategoryView(fragment: FragmentDetailCategory) :
    FrameLayout(fragment.requireContext()), DetailCategoryView {

    /**
     * Property initializers and init blocks run in declaration order, so this inflation must stay
     * above the findViewById fields, or the lookups would run on an empty layout.
     */
    init {
        inflate(context, R.layout.fragment_detail_category, this)
    }

    /**
     * Each lookup runs once during construction, so every id here must exist in
     * fragment_detail_category.
     */
    private val imageVenue: ImageView = findViewById(R.id.imageVenue)
    private val txtNameVenue: TextView = findViewById(R.id.txtNameVenue)
    private val txtStars: TextView = findViewById(R.id.txtStars)
    private val txtAddressVenue: TextView = findViewById(R.id.txtAddressVenue)
    private val txtDateVenue: TextView = findViewById(R.id.txtDateVenue)
    private val txtFirstRate: TextView = findViewById(R.id.txtFirstRate)
    private val txtFirstRateValue: TextView = findViewById(R.id.txtFirstRateValue)
    private val txtSecondRate: TextView = findViewById(R.id.txtSecondRate)
    private val txtSecondRateValue: TextView = findViewById(R.id.txtSecondRateValue)
    private val txtThirdRate: TextView = findViewById(R.id.txtThirdRate)
    private val txtThirdRateValue: TextView = findViewById(R.id.txtThirdRateValue)
    private val contentRate: LinearLayout = findViewById(R.id.contentRate)
    private val firstContent: LinearLayout = findViewById(R.id.firstContent)
    private val secondContent: LinearLayout = findViewById(R.id.secondContent)
    private val thirdContent: LinearLayout = findViewById(R.id.thirdContent)
    private val txtNoResults: TextView = findViewById(R.id.txtNoResults)
    private val progress: ProgressBar = findViewById(R.id.progress)
    private val linearLayout: LinearLayout = findViewById(R.id.linearLayout)
    private val txtPartyStatuses: TextView = findViewById(R.id.txtPartyStatuses)
    /**
     * The show and hide methods toggle each container's visibility, while the paired TutorialView
     * only receives checkEventToShowIt.
     */
    private val contentTopFirstCategory1: LinearLayout = findViewById(R.id.contentTopFirstCategory1)
    private val tutorialTopFirstCategory1: TutorialView = findViewById(R.id.tutorialTopFirstCategory1)
    private val contentRightFirstCategory1: LinearLayout = findViewById(R.id.contentRightFirstCategory1)
    private val tutorialRightFirstCategory1: TutorialView = findViewById(R.id.tutorialRightFirstCategory1)
    private val contentTopSecondCategory1: LinearLayout = findViewById(R.id.contentTopSecondCategory1)
    private val tutorialTopSecondCategory1: TutorialView = findViewById(R.id.tutorialTopSecondCategory1)
    private val contentRightSecondCategory1: LinearLayout = findViewById(R.id.contentRightSecondCategory1)
    private val tutorialRightSecondCategory1: TutorialView = findViewById(R.id.tutorialRightSecondCategory1)
    private val contentLeftSecondCategory1: LinearLayout = findViewById(R.id.contentLeftSecondCategory1)
    private val tutorialLeftSecondCategory1: TutorialView = findViewById(R.id.tutorialLeftSecondCategory1)
    private val contentTopFirstCategory2: LinearLayout = findViewById(R.id.contentTopFirstCategory2)
    private val tutorialTopFirstCategory2: TutorialView = findViewById(R.id.tutorialTopFirstCategory2)
    private val contentRightFirstCategory2: LinearLayout = findViewById(R.id.contentRightFirstCategory2)
    private val tutorialRightFirstCategory2: TutorialView = findViewById(R.id.tutorialRightFirstCategory2)
    private val contentTopSecondCategory2: LinearLayout = findViewById(R.id.contentTopSecondCategory2)
    private val tutorialTopSecondCategory2: TutorialView = findViewById(R.id.tutorialTopSecondCategory2)
    private val contentRightSecondCategory2: LinearLayout = findViewById(R.id.contentRightSecondCategory2)
    private val tutorialRightSecondCategory2: TutorialView = findViewById(R.id.tutorialRightSecondCategory2)
    private val contentLeftSecondCategory2: LinearLayout = findViewById(R.id.contentLeftSecondCategory2)
    private val tutorialLeftSecondCategory2: TutorialView = findViewById(R.id.tutorialLeftSecondCategory2)
    private val txtMoreInformation: TextView = findViewById(R.id.txtMoreInformation)

    /**
     * Shows set 1's first-category overlays and hides its second-category ones, so afterwards only
     * the first category of set 1 is visible. Set 2 is left as it was.
     */
    override fun showFirstCategoryTutorial1() {
        tutorialTopFirstCategory1.checkEventToShowIt()
        tutorialRightFirstCategory1.checkEventToShowIt()
        tutorialRightFirstCategory1.checkEventToShowIt()

        contentRightFirstCategory1.visibility = View.VISIBLE
        contentTopFirstCategory1.visibility = View.VISIBLE
        contentTopSecondCategory1.visibility = View.GONE
        contentRightSecondCategory1.visibility = View.GONE
        contentLeftSecondCategory1.visibility = View.GONE
    }

    /**
     * Only the first category's containers are hidden here, and the second-category containers
     * keep their current visibility.
     */
    override fun hideFirstCategoryTutorial1() {
        contentRightFirstCategory1.visibility = View.GONE
        contentTopFirstCategory1.visibility = View.GONE
    }

    /**
     * Mirrors showFirstCategoryTutorial1 for the second category, which has an extra left overlay
     * and hides the first category in turn.
     */
    override fun showSecondCategoryTutorial1() {
        tutorialTopSecondCategory1.checkEventToShowIt()
        tutorialRightSecondCategory1.checkEventToShowIt()
        tutorialLeftSecondCategory1.checkEventToShowIt()

        contentTopSecondCategory1.visibility = View.VISIBLE
        contentRightSecondCategory1.visibility = View.VISIBLE
        contentLeftSecondCategory1.visibility = View.VISIBLE
        contentRightFirstCategory1.visibility = View.GONE
        contentTopFirstCategory1.visibility = View.GONE
    }

    override fun hideSecondCategoryTutorial1() {
        contentTopSecondCategory1.visibility = View.GONE
        contentRightSecondCategory1.visibility = View.GONE
        contentLeftSecondCategory1.visibility = View.GONE
    }

    /**
     * Same as showFirstCategoryTutorial1 but for set 2, and set 1 is untouched.
     */
    override fun showFirstCategoryTutorial2() {
        tutorialTopFirstCategory2.checkEventToShowIt()
        tutorialRightFirstCategory2.checkEventToShowIt()
        tutorialRightFirstCategory2.checkEventToShowIt()

        contentRightFirstCategory2.visibility = View.VISIBLE
        contentTopFirstCategory2.visibility = View.VISIBLE
        contentTopSecondCategory2.visibility = View.GONE
        contentRightSecondCategory2.visibility = View.GONE
        contentLeftSecondCategory2.visibility = View.GONE
    }

    override fun hideFirstCategoryTutorial2() {
        contentRightFirstCategory2.visibility = View.GONE
        contentTopFirstCategory2.visibility = View.GONE
    }

    override fun showSecondCategoryTutorial2() {
        tutorialTopSecondCategory2.checkEventToShowIt()
        tutorialRightSecondCategory2.checkEventToShowIt()
        tutorialLeftSecondCategory2.checkEventToShowIt()

        contentTopSecondCategory2.visibility = View.VISIBLE
        contentRightSecondCategory2.visibility = View.VISIBLE
        contentLeftSecondCategory2.visibility = View.VISIBLE
        contentRightFirstCategory2.visibility = View.GONE
        contentTopFirstCategory2.visibility = View.GONE
    }

    override fun hideSecondCategoryTutorial2() {
        contentTopSecondCategory2.visibility = View.GONE
        contentRightSecondCategory2.visibility = View.GONE
        contentLeftSecondCategory2.visibility = View.GONE
    }

    /**
     * setOnClickListener holds one listener, so a later call replaces this action rather than
     * adding to it.
     */
    override fun setRateClicked(action: () -> Unit) {
        txtMoreInformation.setOnClickListener { action() }
    }

    /**
     * setText(Int) resolves resId as a string resource and throws Resources.NotFoundException if
     * it is not one.
     */
    override fun setTitleStatuses(resId: Int) {
        txtPartyStatuses.setText(resId)
    }

    override fun setNameVenue(name: String) {
        txtNameVenue.text = name
    }

    override fun setAddress(address: String) {
        txtAddressVenue.text = address
    }

    override fun setRateStars(rate: String) {
        txtStars.text = rate
    }

    override fun setDate(date: String) {
        txtDateVenue.text = date
    }

    /**
     * Clears progress and the empty message, then reveals only the first row. The other rows and
     * contentRate keep their visibility, so the rows can arrive in any order.
     */
    override fun showFirstRate(date: String, emojiValue: String) {
        hideLoadResult()
        firstContent.visibility = View.VISIBLE
        txtFirstRate.text = date
        txtFirstRateValue.text = emojiValue
    }

    override fun showSecondRate(date: String, emojiValue: String) {
        hideLoadResult()
        secondContent.visibility = View.VISIBLE
        txtSecondRate.text = date
        txtSecondRateValue.text = emojiValue
    }

    override fun showThirdRate(date: String, emojiValue: String) {
        hideLoadResult()
        thirdContent.visibility = View.VISIBLE
        txtThirdRate.text = date
        txtThirdRateValue.text = emojiValue
    }

    /**
     * The nullable url goes straight to Glide, which loads it into imageVenue with a request bound
     * to this view's context.
     */
    override fun setImage(url: String?) {
        Glide.with(context).load(url).into(imageVenue)
    }

    /**
     * Every loading-state change starts from this reset, so each state method only has to turn on
     * its own widget.
     */
    private fun hideLoadResult() {
        progress.visibility = View.GONE
        txtNoResults.visibility = View.GONE
    }

    /**
     * The net result is progress visible and the empty message hidden, while rate rows already
     * shown stay visible.
     */
    override fun initRequest() {
        hideLoadResult()
        progress.visibility = View.VISIBLE
    }

    /**
     * Hides the whole rate block, not just the rows, leaving only the empty message in view.
     */
    override fun noRateResults() {
        hideLoadResult()
        txtNoResults.visibility = View.VISIBLE
        contentRate.visibility = View.GONE
    }

    /**
     * Nothing in this class hides txtMoreInformation again.
     */
    override fun showMoreInformation() {
        txtMoreInformation.visibility = View.VISIBLE
    }

    /**
     * Returns this FrameLayout, whose child is the inflated layout, for the fragment to host.
     */
    override fun getView() = this
}
