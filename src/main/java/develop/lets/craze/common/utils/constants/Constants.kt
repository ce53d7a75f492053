/*
 * Shared integer limits and unit factors as compile-time constants, inlined at every use.
 */
package develop.lets.craze.common.utils.constants

const val MAX_DISTANCE_IN_METERS = 200
const val MIN_HOURS_REVIEW = 10
const val MAX_HOURS_REVIEW = 11
const val MILLISECONDS_UNIT = 1000
const val MINUTES_UNIT = 60
const val MAX_MINUTES_STATUS = 20
const val MIN_MINUTES_STATUS = 10
const val MIN_LENGTH_PHONE_NUMBER = 10
