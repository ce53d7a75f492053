/*
 * Marker type for the splash view; it adds nothing beyond CoreView.
 */
package develop.lets.craze.modules.splash.core.view

import develop.lets.craze.common.builder.core.view.CoreView

interface SplashView : CoreView
