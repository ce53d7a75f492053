package develop.lets.craze.modules.venue.submodules.reviews.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import develop.lets.craze.common.models.Comment

import java.util.ArrayList

/**
 * One ReviewsHolder row per Comment. The list is kept as passed; later changes show only after a
 * notify call.
 */
class ReviewsAdapter(
        private val context: Context,
        private val list: ArrayList<Comment>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ReviewsHolder(layoutInflater, parent)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReviewsHolder).setData(context, list[position])
    }

}
