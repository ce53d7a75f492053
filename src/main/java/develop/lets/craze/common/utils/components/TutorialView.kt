/*
 * A LinearLayout that shows one tutorial hint, a hand icon with a caption above or below it, set
 * up from XML attributes. In init the icon attribute is mapped to a KindOfTutorial and a drawable,
 * and the position attribute picks which caption TextView is shown. Two RxBus subscriptions then
 * drive visibility: hide events store the dismissal through PrefUtils and hide the view, and show
 * events re-read PrefUtils for this view's kind. prefUtils and kindOfTutorial must both be set
 * before any event arrives, which the order of steps in init ensures.
 */
package develop.lets.craze.common.utils.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import develop.lets.craze.R
import develop.lets.craze.common.utils.bus.EventHideTutorial
import develop.lets.craze.common.utils.bus.EventShowTutorial
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.KindOfTutorial

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class TutorialView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null,
                                             defStyleAttr:Int=0) : LinearLayout(context, attrs, defStyleAttr){

    /**
     * Subscription to hide events; onAttachedToWindow also reads it to decide whether both
     * subscriptions need to be created again.
     */
    private var disposable: Disposable? = null
    private var disposableShow: Disposable? = null
    /**
     * Set only by setIcon; stays null when the icon attribute matches no kind, so show events
     * change nothing and only ALL hide events reach this view.
     */
    private var kindOfTutorial: KindOfTutorial?=null
    /**
     * -1 when the attribute is absent; setIcon then leaves kindOfTutorial null unless some
     * KindOfTutorial value is -1.
     */
    private var icon=-1
    private var text=""
    private val iconTutorial :AppCompatImageView
    private val txtTop: TextView
    private val txtBottom: TextView
    /**
     * 0 shows the bottom caption, 1 shows the top one; any other value leaves both as the layout
     * defines them.
     */
    private var position=0
    /**
     * Assigned in init before initEvent, because the event callbacks call it.
     */
    private lateinit var prefUtils:PrefUtils

    init {
        // Inflating into this view is what lets the findViewById calls below find the layout's
        // children.
        inflate(context, R.layout.layout_view_tutorial, this)
        iconTutorial = findViewById(R.id.iconTutorial)
        txtTop=findViewById(R.id.txtTop)
        txtBottom=findViewById(R.id.txtBottom)
        if (attrs != null) {
            val styleable = context.obtainStyledAttributes(attrs, R.styleable.TutorialView)
            // indices into R.styleable.TutorialView: 0 position, 1 text, 2 icon
            if(styleable.hasValue(2))
                icon=styleable.getInt(2,-1)
            if(styleable.hasValue(0))
                position=styleable.getInt(0,0)
            if(styleable.hasValue(1)) {
                // This local shadows the text field; setTextTutorial stores it in the field.
                val text = styleable.getString(1)
                if (text != null) {
                    setTextTutorial(text)
                }
            }
            // The TypedArray must be recycled once read; nothing reads it after this.
            styleable.recycle()
        }
        // Must come before initEvent, since a bus event handled after subscribing would call
        // prefUtils.
        prefUtils= PrefUtils(context)
        setIcon(icon)
        setPosition(position)
        // Subscribing here means events are handled from construction on, before the view is
        // attached.
        initEvent()
    }

    /**
     * Both streams filter the shared bus by event type and move delivery to the main thread, so
     * the visibility changes run on the UI thread.
     */
    private fun initEvent() {
        disposable= RxBus.publisher
            .filter{it is EventHideTutorial}
            .map { it as EventHideTutorial }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it?.let { checkEventToHideIt(it.kindOfTutorial) }
            }

        disposableShow=RxBus.publisher
            .filter{it is EventShowTutorial}
            .map { it as EventShowTutorial }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The show event carries nothing used here; each view rechecks its own kind
                // against PrefUtils.
                it?.let { checkEventToShowIt() }
            }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // True when disposable is null or disposed. After a detach both subscriptions are
        // disposed, so reattaching subscribes again; on the first attach after init the live
        // subscription prevents a second one.
        if (disposable?.isDisposed != false) initEvent()
    }

    override fun onDetachedFromWindow() {
        // Disposing both ends delivery to this view once it leaves the window.
        disposable?.dispose()
        disposableShow?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * With kindOfTutorial null nothing changes; otherwise the stored flag decides between VISIBLE
     * and GONE.
     */
    fun checkEventToShowIt(){
        kindOfTutorial?.let {
            visibility = if(prefUtils.isTutorialActive(it))
                View.VISIBLE
            else
                View.GONE
        }
    }

    /**
     * An ALL event hides every instance and records ALL in PrefUtils; any other kind hides only
     * views whose own kind matches and records that kind.
     */
    private fun checkEventToHideIt(kindOfTutorial: KindOfTutorial) {
        when(kindOfTutorial){
            KindOfTutorial.ALL->{
                prefUtils.hideTutorialByKind(kindOfTutorial)
                visibility= View.GONE
            }
            else->{
                if(this.kindOfTutorial==kindOfTutorial){
                    prefUtils.hideTutorialByKind(kindOfTutorial)
                    visibility= View.GONE
                }
            }
        }
    }

    /**
     * The first matching value wins. TOP kinds get the tap-down hand, RIGHT kinds the right swipe,
     * LEFT kinds the left swipe; for example a RIGHT_FIRST_CITY value sets that kind and the
     * right-swipe drawable. With no match the image from the layout stays.
     */
    private fun setIcon(icon:Int){
        if(icon ==  KindOfTutorial.TOP_NIGHT_CLUB.value) {
            kindOfTutorial= KindOfTutorial.TOP_NIGHT_CLUB
            iconTutorial.setImageResource(R.drawable.ic_hand_tap_down)
        }
        else if(icon ==  KindOfTutorial.RIGHT_NIGHTCLUB.value) {
            kindOfTutorial= KindOfTutorial.RIGHT_NIGHTCLUB
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_right)
        }
        else if(icon ==  KindOfTutorial.RIGHT_SECOND_PARTY.value){
            kindOfTutorial= KindOfTutorial.RIGHT_SECOND_PARTY
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_right)
        }else if(icon ==  KindOfTutorial.LEFT_SECOND_PARTY.value){
            kindOfTutorial= KindOfTutorial.LEFT_SECOND_PARTY
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_left)
        }else if(icon ==  KindOfTutorial.TOP_SECOND_PARTY.value){
            kindOfTutorial= KindOfTutorial.TOP_SECOND_PARTY
            iconTutorial.setImageResource(R.drawable.ic_hand_tap_down)
        }
        else if(icon ==  KindOfTutorial.TOP_FIRST_CATEGORY_1.value){
            kindOfTutorial= KindOfTutorial.TOP_FIRST_CATEGORY_1
            iconTutorial.setImageResource(R.drawable.ic_hand_tap_down)
        }
        else if(icon ==  KindOfTutorial.RIGHT_FIRST_CATEGORY_1.value){
            kindOfTutorial= KindOfTutorial.RIGHT_FIRST_CATEGORY_1
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_right)
        }else if(icon ==  KindOfTutorial.LEFT_SECOND_CATEGORY_1.value){
            kindOfTutorial= KindOfTutorial.LEFT_SECOND_CATEGORY_1
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_left)
        }else if(icon ==  KindOfTutorial.TOP_SECOND_CATEGORY_1.value){
            kindOfTutorial= KindOfTutorial.TOP_SECOND_CATEGORY_1
            iconTutorial.setImageResource(R.drawable.ic_hand_tap_down)
        }else if(icon ==  KindOfTutorial.RIGHT_SECOND_CATEGORY_1.value){
            kindOfTutorial= KindOfTutorial.RIGHT_SECOND_CATEGORY_1
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_right)
        }else if(icon ==  KindOfTutorial.RIGHT_FIRST_VIDEO_1.value){
            kindOfTutorial= KindOfTutorial.RIGHT_FIRST_VIDEO_1
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_right)
        }else if(icon ==  KindOfTutorial.LEFT_FIRST_HAPPENING_1.value){
            kindOfTutorial= KindOfTutorial.LEFT_FIRST_HAPPENING_1
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_left)
        }else if(icon ==  KindOfTutorial.RIGHT_FIRST_HAPPENING_1.value){
            kindOfTutorial= KindOfTutorial.RIGHT_FIRST_HAPPENING_1
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_right)
        }
        else if(icon ==  KindOfTutorial.TOP_FIRST_CATEGORY_2.value){
            kindOfTutorial= KindOfTutorial.TOP_FIRST_CATEGORY_2
            iconTutorial.setImageResource(R.drawable.ic_hand_tap_down)
        }
        else if(icon ==  KindOfTutorial.RIGHT_FIRST_CATEGORY_2.value){
            kindOfTutorial= KindOfTutorial.RIGHT_FIRST_CATEGORY_2
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_right)
        }else if(icon ==  KindOfTutorial.LEFT_SECOND_CATEGORY_2.value){
            kindOfTutorial= KindOfTutorial.LEFT_SECOND_CATEGORY_2
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_left)
        }else if(icon ==  KindOfTutorial.TOP_SECOND_CATEGORY_2.value){
            kindOfTutorial= KindOfTutorial.TOP_SECOND_CATEGORY_2
            iconTutorial.setImageResource(R.drawable.ic_hand_tap_down)
        }else if(icon ==  KindOfTutorial.RIGHT_SECOND_CATEGORY_2.value){
            kindOfTutorial= KindOfTutorial.RIGHT_SECOND_CATEGORY_2
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_right)
        }else if(icon ==  KindOfTutorial.RIGHT_FIRST_VIDEO_2.value){
            kindOfTutorial= KindOfTutorial.RIGHT_FIRST_VIDEO_2
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_right)
        }else if(icon ==  KindOfTutorial.LEFT_FIRST_HAPPENING_2.value){
            kindOfTutorial= KindOfTutorial.LEFT_FIRST_HAPPENING_2
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_left)
        }else if(icon ==  KindOfTutorial.RIGHT_FIRST_HAPPENING_2.value){
            kindOfTutorial= KindOfTutorial.RIGHT_FIRST_HAPPENING_2
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_right)
        }
        else if(icon ==  KindOfTutorial.TOP_FIRST_CITY.value){
            kindOfTutorial= KindOfTutorial.TOP_FIRST_CITY
            iconTutorial.setImageResource(R.drawable.ic_hand_tap_down)
        }
        else if(icon ==  KindOfTutorial.RIGHT_FIRST_CITY.value){
            kindOfTutorial= KindOfTutorial.RIGHT_FIRST_CITY
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_right)
        }else if(icon ==  KindOfTutorial.TOP_SECOND_CITY.value){
            kindOfTutorial= KindOfTutorial.TOP_SECOND_CITY
            iconTutorial.setImageResource(R.drawable.ic_hand_tap_down)
        }else if(icon ==  KindOfTutorial.LEFT_SECOND_CITY.value){
            kindOfTutorial= KindOfTutorial.LEFT_SECOND_CITY
            iconTutorial.setImageResource(R.drawable.ic_hand_swipe_left)
        }
    }

    /**
     * Example: position 1 makes txtTop VISIBLE and txtBottom GONE.
     */
    private fun setPosition(pos:Int){
        when(pos){
            0->{
                txtTop.visibility= View.GONE
                txtBottom.visibility= View.VISIBLE
            }
            1->{
                txtTop.visibility= View.VISIBLE
                txtBottom.visibility= View.GONE
            }
        }
    }

    /**
     * Both TextViews get the text, so whichever one setPosition shows carries the caption.
     */
    private fun setTextTutorial(text:String){
        this.text=text
        txtTop.text=text
        txtBottom.text=text
    }
}
