/*
 * Opens the category screen as a new activity from the parties placeholder fragment, passing the
 * party id and its list position as intent extras.
 */
package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.wireframe

import android.content.Intent

import develop.lets.craze.modules.category.CategoryActivity
import develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.FragmentPartiesPlaceHolder

class DefaultPartiesPlaceHolderWireframe(
        private val fragmentPartiesPlaceHolder: FragmentPartiesPlaceHolder
) : PartiesPlaceHolderWireframe {

    override fun showCategoryDetail(partyId: Long, position:Int) {
        // requireContext throws when the fragment is not attached, so this call only works while
        // the fragment is added.
        val intent = Intent(fragmentPartiesPlaceHolder.requireContext(), CategoryActivity::class.java)
        intent.putExtra("party_extra", partyId)
        intent.putExtra("party_position_extra", position)

        fragmentPartiesPlaceHolder.startActivity(intent)
    }
}
