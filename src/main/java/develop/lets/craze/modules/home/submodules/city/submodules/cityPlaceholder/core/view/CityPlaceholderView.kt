/*
 * Contract for the city placeholder screen: it loads an image, sets texts, binds an open action,
 * shows a coming-soon dialog and switches between two tutorial layouts.
 */
package develop.lets.craze.modules.home.submodules.city.submodules.cityPlaceholder.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface CityPlaceholderView : CoreView {

    fun loadImage(url: String)

    fun setTitle(text: String)

    fun setDescription(text: String)

    fun setOnOpenClicked(action: () -> Unit)

    fun showComingSoonCity()

    fun showFirstCityTutorial()

    fun showSecondCityTutorial()

}
