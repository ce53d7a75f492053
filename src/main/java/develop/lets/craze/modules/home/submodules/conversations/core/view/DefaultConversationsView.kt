/*
 * Builds the conversations screen as a FrameLayout that inflates its own layout and implements
 * ConversationsView. The caller creates the list adapter through initAdapter, then pushes rows
 * through updateData, which also toggles the empty-state text. Two views signal work in progress:
 * the progress overlay follows initRequest and finishRequest, and the swipe spinner follows
 * showRefresh and hideRefresh. Both confirmation dialogs only run their callback when the positive
 * button is pressed.
 */
package develop.lets.craze.modules.home.submodules.conversations.core.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide

import develop.lets.craze.R
import develop.lets.craze.common.models.ConversationData
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.dialog.OnSimpleDialogActions
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.home.submodules.conversations.adapter.AdapterConversations
import develop.lets.craze.modules.home.submodules.conversations.adapter.AdapterConversationsListener

class DefaultConversationsView(context: Context) : FrameLayout(context), ConversationsView {

    // The layout must be inflated before the views below are looked up
    init {
        inflate(context, R.layout.fragment_conversations, this)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these lookups
     * only find their views because they come after the inflate call; moving them above it would
     * return null into non-null types.
     */
    private var imageBg: ImageView = findViewById(R.id.imageBg)
    private val conversations: RecyclerView = findViewById(R.id.conversations)
    private val contentProgress: ConstraintLayout = findViewById(R.id.contentProgress)
    private val swipeView: SwipeRefreshLayout = findViewById(R.id.swipeView)
    private val txtEmpty: TextView = findViewById(R.id.txtEmpty)

    /**
     * Only set in initAdapter, so calling updateData first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AdapterConversations

    override fun getView(): DefaultConversationsView {
        return this
    }

    override fun setImageBg(url: String) {
        Glide.with(context).load(url).into(imageBg)
    }

    override fun initAdapter(
        listener: AdapterConversationsListener,
        prefUtils: PrefUtils,
    ) {
        // The adapter starts from an empty list; rows arrive later through updateData.
        adapter = AdapterConversations(
            arrayListOf(),
            listener,
            prefUtils
        )
        conversations.layoutManager = LinearLayoutManager(context)
        conversations.adapter = adapter
    }

    /**
     * Nothing happens on cancel, so the callback runs at most once per dialog, and only on the
     * positive button.
     */
    override fun showConfirmationDialog(action: () -> Unit) {
        instanceSimpleDialog(
            context,
            context.getString(R.string.remove_conversation),
            context.getString(R.string.remove_conversation_description),
            context.getString(R.string.ok),
            context.getString(R.string.cancel),
            object : OnSimpleDialogActions {
                override fun onClickPositive(dialog: Dialog) {
                    action.invoke()
                }

                override fun onClickNegative(dialog: Dialog) {
                }
            }).show()
    }

    override fun showConfirmationNotificationDialog(action: () -> Unit) {
        instanceSimpleDialog(
            context,
            context.getString(R.string.remove_request),
            context.getString(R.string.remove_request_description),
            context.getString(R.string.ok),
            context.getString(R.string.cancel),
            object : OnSimpleDialogActions {
                override fun onClickPositive(dialog: Dialog) {
                    action.invoke()
                }

                override fun onClickNegative(dialog: Dialog) {
                }
            }).show()
    }

    override fun updateData(list: List<ConversationData>) {
        adapter.addItems(list)
        // The empty check reads the adapter's count after addItems, not the size of the incoming
        // list, so an empty list passed here only shows the empty text if the adapter itself ends
        // up with no rows.
        if (adapter.itemCount == 0) {
            txtEmpty.visibility = View.VISIBLE
        } else {
            txtEmpty.visibility = View.GONE
        }
    }


    /**
     * Paired with finishRequest, this shows the progress overlay during a request, separate from
     * the swipe spinner.
     */
    override fun initRequest() {
        contentProgress.visibility = View.VISIBLE
    }

    override fun finishRequest() {
        contentProgress.visibility = View.GONE
    }

    /**
     * The Int is passed to showToast unchanged; nothing is resolved or checked here.
     */
    override fun errorRequest(error: Int) {
        showToast(context, error)
    }

    /**
     * This sets the spinner directly, so a refresh started in code shows the same spinner as a
     * swipe; hideRefresh must be called to stop it.
     */
    override fun showRefresh() {
        swipeView.isRefreshing = true
    }

    override fun hideRefresh() {
        swipeView.isRefreshing = false
    }

    /**
     * Each call replaces the previous refresh listener, since SwipeRefreshLayout keeps only one.
     */
    override fun setRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) {
        swipeView.setOnRefreshListener(listener)
    }
}
