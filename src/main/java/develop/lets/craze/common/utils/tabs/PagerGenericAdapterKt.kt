/*
 * Holds a shared default pager starting position for code in this package.
 */
package develop.lets.craze.common.utils.tabs

const val DEFAULT_CURRENT_POSITION = 250
