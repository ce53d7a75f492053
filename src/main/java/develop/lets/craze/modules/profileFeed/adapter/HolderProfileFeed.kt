/*
 * A row view holder for the profile feed that inflates item_image_feed and loads one image's
 * photoUrl into its ImageView.
 */
package develop.lets.craze.modules.profileFeed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import develop.lets.craze.R
import develop.lets.craze.common.models.ImageProfile

/**
 * attachToRoot is false because RecyclerView attaches the row itself.
 */
class HolderProfileFeed(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_image_feed, parent, false)) {

    private val image: ImageView = itemView.findViewById(R.id.imageView)

    fun setData(item: ImageProfile) {
        // Glide binds the load to the row's context and fetches the image asynchronously into the
        // view.
        Glide.with(itemView.context).load(item.photoUrl).into(image)
    }
}
