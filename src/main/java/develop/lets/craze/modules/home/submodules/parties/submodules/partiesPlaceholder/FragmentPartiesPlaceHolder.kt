/*
 * Runs the party placeholder screen. In onCreate it injects its view and presenter, reads the
 * party id and list position from its arguments, and passes both to the presenter. The view object
 * supplies the whole layout. The presenter is told of destruction before the fragment tears down.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.presenter.PartiesPlaceHolderPresenter
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.view.PartiesPlaceHolderView

import javax.inject.Inject

class FragmentPartiesPlaceHolder : BaseFragment() {

    @Inject lateinit var placeHolderView: PartiesPlaceHolderView
    @Inject lateinit var placeHolderPresenter: PartiesPlaceHolderPresenter
    var partyId: Long = 0L
    var partyPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before the presenter is touched on the next lines, since reading a
        // lateinit field that was never set throws.
        MyApp.injector.inject(this)
        // Without arguments both values stay 0, and the presenter is still called with id 0 and
        // position 0.
        arguments?.let {
            partyId = it.getLong("party_extra")
            partyPosition = it.getInt("party_position_extra")
        }
        placeHolderPresenter.onCreate(partyId, partyPosition)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = placeHolderView.getView()

    override fun onDestroy() {
        placeHolderPresenter.onDestroy()
        super.onDestroy()
    }
}
