/*
 * Navigation actions the my-deals screen can request: close it, show a deal's detail or terms, or
 * register a dismiss listener.
 */
package develop.lets.craze.modules.myDeals.wireframe

import develop.lets.craze.common.models.Deal
import develop.lets.craze.common.utils.dialog.OnDismissGeneral

interface MyDealsWireframe {

    fun setListener(listener: OnDismissGeneral)

    fun close()

    fun openDetailDeal(deal: Deal)

    fun showTermsDeal(deal: Deal)
}
