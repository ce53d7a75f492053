package develop.lets.craze.modules.home.submodules.parties.submodules.partiesPlaceholder.core.view

import develop.lets.craze.common.builder.core.view.CoreView

/**
 * Passive view driven by the presenter. Each show/hide pair toggles one group of tutorial
 * containers.
 */
interface PartiesPlaceHolderView : CoreView {

    // region Show views

    fun showNightClubTutorials()
    fun hideNightClubTutorials()

    fun showSecondPartyTutorials()
    fun hideSecondPartyTutorials()

    // endregion

    // region Set data

    fun loadImage(url: String)
    fun setTitle(text: String)
    fun setDescription(text: String)

    // endregion

    // region On click

    fun setOnOpenClicked(action: () -> Unit)

    // endregion

    // region Show messages

    fun showError(resId: String, action: () -> Unit)
    /**
     * Takes a string resource id instead of text and offers no dismiss callback.
     */
    fun showError(resId: Int)

    // endregion

    // region View loading

    fun initRequest()
    fun finishRequest()

    // endregion

}
