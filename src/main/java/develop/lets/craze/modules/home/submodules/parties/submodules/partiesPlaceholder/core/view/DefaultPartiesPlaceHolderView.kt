/*
 * Android view for the party placeholder page: a FrameLayout that inflates its layout into itself,
 * looks up its child views once, and serves the presenter through the PartiesPlaceHolderView
 * methods. Night-club and second-party tutorial groups are toggled by container visibility, and
 * each TutorialView is asked to decide whether to show itself. A progress container is visible
 * between initRequest and finishRequest. Glide loads the party image with this view as its request
 * listener. Errors appear either as a dialog that runs a callback or as a toast.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.view

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import develop.lets.craze.R
import develop.lets.craze.common.utils.components.TutorialView
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.FragmentPartiesPlaceHolder

/**
 * The context comes from the fragment's requireContext, which throws if the fragment is not
 * attached, so the fragment must be attached when this view is built.
 */
class DefaultPartiesPlaceHolderView(context: FragmentPartiesPlaceHolder) : FrameLayout(context.requireContext()),
        PartiesPlaceHolderView, RequestListener<Drawable> {

    // region Properties

    private val imageParty: ImageView
    private val txtDescription: TextView
    private val contentClickable: View
    private val txtTitle: TextView
    private val contentTapDown: LinearLayout
    private val contentNightClubRight: LinearLayout
    private val tutorialSwipeNightClub: TutorialView
    private val tutorialTapNightClub: TutorialView
    private val contentTopSecondParty: LinearLayout
    private val contentRightSecondParty: LinearLayout
    private val contentLeftSecondParty: LinearLayout
    private val tutorialTopSecondParty: TutorialView
    private val tutorialRightSecondParty: TutorialView
    private val tutorialLeftSecondParty: TutorialView
    private val contentProgress: ConstraintLayout

    // endregion

    // region Init

    init {
        // Inflating with this as the root attaches the layout's views as children, which must
        // happen before any of the findViewById calls below.
        View.inflate(context.requireContext(), R.layout.fragment_home_parties_place_holder, this)

        imageParty = findViewById(R.id.imageParty)
        txtDescription = findViewById(R.id.txtDescription)
        contentClickable = findViewById(R.id.contentClickable)
        txtTitle = findViewById(R.id.txtTitle)
        contentTapDown = findViewById(R.id.contentTapDown)
        contentNightClubRight = findViewById(R.id.contentNightClubRight)
        tutorialSwipeNightClub = findViewById(R.id.tutorialSwipeNightClub)
        tutorialTapNightClub = findViewById(R.id.tutorialTapNightClub)
        contentTopSecondParty = findViewById(R.id.contentTopSecondParty)
        contentRightSecondParty = findViewById(R.id.contentRightSecondParty)
        contentLeftSecondParty = findViewById(R.id.contentLeftSecondParty)
        tutorialTopSecondParty = findViewById(R.id.tutorialTopSecondParty)
        tutorialRightSecondParty = findViewById(R.id.tutorialRightSecondParty)
        tutorialLeftSecondParty = findViewById(R.id.tutorialLeftSecondParty)
        contentProgress = findViewById(R.id.contentProgress)

        // Starts hidden so no progress indicator shows until initRequest.
        contentProgress.visibility = View.GONE
    }

    // endregion

    // region Show views

    override fun showNightClubTutorials() {
        // Each TutorialView decides for itself whether to appear, while the containers below are
        // made visible in every case.
        tutorialSwipeNightClub.checkEventToShowIt()
        tutorialTapNightClub.checkEventToShowIt()

        contentTapDown.visibility = View.VISIBLE
        contentNightClubRight.visibility = View.VISIBLE
    }

    /**
     * Only the containers are hidden, and the TutorialView children keep whatever state they had.
     */
    override fun hideNightClubTutorials() {
        contentTapDown.visibility = View.GONE
        contentNightClubRight.visibility = View.GONE
    }

    override fun showSecondPartyTutorials() {
        tutorialTopSecondParty.checkEventToShowIt()
        tutorialRightSecondParty.checkEventToShowIt()
        tutorialLeftSecondParty.checkEventToShowIt()

        contentTopSecondParty.visibility = View.VISIBLE
        contentRightSecondParty.visibility = View.VISIBLE
        contentLeftSecondParty.visibility = View.VISIBLE
    }

    override fun hideSecondPartyTutorials() {
        contentTopSecondParty.visibility = View.GONE
        contentRightSecondParty.visibility = View.GONE
        contentLeftSecondParty.visibility = View.GONE
    }

    // endregion

    // region Set data

    override fun loadImage(url: String) {
        // Glide is bound to this view's context, and this view is registered as the request
        // listener.
        Glide.with(context)
                .load(url)
                .listener(this)
                .into(imageParty)
    }

    override fun setTitle(text: String) {
        txtTitle.text = text
    }

    override fun setDescription(text: String) {
        txtDescription.text = text
    }

    // endregion

    // region On click

    override fun setOnOpenClicked(action: () -> Unit) {
        // The clickable area and the title run the same action, so tapping either one starts the
        // open request.
        contentClickable.setOnClickListener {
            action()
        }
        txtTitle.setOnClickListener {
            action()
        }
    }

    // endregion

    // region Show messages

    override fun showError(resId: String, action: () -> Unit) {
        // Inside with(context), this refers to the Context. Despite its name, resId is a String
        // passed straight to the dialog. The negative label is null, and both the positive and
        // negative callbacks run the same action.
        with(context) {
            instanceSimpleDialog(this, getString(R.string.sorry), resId, getString(R.string.ok), null, object : OnSimpleDialogActions {
                override fun onClickPositive(dialog: Dialog) {
                    action()
                }

                override fun onClickNegative(dialog: Dialog) {
                    action()
                }
            }).show()
        }
    }

    override fun showError(resId: Int) {
        // The Int overload shows a toast with the given id instead of a dialog.
        showToast(context, resId)
    }

    // endregion

    // region View loading

    override fun initRequest() {
        contentProgress.visibility = View.VISIBLE
    }

    override fun finishRequest() {
        contentProgress.visibility = View.GONE
    }

    // endregion

    // region Glide

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide go on with its default failure handling on the target.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide put the drawable into imageParty as usual.
        return false
    }

    // endregion

    // region CoreView

    override fun getView(): DefaultPartiesPlaceHolderView {
        // Returns itself, since this class is both the CoreView and the Android view.
        return this
    }

    // endregion

}
