/*
 * A FrameLayout that inflates the guests screen layout into itself and implements GuestsView. It
 * shows guest profiles in a vertical RecyclerView, a background image loaded by Glide, a progress
 * overlay and a no-results label. initAdapter must run before onGetData, because the adapter is
 * lateinit and would throw if it were read first. initRequest and finishRequest show and hide the
 * overlay around a load, and error shows a toast.
 */
package develop.lets.craze.modules.guests.core.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import develop.lets.craze.R
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.utils.toast.showToast
import develop.lets.craze.modules.guests.adapter.AdapterGuests
import develop.lets.craze.modules.guests.adapter.AdapterGuestsListener

class DefaultGuestsView(context: Context): FrameLayout(context), GuestsView {

    /**
     * Inflation sits in the first init block because the property initializers below run in
     * declaration order and call findViewById. If inflation came later, they would find nothing.
     */
    init {
        View.inflate(context, R.layout.activity_guests, this)
    }

    private val txtTitleToolbar = findViewById<TextView>(R.id.txtTitleToolbar)
    private val txtTitleSecondToolbar = findViewById<TextView>(R.id.txtTitleVenue)
    private val btnBack = findViewById<ImageButton>(R.id.btnBack)
    private val btnClose = findViewById<ImageButton>(R.id.btnClose)

    private val rvProfiles = findViewById<RecyclerView>(R.id.rvProfiles)
    private val txtNoResults = findViewById<TextView>(R.id.txtNoResults)
    private var imageBg = findViewById<ImageView>(R.id.imageBg)
    private val contentProgress = findViewById<ConstraintLayout>(R.id.contentProgress)
    private lateinit var adapter: AdapterGuests

    /**
     * This runs after all the lookups above. Only the back button is wired, so the close button is
     * hidden.
     */
    init {
        txtTitleToolbar.setText(R.string.insider)
        btnClose.visibility = View.GONE
    }

    override fun setOnBackClick(action: () -> Unit) {
        btnBack.setOnClickListener { action.invoke() }
    }

    override fun getView(): DefaultGuestsView {
        return this
    }

    /**
     * Each call builds a new, empty adapter and replaces any earlier one along with its items.
     */
    override fun initAdapter(listener: AdapterGuestsListener) {
        adapter = AdapterGuests(arrayListOf(), listener)
        rvProfiles.layoutManager = LinearLayoutManager(context)
        rvProfiles.adapter = adapter
    }

    override fun setImageBg(url: String){
        Glide.with(context).load(url).into(imageBg)
    }

    override fun initRequest(){
        contentProgress.visibility = View.VISIBLE
    }

    override fun finishRequest(){
        contentProgress.visibility = View.GONE
    }

    /**
     * The empty label follows the adapter's itemCount after addItems, not the size of the list
     * passed in.
     */
    override fun onGetData(list: List<UserData>) {
        adapter.addItems(list)
        // itemCount cannot be negative, so this branch means exactly zero items.
        if(adapter.itemCount <= 0) {
            txtNoResults.visibility = View.VISIBLE
        } else{
            txtNoResults.visibility = View.GONE
        }
    }

    override fun error(resId: Int) {
        showToast(context, resId)
    }

}
