/*
 * Navigation contract for the planner form: leave the form, or show the planner.
 */
package develop.lets.craze.modules.planner.submodules.form.wireframe

interface FormPlannerWireframe {
    fun close()
    fun openPlanner()
}
