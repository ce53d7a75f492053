/*
 * A FrameLayout that inflates the image editing layout and implements EditProfileView. The
 * presenter installs the click actions as callbacks, initRequest and finishRequest toggle a
 * progress overlay, and the images appear in a three-column draggable grid. onGetImages rebuilds
 * the grid each time it runs, replacing the drag manager and the adapter. getListOrdered later
 * reads the adapter's data in its current, possibly dragged, order, so it returns entries only
 * after onGetImages has run.
 */
package develop.lets.craze.modules.profile.core.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager

import develop.lets.craze.R
import develop.lets.craze.common.models.ImageProfile
import develop.lets.craze.common.network.responses.OrderImage
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.profile.adapter.DataProvider
import develop.lets.craze.modules.profile.adapter.DraggableGridAdapter
import develop.lets.craze.modules.profile.adapter.DraggableGridListener

class DefaultEditProfileView : FrameLayout, EditProfileView {

    private val btnBack: ImageButton
    private val btnSave: TextView
    private val previewProfile: TextView
    private val rvImages: RecyclerView
    private val imageBg: ImageView
    private val contentProgress: ConstraintLayout

    constructor(context: Context) : super(context)

    init {
        // Inflating with this view as the root attaches the layout's views here, so the
        // findViewById calls below find them.
        View.inflate(context, R.layout.activity_edit_image_profile, this)

        btnBack = findViewById(R.id.btnBack)
        btnSave = findViewById(R.id.btnSave)
        previewProfile = findViewById(R.id.previewProfile)
        rvImages = findViewById(R.id.rvImages)
        imageBg = findViewById(R.id.imageBg)
        contentProgress = findViewById(R.id.contentProgress)
    }

    /**
     * Setting a listener replaces the previous one, so only the last action registered here runs.
     */
    override fun onClickBack(action: () -> Unit) {
        btnBack.setOnClickListener { action() }
    }

    override fun onClickSave(action: () -> Unit) {
        btnSave.setOnClickListener { action() }
    }

    override fun onClickPreview(action: () -> Unit) {
        previewProfile.setOnClickListener { action() }
    }

    override fun showError(res: Int) {
        showToast(context, res)
    }

    /**
     * A visible overlay marks a request in progress; finishRequest uses GONE, so the overlay then
     * takes no layout space.
     */
    override fun initRequest() {
        contentProgress.visibility = View.VISIBLE
    }

    override fun finishRequest() {
        contentProgress.visibility = View.GONE
    }

    override fun onGetImages(listener: DraggableGridListener, list: ArrayList<ImageProfile>) {
        mLayoutManager = GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)

        // When onGetImages runs again, the previous drag manager is released so that it does not
        // stay attached to rvImages beside the new one.
        if (::mRecyclerViewDragDropManager.isInitialized) {
            mRecyclerViewDragDropManager.release()
        }
        mRecyclerViewDragDropManager = RecyclerViewDragDropManager()
        // A drag starts only after a 250 ms long press, not on movement; the can-drop check lets
        // the adapter refuse some drop positions.
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true)
        mRecyclerViewDragDropManager.setInitiateOnMove(false)
        mRecyclerViewDragDropManager.setLongPressTimeout(250)
        mRecyclerViewDragDropManager.setCheckCanDropEnabled(true)
        mRecyclerViewDragDropManager.setDragStartItemAnimationDuration(250)
        // Alpha 1 and scale 1 leave the dragged item unchanged, and a rotation of 2 degrees tilts
        // it slightly.
        mRecyclerViewDragDropManager.setDraggingItemAlpha(1f)
        mRecyclerViewDragDropManager.setDraggingItemScale(1f)
        mRecyclerViewDragDropManager.setDraggingItemRotation(2f)

        // The preview link is hidden for zero or one entry: a size of 1 gives GONE and a size of 2
        // gives VISIBLE.
        if (list.size <= 1) {
            previewProfile.visibility = View.GONE
        } else {
            previewProfile.visibility = View.VISIBLE
        }

        mAdapter = DraggableGridAdapter(context, DataProvider(list), listener)
        // rvImages gets the wrapped adapter, not mAdapter, because drag handling works through the
        // wrapper.
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(mAdapter)

        val animator = DraggableItemAnimator()

        rvImages.layoutManager = mLayoutManager
        rvImages.adapter = mWrappedAdapter
        rvImages.itemAnimator = animator
        mRecyclerViewDragDropManager.attachRecyclerView(rvImages)
    }

    /**
     * The action runs only on the positive button, after the dialog is dismissed; the negative
     * button only dismisses it.
     */
    override fun showConfirmRemoveImage(action: () -> Unit) {
        val title = context.getString(R.string.remove_image_title)
        val description = context.getString(R.string.remove_image_description)
        val actionPositive = context.getString(R.string.delete)
        val actionNegative = context.getString(R.string.cancel)

        instanceSimpleDialog(context,
                title, description,
                actionPositive, actionNegative,
                object : OnSimpleDialogActions {
                    override fun onClickPositive(dialog: Dialog) {
                        dialog.dismiss()
                        action()
                    }

                    override fun onClickNegative(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }).show()
    }

    override fun getListOrdered(): ArrayList<OrderImage> {
        val listOrdered = ArrayList<OrderImage>()
        // Orders are 1-based positions in the full list, counting entries that are not images: for
        // [image, other, image] the two images get orders 1 and 3. A null provider or data gives
        // an empty list, and so does a grid that never loaded.
        if (!::mAdapter.isInitialized) return listOrdered
        mAdapter.getmProvider()?.getmData()?.forEachIndexed { index, imageProfile ->
            if (imageProfile.isImage) {
                listOrdered.add(
                        OrderImage(
                                image = imageProfile.imageUrl,
                                id = imageProfile.id,
                                order = index + 1))
            }
        }
        return listOrdered
    }

    /**
     * Glide loads the image asynchronously into imageBg.
     */
    override fun setImageBg(url: String) {
        Glide.with(context)
                .load(url)
                .into(imageBg)
    }

    override fun getView(): DefaultEditProfileView = this

    /**
     * These are lateinit and are set only in onGetImages; the isInitialized checks above guard
     * their first use.
     */
    private lateinit var mRecyclerViewDragDropManager: RecyclerViewDragDropManager
    private lateinit var mAdapter: DraggableGridAdapter
    private lateinit var mWrappedAdapter: RecyclerView.Adapter<*>
    private lateinit var mLayoutManager: RecyclerView.LayoutManager

}
