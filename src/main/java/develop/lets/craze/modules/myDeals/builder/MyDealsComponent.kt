/*
 * Dagger component that injects ActivityMyDeals, using MyDealsModule plus bindings exposed by
 * MyAppComponent.
 */
package develop.lets.craze.modules.myDeals.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.myDeals.ActivityMyDeals

@MyDealsScope
@Component(dependencies = [MyAppComponent::class], modules = [MyDealsModule::class])
interface MyDealsComponent {
    fun inject(activity: ActivityMyDeals)
}
