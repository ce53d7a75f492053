package develop.lets.craze.common.utils.bus

/**
 * The stored conversations changed.
 */
class EventUpdateConversations
