/*
 * Sets up process-wide services when the app starts: the Facebook SDK, the default Realm
 * configuration, the Dagger component wrapped in the app injector, and a background handler for
 * card nonces. The injector lives in the companion object, so MyApp.injector is only usable after
 * onCreate has stored it.
 */
package develop.lets.craze.app

import androidx.multidex.MultiDexApplication
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import develop.lets.craze.app.builder.DaggerMyAppComponent
import develop.lets.craze.app.builder.MyAppModule
import develop.lets.craze.app.injector.AppInjector
import develop.lets.craze.app.injector.DefaultAppInjector
import develop.lets.craze.common.utils.payment.CardEntryBackgroundHandler
import io.realm.Realm
import io.realm.RealmConfiguration
import sqip.CardEntry

class MyApp : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()

        FacebookSdk.sdkInitialize(applicationContext);
        AppEventsLogger.activateApp(this);

        // Realm is configured before the component is built, so the Realm that MyAppModule gets
        // from getDefaultInstance uses this configuration.
        initRealm()

        val builder = DaggerMyAppComponent.builder()
        val component = builder.myAppModule(MyAppModule(this)).build()
        appInjector = DefaultAppInjector(component)

        // Background handling of card nonces
        CardEntry.setCardNonceBackgroundHandler(CardEntryBackgroundHandler())
    }

    private fun initRealm() {
        Realm.init(this)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .schemaVersion(2)
                .deleteRealmIfMigrationNeeded()
                .name("com.android.insider.DB")
                .build()
        )
    }

    companion object {
        private var appInjector: AppInjector? = null
        val injector: AppInjector
            get() {
                // Throws NullPointerException when read before onCreate assigns appInjector.
                return appInjector!!
            }
    }
}
