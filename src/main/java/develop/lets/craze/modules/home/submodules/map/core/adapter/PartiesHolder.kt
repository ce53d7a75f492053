/*
 * Shows one party row, with the name as the title and the party's URL loaded by Glide into a
 * rounded image view. setData runs on every bind and replaces the click listener each time, so a
 * recycled row always reports the party it currently shows.
 */
package develop.lets.craze.modules.home.submodules.map.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import develop.lets.craze.R
import develop.lets.craze.common.models.Party

class PartiesHolder(inflater: LayoutInflater, private val parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_list_parties, parent, false)) {
    private val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
    private val imageParty: RoundedImageView = itemView.findViewById(R.id.imageParty)

    fun setData(data: Party, listener: OnPartyClickListener) {
        txtTitle.text = data.name
        Glide.with(parent.context).load(data.url).into(imageParty)
        itemView.setOnClickListener { listener.onPartyClicked(data) }
    }
}
