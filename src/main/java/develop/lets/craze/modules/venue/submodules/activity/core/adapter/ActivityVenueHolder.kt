/*
 * Fills one activity row with the user's name and message, a relative time and a round profile
 * picture loaded from the user's image.
 */
package develop.lets.craze.modules.venue.submodules.activity.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import develop.lets.craze.R
import develop.lets.craze.common.models.VenueActivityData
import develop.lets.craze.common.utils.text.getTimeAgo

class ActivityVenueHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_list_activity, parent, false)) {

    private val txtUserAndComment: TextView = itemView.findViewById(R.id.txtUserAndComment)
    private val txtDate: TextView = itemView.findViewById(R.id.txtDate)
    private val imageProfile: CircleImageView = itemView.findViewById(R.id.imageProfile)
    /**
     * Keeping the parent supplies the context that Glide binds the image load to.
     */
    private val parent: ViewGroup = parent

    fun setData(context: Context, data: VenueActivityData) {
        // A formatted string resource combines the username and the message text into one label.
        txtUserAndComment.text = context.getString(R.string.user_and_comment_value, data.userData.username, data.message)

        // An empty date hides the text. INVISIBLE rather than GONE keeps the row layout from
        // shifting, and the placeholder entry built by the interactor relies on this case.
        if (data.date.isEmpty()) {
            txtDate.visibility = View.INVISIBLE
        } else {
            txtDate.visibility = View.VISIBLE
            txtDate.text = getTimeAgo(context, data.date)
        }

        // A null or empty image leaves the load to Glide's own handling for missing sources.
        Glide.with(parent.context).load(data.userData.image).into(imageProfile)
    }
}
