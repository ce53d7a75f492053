package develop.lets.craze.common.utils.bus

/**
 * Opens the deals screen.
 */
class EventOpenDeals
