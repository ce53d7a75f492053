/*
 * Dagger module that wires the help screen's view, interactor and presenter. It takes the layout
 * in its constructor so the view and interactor can use the layout's context. The interactor gets
 * ApiService and PrefUtils from the parent component, and the presenter is built from the provided
 * view and interactor. Each binding is help-scoped and made once per component, so the presenter
 * drives the same view the layout adds.
 */
package develop.lets.craze.modules.home.submodules.menu.help.builder

import dagger.Module
import dagger.Provides

import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.submodules.menu.help.HelpLayout
import develop.lets.craze.modules.home.submodules.menu.help.core.interactor.DefaultHelpInteractor
import develop.lets.craze.modules.home.submodules.menu.help.core.interactor.HelpInteractor
import develop.lets.craze.modules.home.submodules.menu.help.core.presenter.DefaultHelpPresenter
import develop.lets.craze.modules.home.submodules.menu.help.core.presenter.HelpPresenter
import develop.lets.craze.modules.home.submodules.menu.help.core.view.DefaultHelpView
import develop.lets.craze.modules.home.submodules.menu.help.core.view.HelpView

@Module
class HelpModule(private val helpLayout: HelpLayout) {

  @Provides
  @HelpScope
  fun provideView(): HelpView = DefaultHelpView(helpLayout.context)

  @Provides
  @HelpScope
  fun provideInteractor(apiService: ApiService, prefUtils: PrefUtils): HelpInteractor = DefaultHelpInteractor(apiService, prefUtils, helpLayout.context)

  @Provides
  @HelpScope
  fun providePresenter(view: HelpView, interactor: HelpInteractor): HelpPresenter = DefaultHelpPresenter(view, interactor)
}
