/*
 * Callbacks for payment success, showing login or terms, and paying by card, each passing an
 * untyped object.
 */
package develop.lets.craze.common.utils.bottomSheet.resumeDeal

import develop.lets.craze.common.network.responses.ChargeResponse

interface OnResumeDealListener {
    fun onSuccessPayment(objectResume: Any, chargeResponse: ChargeResponse)
    fun onShowLogin()
    fun showTerms(objectResume: Any)
    fun onPayWithCard(objectResume: Any)
}
