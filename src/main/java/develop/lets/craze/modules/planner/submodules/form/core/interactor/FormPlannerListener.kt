/*
 * Callbacks reporting a submission's start, end, failure by string resource, or success.
 */
package develop.lets.craze.modules.planner.submodules.form.core.interactor

interface FormPlannerListener {
  fun initRequest()

  fun finishRequest()

  fun errorRequest(resId: Int)

  fun successRequest()
}
