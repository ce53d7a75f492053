/*
 * Injects the fragment from DetailCategoryModule, and MyAppComponent must expose the ApiService
 * that the interactor provider needs.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.category.submodules.detailCategory.FragmentDetailCategory

@DetailCategoryScope
@Component(modules = [DetailCategoryModule::class], dependencies = [MyAppComponent::class])
interface DetailCategoryComponent {
    fun inject(fragment: FragmentDetailCategory)
}
