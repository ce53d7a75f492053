/*
 * Implements the placeholder screen as a FrameLayout that inflates its own layout and looks up its
 * child views once, at construction. Glide loads the image, with this class as its request
 * listener. The text setters write straight into the TextViews, and the open action is bound to
 * two click targets. Each tutorial method picks which pair of hint containers is visible, then
 * asks every TutorialView to check whether it should appear.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import develop.lets.craze.common.utils.components.TutorialView
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.R

class DefaultCityPlaceholderView(context: Context) : FrameLayout(context),
    CityPlaceholderView, RequestListener<Drawable> {

    /**
     * This must stay above the property declarations. Kotlin runs init blocks and initializers in
     * source order, so without the layout, findViewById below would return null and the non-null
     * properties would throw.
     */
    init {
        inflate(context, R.layout.fragment_home_city_place_holder, this)
    }

    private val imageCity: ImageView = findViewById(R.id.imageCity)
    private val txtDescription: TextView = findViewById(R.id.txtDescription)
    private val contentClickable: View = findViewById(R.id.contentClickable)
    private val txtTitle: TextView = findViewById(R.id.txtTitle)
    private val contentTopFirstCity: LinearLayout = findViewById(R.id.contentTopFirstCity)
    private val contentTopSecondCity: LinearLayout = findViewById(R.id.contentTopSecondCity)
    private val contentFirstRightCity: LinearLayout = findViewById(R.id.contentFirstRightCity)
    private val contentLeftSecondCity: LinearLayout = findViewById(R.id.contentLeftSecondCity)
    private val tutorialTopFirstCity: TutorialView = findViewById(R.id.tutorialTopFirstCity)
    private val tutorialSecondCity: TutorialView = findViewById(R.id.tutorialSecondCity)
    private val tutorialFirstRightCity: TutorialView = findViewById(R.id.tutorialFirstRightCity)
    private val tutorialLeftSecondCity: TutorialView = findViewById(R.id.tutorialLeftSecondCity)


    /**
     * Each call starts a new Glide request into imageCity, which replaces any earlier request on
     * that view. The listener callbacks below only return false.
     */
    override fun loadImage(url: String) {
        Glide.with(context)
            .load(url)
            .listener(this)
            .into(imageCity)
    }

    override fun setTitle(text: String) {
        txtTitle.text = text
    }

    override fun setDescription(text: String) {
        txtDescription.text = text
    }

    /**
     * The content area and the title run the same action. Calling this again replaces both
     * listeners rather than adding to them.
     */
    override fun setOnOpenClicked(action: () -> Unit) {
        contentClickable.setOnClickListener {
            action()
        }
        txtTitle.setOnClickListener {
            action()
        }
    }

    /**
     * Each let returns its block's value, so show is called on whatever instanceSimpleDialog
     * builds from the coming-soon title, description and ok label.
     */
    override fun showComingSoonCity() {
        context.getString(R.string.coming_soon).let { title ->
            context.getString(R.string.coming_soon_description_city).let { description ->
                context.getString(R.string.ok).let { labelButton ->
                    instanceSimpleDialog(context,
                        title,
                        description,
                        labelButton,
                        null,
                        null
                    )
                }
            }
        }.show()
    }

    /**
     * Shows the first-city hint containers and hides the second-city ones. Both this method and
     * showSecondCityTutorial then check all four tutorials.
     */
    override fun showFirstCityTutorial() {
        contentFirstRightCity.visibility = View.VISIBLE
        contentTopFirstCity.visibility = View.VISIBLE
        contentTopSecondCity.visibility = View.GONE
        contentLeftSecondCity.visibility = View.GONE
        tutorialTopFirstCity.checkEventToShowIt()
        tutorialSecondCity.checkEventToShowIt()
        tutorialFirstRightCity.checkEventToShowIt()
        tutorialLeftSecondCity.checkEventToShowIt()
    }

    override fun showSecondCityTutorial() {
        contentFirstRightCity.visibility = View.GONE
        contentTopFirstCity.visibility = View.GONE
        contentTopSecondCity.visibility = View.VISIBLE
        contentLeftSecondCity.visibility = View.VISIBLE

        tutorialTopFirstCity.checkEventToShowIt()
        tutorialSecondCity.checkEventToShowIt()
        tutorialFirstRightCity.checkEventToShowIt()
        tutorialLeftSecondCity.checkEventToShowIt()

    }

    override fun getView(): DefaultCityPlaceholderView {
        return this
    }

    /**
     * Returning false leaves the failure to Glide's default handling for the target.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    /**
     * Returning false lets Glide set the drawable on imageCity as usual. Returning true would
     * leave the view untouched.
     */
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
