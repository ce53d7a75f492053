/*
 * Scope giving each binding one instance per FormPlannerComponent.
 */
package develop.lets.craze.modules.planner.submodules.form.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FormPlannerScope
