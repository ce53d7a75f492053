/*
 * Implements the chat screen as a FrameLayout that inflates the chat layout and looks up each
 * widget once in init. Callers wire button actions through the setter methods and must call
 * initAdapter before setMessages, because the adapter is a lateinit field that setMessages uses.
 * Message lists are added to that adapter and can scroll the list to its end, while a scroll
 * listener passes each visible non-null item to a caller action. enableChat and disableChat switch
 * the input widgets together with a covering view, and initRequest and finishRequest show or hide
 * a progress container.
 */
package develop.lets.craze.modules.chat.core.view

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import develop.lets.craze.R
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.chat.adapter.AdapterChat
import develop.lets.craze.modules.chat.adapter.AdapterChatListener

class DefaultChatView(context: Context) : FrameLayout(context), ChatView {

    private val imageBg: ImageView
    private val btnSave: TextView
    private val txtTitleToolbar: TextView
    private val btnBack: ImageButton
    private val btnSend: TextView
    private val edtChat: EditText
    private val btnCamera: ImageButton
    private val messages: RecyclerView
    private val disableView: View
    private val contentProgress: ConstraintLayout
    /**
     * Assigned only in initAdapter, so calling setMessages first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AdapterChat

    init {
        inflate(context, R.layout.activity_chat, this)

        imageBg = findViewById(R.id.imageBg)
        btnSave = findViewById(R.id.btnSave)
        txtTitleToolbar = findViewById(R.id.txtTitleToolbar)
        btnBack = findViewById(R.id.btnBack)
        btnSend = findViewById(R.id.btnSend)
        edtChat = findViewById(R.id.edtChat)
        btnCamera = findViewById(R.id.btnCamera)
        messages = findViewById(R.id.messages)
        disableView = findViewById(R.id.disableView)
        contentProgress = findViewById(R.id.contentProgress)


        // The save button stays hidden on this screen, and the title stays blank until setTitle
        // supplies one.
        btnSave.visibility = View.GONE
        txtTitleToolbar.text = ""
    }

    override fun setTitle(value: String) {
        txtTitleToolbar.text = value
    }

    override fun setBackClicked(action: () -> Unit) {
        btnBack.setOnClickListener { action() }
    }

    override fun sendClicked(action: () -> Unit) {
        btnSend.setOnClickListener { action() }
    }

    override fun cameraClicked(action: () -> Unit) {
        btnCamera.setOnClickListener { action() }
    }

    override fun setMessages(list: List<Any>, updatePosition: Boolean) {
        adapter.addItems(list)
        if (updatePosition) {
            // Targets the last position: with 12 items this is 11, and with an empty adapter it is
            // -1.
            messages.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun initAdapter(userData: UserData?, listener: AdapterChatListener, action: (item: Any) -> Unit) {
        adapter = AdapterChat(arrayListOf(), userData, listener)
        messages.layoutManager = LinearLayoutManager(context)
        messages.adapter = adapter

        // Reports every item currently visible on screen after each scroll
        messages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast relies on the LinearLayoutManager set in initAdapter; a different
                // manager would make it throw.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // onScrolled fires many times during one scroll, so action can receive the same
                // item repeatedly and must tolerate repeats.
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                (first..last).forEach { index ->
                    val item = adapter.getItem(index)
                    // Positions whose item comes back as null are skipped, so action only ever
                    // sees non-null items.
                    item?.let(action)
                }

            }
        })
    }

    override fun enableChat() {
        edtChat.isEnabled = true
        btnCamera.isEnabled = true
        btnSend.isEnabled = true
        disableView.visibility = View.GONE
    }

    override fun disableChat() {
        edtChat.isEnabled = false
        btnCamera.isEnabled = false
        btnSend.isEnabled = false
        // Disabling the three inputs and showing disableView always happen together, mirroring
        // enableChat.
        disableView.visibility = View.VISIBLE
    }

    override fun getText() = edtChat.text.toString()

    override fun setImageBg(url: String) {
        // Glide loads the URL asynchronously and places the result into the background image once
        // it arrives.
        Glide.with(context)
            .load(url)
            .into(imageBg)
    }

    override fun initRequest() {
        contentProgress.visibility = View.VISIBLE
    }

    override fun finishRequest() {
        contentProgress.visibility = View.GONE
    }

    override fun showMessage(value: Int) = showToast(context, value)

    override fun clearText() = edtChat.setText("")

    /**
     * Returns this FrameLayout itself, so the CoreView contract hands out the inflated layout.
     */
    override fun getView() = this

}
