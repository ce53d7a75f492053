/*
 * Selectable time turn with a title and date; available starts false.
 */
package develop.lets.craze.common.models

class TurnData(var title: String, var date: String, var selected : Boolean) {
    var available =false
}
