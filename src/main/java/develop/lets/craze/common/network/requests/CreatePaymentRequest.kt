/*
 * Carries a card nonce, note, delayed-capture flag and amount, and Gson maps three of these to
 * snake_case keys.
 */
package develop.lets.craze.common.network.requests

import com.google.gson.annotations.SerializedName
import develop.lets.craze.common.models.AmountMoney

class CreatePaymentRequest(
    @SerializedName("card_nonce")
    val nonce: String,
    val note: String,
    @SerializedName("delay_capture")
    val delayCapture: Boolean,
    @SerializedName("amount_money")
    val amountMoney: AmountMoney
)
