/*
 * Scope annotation that keeps one instance per category component.
 */
package develop.lets.craze.modules.category.builder

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CategoryScope
