/*
 * Supplies the app-wide objects that MyAppComponent exposes, each created at most once per
 * component because every provider is marked MyAppScope. The Context handed in by MyApp feeds the
 * API client and PrefUtils, while the Firebase and Realm objects come from their libraries' static
 * factories.
 */
package develop.lets.craze.app.builder

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import dagger.Module
import dagger.Provides
import develop.lets.craze.common.network.api.ApiClient
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import io.realm.Realm

@Module
class MyAppModule(private val context: Context) {

    @Provides
    @MyAppScope
    fun provideFirebaseAuthInstance(): FirebaseAuth = FirebaseAuth.getInstance()

    @Provides
    @MyAppScope
    fun provideFirebaseDBInstance(): FirebaseDatabase =
        Firebase.database("https://app-db.example/")

    @Provides
    @MyAppScope
    fun provideApiClient(): ApiService = ApiClient.getClient(context).create(ApiService::class.java)

    @Provides
    @MyAppScope
    fun providePreferences() = PrefUtils(context)

    @Provides
    @MyAppScope
    fun provideRealm(): Realm = Realm.getDefaultInstance()

    @Provides
    @MyAppScope
    fun provideFireStore(): FirebaseStorage = FirebaseStorage.getInstance()
}
