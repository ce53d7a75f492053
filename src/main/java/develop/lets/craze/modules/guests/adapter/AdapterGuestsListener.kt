/*
 * Callback a row uses to hand its user back when the row's button is tapped.
 */
package develop.lets.craze.modules.guests.adapter

import develop.lets.craze.common.models.UserData

interface AdapterGuestsListener {

    fun onClickUser(userData: UserData)

}
