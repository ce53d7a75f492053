package develop.lets.craze.modules.venue.core.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import develop.lets.craze.R
import develop.lets.craze.common.models.Venue
import develop.lets.craze.modules.venue.VenueActivity
import develop.lets.craze.modules.venue.core.adapter.PagerVenueAdapter

/**
 * Interfaz simple para la vista y manejo de componentes
 * de la vista principal del detalle del lugar.
 *
 * @property activity VenueActivity Contexto de la vista.
 * @property tabDots TabLayout Tab de dataos.
 * @property pager ViewPager Control De página.
 * @property progress ProgressBar Vista de cargando.
 * @property btnClose ImageButton Boton para cerrar la vista.
 * @property btnReload ImageButton Boton para recargar la vista.
 * @property txtTitleVenue TextView Titulo del lugar.
 * @property txtTitleToolbar TextView Título resumido del lugar.
 * @property btnBack ImageButton Boton para regresar.
 * @property titleDefault Int Título por defecto.
 * @property adapter PagerVenueAdapter? Adaptador para el control de página.
 * @property view DefaultVenueView Interfaz como vista por default.
 * @constructor Configura un contenedor de tipo LayoutFrame.
 */
class DefaultVenueView(private val activity: VenueActivity):
        FrameLayout(activity), VenueView, ViewPager.OnPageChangeListener {

    private lateinit var tabDots: TabLayout
    private lateinit var pager: ViewPager
    private lateinit var progress: ProgressBar
    private lateinit var btnClose: ImageButton
    private lateinit var btnReload: ImageButton
    private lateinit var txtTitleVenue: TextView
    private lateinit var txtTitleToolbar: TextView
    private lateinit var btnBack: ImageButton
    /**
     * This title is shown only when page 1 is selected. setTitle stores it without touching the
     * visible text.
     */
    private var titleDefault: Int = R.string.happening
    private var adapter: PagerVenueAdapter? = null

    override fun getView(): DefaultVenueView = this

    init {
        View.inflate(context, R.layout.activity_detail_venue, this)

        tabDots = findViewById(R.id.tabDots)
        pager = findViewById(R.id.pagerDetailVenue)
        progress = findViewById(R.id.progress)
        btnClose = findViewById(R.id.btnClose)
        btnReload = findViewById(R.id.btnReload)
        txtTitleVenue = findViewById(R.id.txtTitleVenue)
        txtTitleToolbar = findViewById(R.id.txtTitleToolbar)
        btnBack = findViewById(R.id.btnBack)

        // Back starts visible, but setVenue hides it because the pager resets to page 0.
        btnBack.visibility = View.VISIBLE

        // Back returns to the first page instead of closing the screen.
        btnBack.setOnClickListener {
            pager.currentItem = 0
        }
    }

    override fun setTitle(res: Int) {
        titleDefault = res
    }

    override fun setPagerListener(listener: ViewPager.OnPageChangeListener) {
        pager.addOnPageChangeListener(listener)
    }


    /**
     * Función que coniguara el detalle del lugar con su adapter.
     * @param venue Venue
     * @param partyId Long
     * @param categoryPosition Int
     */
    override fun setVenue(venue: Venue, partyId: Long, categoryPosition: Int) {

        adapter = PagerVenueAdapter(venue, partyId, categoryPosition, activity.supportFragmentManager)
        pager.adapter = adapter
        // Up to four pages on each side stay alive, so pages 0 to 3 handled below are not rebuilt
        // while swiping.
        pager.offscreenPageLimit = 4
        pager.currentItem = 0
        // With autoRefresh set to true, the dots follow later adapter changes.
        tabDots.setupWithViewPager(pager, true)
        // This is the view's own title listener. The presenter's listener is added separately
        // through setPagerListener.
        pager.addOnPageChangeListener(this)
        txtTitleVenue.text = ""
        // This keeps the first word plus a space, so "Casa Azul Bar" becomes "Casa ". An empty
        // name gives " ".
        txtTitleToolbar.text = venue.name.split(" ")[0]+" "

        // This matches the page 0 state set in onPageSelected.
        txtTitleToolbar.visibility = View.INVISIBLE

        btnBack.visibility = View.GONE


    }

    override fun setOnCloseClicked(action: () -> Unit) {
        btnClose.setOnClickListener { action() }
    }


    /**
     * Función que define las acciones que se deben ejecutar al seleccioanr la página de acuerdo a la categoría.
     * @param position Int
     */
    override fun onPageSelected(position: Int) {

        // These are made visible first, and page 0 then hides them again. Positions above 3 leave
        // txtTitleVenue unchanged.
        txtTitleToolbar.visibility = View.VISIBLE
        btnBack.visibility = View.VISIBLE

        when(position){
            0 -> {
                btnBack.visibility = View.GONE
                txtTitleToolbar.visibility = View.INVISIBLE
                txtTitleVenue.text = ""
            }
            1 -> {
                // The resource is read at selection time, so setTitle must run before the user
                // reaches page 1 to show the new title.
                txtTitleVenue.setText(titleDefault)
            }
            2 -> {
                txtTitleVenue.setText(R.string.reviews)
            }
            3 -> {
                txtTitleVenue.setText(R.string.activity)
            }
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun setPagerPosition(position: Int) {
        pager.currentItem = position
    }

}
