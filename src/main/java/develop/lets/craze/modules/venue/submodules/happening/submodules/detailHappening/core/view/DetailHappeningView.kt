/*
 * Screen operations the presenter drives: filling texts, loading the image by URL, registering the
 * info-text click action and showing the login dialog.
 */
package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface DetailHappeningView : CoreView {
    fun loadImage(url: String)
    fun setTextInfoBottom(info: String)
    fun setTextTitleTop(title: String)
    fun setTextDescriptionBottom(description: String)
    fun setTextInfoClicked(action: () -> Unit)
    fun showLoginDialog()
}
