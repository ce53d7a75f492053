/*
 * Dagger scope; bindings marked with it exist once per MyDealsComponent instance.
 */
package develop.lets.craze.modules.myDeals.builder

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class MyDealsScope
