package develop.lets.craze.common.utils.bus

/**
 * A push arrived and its alert is stored in Realm.
 */
class EventNotification
