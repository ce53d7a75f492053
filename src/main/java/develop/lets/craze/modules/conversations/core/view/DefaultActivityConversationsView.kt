/*
 * Inflates the conversations layout into itself, shows the messages title and hides the save
 * button, and acts as its own content view.
 */
package develop.lets.craze.modules.conversations.core.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import develop.lets.craze.R

class DefaultActivityConversationsView(context: Context) : FrameLayout(context), ActivityConversationsView {

  private val txtTitleToolbar: TextView
  private val btnSave: TextView
  private val btnBack: ImageButton

  init {
    // Passing this as root attaches the layout to this FrameLayout, so the findViewById calls
    // below can find the views.
    View.inflate(context, R.layout.activity_conversations, this)

    txtTitleToolbar = findViewById(R.id.txtTitleToolbar)
    btnSave = findViewById(R.id.btnSave)
    btnBack = findViewById(R.id.btnBack)

    btnSave.visibility = View.GONE
    txtTitleToolbar.setText(R.string.messages)
  }

  override fun onClickBack(action: () -> Unit) {
    // Each call replaces any earlier listener, so only the last action registered runs.
    btnBack.setOnClickListener { action() }
  }

  /**
   * Returns itself, since this FrameLayout already holds the inflated layout.
   */
  override fun getView(): DefaultActivityConversationsView = this
}
