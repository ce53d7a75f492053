/*
 * Declares what a category detail presenter can ask its screen to do: fill in venue details, show
 * up to three ratings or a no-ratings state, and show or hide two tutorial steps for each of a
 * first and second category.
 */
package develop.lets.craze.modules.category.submodules.detailCategory.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface DetailCategoryView : CoreView {
    fun setDate(date: String)
    fun setImage(url: String?)
    fun setNameVenue(name: String)
    fun setAddress(address: String)
    fun setRateStars(rate: String)
    fun setTitleStatuses(resId: Int)
    fun initRequest()
    fun noRateResults()
    /**
     * Each rate slot takes a display date and an emoji string, and noRateResults covers the empty
     * case.
     */
    fun showFirstRate(date: String, emojiValue: String)
    fun showSecondRate(date: String, emojiValue: String)
    fun showThirdRate(date: String, emojiValue: String)
    fun showMoreInformation()
    fun setRateClicked(action: () -> Unit)
    fun showFirstCategoryTutorial1()
    fun showFirstCategoryTutorial2()
    fun hideFirstCategoryTutorial1()
    fun hideFirstCategoryTutorial2()
    fun showSecondCategoryTutorial1()
    fun showSecondCategoryTutorial2()
    fun hideSecondCategoryTutorial1()
    fun hideSecondCategoryTutorial2()
}
