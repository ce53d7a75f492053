/*
 * Callback that receives the party whose list row the user tapped.
 */
package develop.lets.craze.modules.home.submodules.map.core.adapter

import develop.lets.craze.common.models.Party

interface OnPartyClickListener {
    
    fun onPartyClicked(party: Party)
}
