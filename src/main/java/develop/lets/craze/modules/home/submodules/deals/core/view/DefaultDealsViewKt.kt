/*
 * Constant for how many carousel items the deals view allows at once.
 */
@file:JvmName("DefaultDealsViewKt")

package develop.lets.craze.modules.home.submodules.deals.core.view

const val MAX_VISIBLE_ITEMS = 1
