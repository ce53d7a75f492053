/*
 * These are the lifecycle entry points: onCreate receives the screen's arguments and onDestroy
 * ends the screen.
 */
package develop.lets.craze.modules.planner.submodules.form.core.presenter

import android.os.Bundle

interface FormPlannerPresenter {
  fun onCreate(arguments: Bundle)
  fun onDestroy()
}
