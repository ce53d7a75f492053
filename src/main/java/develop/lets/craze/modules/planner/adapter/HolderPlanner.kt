/*
 * Binds one party category card with its name, a Glide-loaded image and a border showing whether
 * it is selected. A tap rewrites the selection inside a single Realm transaction. First every
 * stored Party is cleared, then this category's flag is inverted. After that, the adapter's
 * callback redraws the rows.
 */
package develop.lets.craze.modules.planner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import develop.lets.craze.R
import develop.lets.craze.common.models.Party

import io.realm.Realm

class HolderPlanner(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_card_planner, parent, false)) {

    private val imageElement: RoundedImageView = itemView.findViewById(R.id.imageElement)
    private val txtNameCategory: TextView = itemView.findViewById(R.id.txtNameCategory)


    fun setData(context: Context, category: Party, listener: () -> Unit) {
        txtNameCategory.text = category.name
        Glide.with(context)
                .load(category.url)
                .dontAnimate()
                .into(imageElement)

        setCheckValue(category)

        itemView.setOnClickListener {
            val realm : Realm = Realm.getDefaultInstance()
            with(realm) {
                beginTransaction()
                where(Party::class.java).findAll().forEach {
                    it.selected = false
                }
                // The inversion reads the flag after the clearing loop has run. Its result
                // therefore depends on whether category is one of the Realm-managed objects the
                // loop just cleared.
                category.selected = !category.selected
                commitTransaction()
            }
            listener()
        }
    }

    private fun setCheckValue(data: Party) {
        // A width of zero is set explicitly, so a recycled card loses the border left by a
        // previously selected item.
        imageElement.apply { borderWidth = if (data.selected) 6f else 0.0f }
    }

}
