/*
 * Immutable holder for a notification's optional photo URL.
 */
package develop.lets.craze.common.models

data class ModelNotification(val photoUrl: String?)
