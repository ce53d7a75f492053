/*
 * Binds one turn row. An available turn shows its title and date, red when selected and white
 * otherwise, and forwards clicks. An unavailable turn is gray, shows a not-available text in place
 * of the date and ignores clicks. Colors and the click listener are set on every bind, so a
 * recycled row never keeps the state of its previous item.
 */
package develop.lets.craze.modules.calendar.submodules.turns.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.R
import develop.lets.craze.common.models.TurnData

class TurnsHolder(
        inflater: LayoutInflater,
        parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_turns, parent, false)) {
    private val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
    private val txtDate: TextView = itemView.findViewById(R.id.txtDate)

    fun setData(context: Context, turnData: TurnData, listener: TurnsListener) {
        if (turnData.available) {
            val colorRed = ContextCompat.getColor(context, R.color.red)
            val colorWhite = ContextCompat.getColor(context, R.color.white)
            if (turnData.selected) {
                txtDate.setTextColor(colorRed)
                txtTitle.setTextColor(colorRed)
            } else {
                txtDate.setTextColor(colorWhite)
                txtTitle.setTextColor(colorWhite)
            }

            txtTitle.text = turnData.title
            txtDate.text = turnData.date

            itemView.setOnClickListener {
                // Passes the bound TurnData object, so the adapter can compare it against its
                // list.
                listener.onClickTurn(turnData)
            }
        } else {
            val colorTextGray = ContextCompat.getColor(context, R.color.textGray)
            txtDate.setTextColor(colorTextGray)
            txtTitle.setTextColor(colorTextGray)

            txtTitle.text = turnData.title
            txtDate.setText(R.string.not_available)

            // The empty listener replaces any listener left from an earlier bind of this recycled
            // holder.
            itemView.setOnClickListener { }
        }
    }
}
