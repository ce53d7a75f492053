/*
 * Binds one review comment into a recycled list row: user name, star text, relative date, avatar
 * and comment body. The expanded or collapsed state is stored on the Comment itself, so rebinding
 * a recycled holder restores it. Each bind replaces the click listener with one tied to the
 * current comment.
 */
package develop.lets.craze.modules.venue.submodules.reviews.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import develop.lets.craze.R
import develop.lets.craze.common.models.Comment
import develop.lets.craze.common.utils.text.getStarsFromUserRate
import develop.lets.craze.common.utils.text.getTimeAgo

class ReviewsHolder(inflater: LayoutInflater, private val parent: ViewGroup):
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_list_comment, parent, false)) {

    private val txtUserName: TextView = itemView.findViewById(R.id.txtUserName)
    private val txtRateUser: TextView = itemView.findViewById(R.id.txtRateUser)
    private val txtDate: TextView = itemView.findViewById(R.id.txtDate)
    private val txtComment: TextView = itemView.findViewById(R.id.txtComment)
    private val imageProfile: CircleImageView = itemView.findViewById(R.id.imageProfile)

    fun setData(context: Context, data: Comment) {
        txtUserName.text = data.userData.username
        txtRateUser.text = getStarsFromUserRate(context, data.stars)

        // INVISIBLE keeps the date's space so the row layout does not shift. The else branch
        // restores visibility that a recycled row may have lost.
        if (data.date.isEmpty()) {
            txtDate.visibility = View.INVISIBLE
        }
        else {
            txtDate.visibility = View.VISIBLE
            txtDate.text = getTimeAgo(context, data.date)
        }

        //Load User Image
        if(data.userData.imageDefault != 0)
            // A nonzero imageDefault takes priority and is loaded as it is. Otherwise the image
            // value is loaded, and when that is null the view is cleared so a recycled row does
            // not keep the previous user's avatar.
            Glide.with(parent.context).load(data.userData.imageDefault).into(imageProfile)
        else data.userData.image?.let { Glide.with(parent.context).load(it).into(imageProfile) }
            ?: Glide.with(parent.context).clear(imageProfile)

        txtComment.text = data.comment
        if(data.expanded) {
            txtComment.maxLines = context.resources.getInteger(R.integer.max_lines_comment_infinite)
        }else {
            txtComment.maxLines = context.resources.getInteger(R.integer.max_lines_comment)
        }
        txtComment.setOnClickListener {
            data.expanded = !data.expanded
            if(data.expanded) {
                txtComment.maxLines = context.resources.getInteger(R.integer.max_lines_comment_infinite)
            }else {
                txtComment.maxLines = context.resources.getInteger(R.integer.max_lines_comment)
            }
        }
    }
}
