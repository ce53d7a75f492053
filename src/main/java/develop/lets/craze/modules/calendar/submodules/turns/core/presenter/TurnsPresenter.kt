/*
 * Entry points: onCreate hands over launch arguments, and getData builds and loads the screen.
 */
package develop.lets.craze.modules.calendar.submodules.turns.core.presenter

import android.os.Bundle

interface TurnsPresenter {
    fun onCreate(arg: Bundle?)
    fun getData()
}
