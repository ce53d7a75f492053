/*
 * Navigation contract for the deals screen: showing deal summary and terms sheets, relaying sheet
 * dismissals and opening the menu.
 */
package develop.lets.craze.modules.home.submodules.deals.wireframe

import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.utils.dialog.OnDismissGeneral

interface DealsWireframe {

    fun showResumeDeal(deal: Deal)

    fun showTermsDeal(deal: Deal)

    fun setListener(listener: OnDismissGeneral)

    fun openMenu()
}
