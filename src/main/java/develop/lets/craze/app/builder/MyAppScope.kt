/*
 * Dagger scope under which each annotated binding is created once per MyAppComponent.
 */
package develop.lets.craze.app.builder

import javax.inject.Scope

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class MyAppScope
