package develop.lets.craze.common.utils.bus

/**
 * Opens the conversations screen.
 */
class EventOpenChats
