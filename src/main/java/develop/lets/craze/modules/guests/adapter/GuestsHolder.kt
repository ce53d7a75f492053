/*
 * Builds one guest row from item_guest, looking up its three views once in the constructor, while
 * setData refills them each time the row is bound.
 */
package develop.lets.craze.modules.guests.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import develop.lets.craze.R
import develop.lets.craze.common.models.UserData

class GuestsHolder(inflater: LayoutInflater, parent: ViewGroup, private val listener: AdapterGuestsListener) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_guest, parent, false)) {

    private val imageProfile: CircleImageView = itemView.findViewById(R.id.imageProfile)
    private val txtUser: TextView = itemView.findViewById(R.id.txtUser)
    private val btnGetInTouch: TextView = itemView.findViewById(R.id.btnGetInTouch)

    /**
     * Runs on every bind, so the click listener is replaced each time and reports the item now
     * shown, not one from an earlier recycled position; Glide loads item.image into the circular
     * view.
     */
    fun setData(item: UserData) {
        Glide.with(itemView.context).load(item.image).into(imageProfile)
        txtUser.text = item.username
        btnGetInTouch.setOnClickListener {
            listener.onClickUser(item)
        }
    }

}
