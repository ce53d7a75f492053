/*
 * Dagger component over MyAppModule that hands out the Firebase database, storage and auth
 * objects, the API service, the Realm and PrefUtils; being MyAppScope, each getter returns the
 * same instance for the life of one component.
 */
package develop.lets.craze.app.builder

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import dagger.Component
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.utils.data.PrefUtils
import io.realm.Realm

@MyAppScope
@Component(modules = [MyAppModule::class])
interface MyAppComponent {
    fun getFirebaseDBInstance(): FirebaseDatabase
    fun getFireStoreInstance(): FirebaseStorage
    fun getFirebaseAuthInstance(): FirebaseAuth
    fun getApiServiceInstance(): ApiService
    fun getRealmInstance(): Realm
    fun getPreferencesInstance(): PrefUtils
}
