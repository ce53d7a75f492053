/*
 * Binds one venue to a card row with its name, its photo loaded through Glide, and a border whose
 * width marks selection. A click flips the venue's selected flag and then runs the callback from
 * the adapter so the rows are redrawn.
 */
package develop.lets.craze.modules.planner.submodules.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import develop.lets.craze.R
import develop.lets.craze.common.models.Venue

class HolderCategoryPlanner(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_card_planner, parent, false)) {

    private val imageElement: RoundedImageView = itemView.findViewById(R.id.imageElement)
    private val txtNameCategory: TextView = itemView.findViewById(R.id.txtNameCategory)

    fun setData(context: Context, category: Venue, listener: () -> Unit) {
        txtNameCategory.text = category.name
        Glide.with(context).load(category.photoUrl).dontAnimate().into(imageElement)
        setCheckValue(category)
        // A new listener is set on each bind, so a recycled view toggles the venue it currently
        // shows, not an earlier one.
        itemView.setOnClickListener {
            category.selected = !category.selected
            listener()
        }
    }

    /**
     * A selected venue gets a border 4 wide, and any other venue gets none.
     */
    private fun setCheckValue(data: Venue) {
        imageElement.setBorderWidth(if (data.selected) 4f else 0f)
    }

}
