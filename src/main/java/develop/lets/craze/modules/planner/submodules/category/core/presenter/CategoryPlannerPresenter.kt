/*
 * Presenter entry point that receives the screen's argument bundle on creation.
 */
package develop.lets.craze.modules.planner.submodules.category.core.presenter

import android.os.Bundle

interface CategoryPlannerPresenter {

    fun onCreate(arguments: Bundle)
}
