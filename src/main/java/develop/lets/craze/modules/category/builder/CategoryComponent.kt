/*
 * Dagger component in CategoryScope that fills the category activity's fields from CategoryModule,
 * with further bindings exposed by MyAppComponent.
 */
package develop.lets.craze.modules.category.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.category.CategoryActivity

@CategoryScope
@Component(modules = [(CategoryModule::class)], dependencies = [(MyAppComponent::class)])
interface CategoryComponent {

    fun inject(categoryActivity: CategoryActivity)
}
