package develop.lets.craze.modules.category.submodules.detailCategory.core.interactor

/**
 * Receives the interactor's results on the main thread: the overall rate, three dated rate slots
 * with emoji text, position flags and the title resource for the status rows.
 */
interface DetailCategoryInteractorListener {
    fun onRate(value: String)

    fun showFirstRate(date: String, emojiValue: String)

    fun showSecondRate(date: String, emojiValue: String)

    fun showThirdRate(date: String, emojiValue: String)

    fun onFirstPosition(show: Boolean, firstParty: Boolean)

    fun onSecondPosition(show: Boolean, firstParty: Boolean)

    @Deprecated("This method is deprecated")
    fun noRateResults()

    fun onTextTitleStatuses(resId: Int)

}
