/*
 * Holds the category names that getCategories filters out of the parties it reports.
 */
package develop.lets.craze.modules.planner.core.interactor

import develop.lets.craze.common.utils.enums.CategoryType

internal val excludeField: ArrayList<String> =
    arrayListOf(
        CategoryType.PROMOTERS.value,
        CategoryType.BARS.value
    )
