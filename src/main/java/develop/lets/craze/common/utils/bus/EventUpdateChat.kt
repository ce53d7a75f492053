package develop.lets.craze.common.utils.bus

/**
 * Chat badges and data must be reloaded.
 */
class EventUpdateChat
