/*
 * Closes the category screen by finishing the CategoryActivity it was given.
 */
package develop.lets.craze.modules.category.wireframe

import develop.lets.craze.modules.category.CategoryActivity

class DefaultCategoryWireframe(private val categoryActivity: CategoryActivity) : CategoryWireframe {
    override fun close() {
        categoryActivity.finish()
    }
}
