/*
 * Inflates the turns layout and serves it to the presenter as a TurnsView. Turns go into a
 * vertical list, the background image is loaded from a URL, and the Cancel and Next labels run
 * whatever actions the presenter supplies.
 */
package develop.lets.craze.modules.calendar.submodules.turns.core.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import develop.lets.craze.R
import develop.lets.craze.common.models.TurnData
import develop.lets.craze.modules.calendar.submodules.turns.adapter.TurnsAdapter
import develop.lets.craze.modules.calendar.submodules.turns.adapter.TurnsListener

class DefaultTurnsView(context: Context): FrameLayout(context),
    TurnsView {

    /**
     * Set only by initAdapter, so calling onGetData first throws because the property is still
     * uninitialized.
     */
    private lateinit var adapter: TurnsAdapter

    /**
     * This block must stay above the view properties below, because initializers run in source
     * order and findViewById finds the children only after the layout is inflated here.
     */
    init {
        inflate(context, R.layout.fragment_turns, this)
    }

    private val rvTurns: RecyclerView = findViewById(R.id.rvTurns)
    private val imageBg: ImageView = findViewById(R.id.imageBg)
    private val txtCancel: TextView = findViewById(R.id.txtCancel)
    private val txtNext: TextView = findViewById(R.id.txtNext)

    override fun initAdapter(listener: TurnsListener) {
        adapter = TurnsAdapter(context, listener)
        rvTurns.layoutManager = LinearLayoutManager(context)
        rvTurns.adapter = adapter
    }

    override fun setImageBg(url: String) {
        Glide.with(context)
            .load(url)
            .into(imageBg)
    }

    override fun onGetData(list: List<TurnData>) {
        adapter.addItems(list)
    }

    override fun setCancelClicked(action: () -> Unit) {
        txtCancel.setOnClickListener {
            action()
        }
    }

    override fun setNextClicked(action: () -> Unit) {
        txtNext.setOnClickListener {
            action()
        }
    }

    override fun getView() = this
}
