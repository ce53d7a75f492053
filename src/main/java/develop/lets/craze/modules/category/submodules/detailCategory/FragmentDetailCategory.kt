/*
 * Hosts the detail screen of one venue: after injection it reads the venue, party id and both
 * positions from its arguments and passes them to the presenter, then returns the view's layout.
 * onCreate must inject before onCreateView can use the view.
 */
package develop.lets.craze.modules.category.submodules.detailCategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.common.models.Venue
import develop.lets.craze.modules.category.submodules.detailCategory.core.presenter.DetailCategoryPresenter
import develop.lets.craze.modules.category.submodules.detailCategory.core.view.DetailCategoryView

import javax.inject.Inject

class FragmentDetailCategory : BaseFragment() {

    @Inject lateinit var presenter: DetailCategoryPresenter

    @Inject lateinit var view: DetailCategoryView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.injector.inject(this)
        // Missing int or long keys read as 0, and the "venue_extra" value must be a Venue or the
        // cast below throws.
        val venue = arguments?.getSerializable("venue_extra")
        val partyPosition = arguments?.getInt("party_position_extra")
        val position = arguments?.getInt("category_pager_position_extra")

        // A non-null venue proves arguments is non-null, so partyId and both positions are set
        // here and the presenter starts only when a venue was passed.
        venue?.let {
            arguments?.getLong("party_extra")?.let { partyId ->
                venue as Venue
                partyPosition!!
                position!!
                presenter.onCreate(venue, partyId, partyPosition, position)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The injected view supplies the layout, so injection in onCreate must already have run.
        return view.getView()
    }

}
