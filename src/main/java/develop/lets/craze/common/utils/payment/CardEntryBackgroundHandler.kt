package develop.lets.craze.common.utils.payment

import develop.lets.craze.common.models.CardInfo
import develop.lets.craze.common.utils.bus.RxBus

import sqip.CardDetails
import sqip.CardEntryActivityCommand
import sqip.CardNonceBackgroundHandler

/**
 * Runs on Square's background thread once a card is entered: hands the card's nonce and last
 * four digits to the payment sheet on RxBus as CardInfo, then closes the card entry screen.
 */
class CardEntryBackgroundHandler : CardNonceBackgroundHandler {

    override fun handleEnteredCardInBackground(cardDetails: CardDetails): CardEntryActivityCommand {
        RxBus.post(CardInfo(cardDetails.nonce, cardDetails.card.lastFourDigits))
        return CardEntryActivityCommand.Finish()
    }
}
