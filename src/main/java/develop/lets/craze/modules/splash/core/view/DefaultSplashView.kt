/*
 * Splash view is a FrameLayout that inflates activity_splash into itself and returns itself from
 * getView.
 */
package develop.lets.craze.modules.splash.core.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import develop.lets.craze.R

class DefaultSplashView(
    context: Context
) : FrameLayout(context), SplashView {

    init {
        View.inflate(context, R.layout.activity_splash, this)
    }

    override fun getView(): View = this
}
