/*
 * Binds one city card: its name, a photo loaded through Glide, and a border that marks the
 * selected city. Taps are gated by the city's ready flag. A ready city is handed to the adapter's
 * listener, and any other city opens a coming-soon dialog instead.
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
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.utils.dialog.instanceSimpleDialog

class HolderCities(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_card_city, parent, false)) {

    private val imageElement: RoundedImageView = itemView.findViewById(R.id.imageElement)
    private val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)

    fun setData(context: Context, data: CityResponse, listener: (CityResponse) -> Unit) {
        txtTitle.text = data.name
        Glide.with(context)
                    .load(data.photoUrl)
                    .dontAnimate()
                    .into(imageElement)

        // A width of 6 draws the selection border. Zero is set explicitly because a recycled view
        // would otherwise keep the border of the item it showed before.
        imageElement.borderWidth = if(data.selected) 6f else 0f

        // The click listener is replaced on every bind, so a recycled view always acts on the city
        // it currently shows.
        itemView.setOnClickListener {
            if (data.isReady) listener(data)
            else showComingSoonCity(itemView.context)
        }
    }
    private fun showComingSoonCity(context: Context) {
        instanceSimpleDialog(context, context.getString(R.string.coming_soon), context.getString(R.string.coming_soon_description_city), context.getString(R.string.ok), null, null).show()
    }


}
