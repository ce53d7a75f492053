/*
 * Dagger component that builds the edit-profile graph and injects it into ActivityEditProfile.
 */
package develop.lets.craze.modules.profile.builder

import dagger.Component

import develop.lets.craze.app.builder.MyAppComponent
import develop.lets.craze.modules.profile.ActivityEditProfile

@EditProfileScope
@Component(
    dependencies = arrayOf(MyAppComponent::class),
    modules = arrayOf(EditProfileModule::class)
)
interface EditProfileComponent {
    /**
     * Fills the activity's injected members from this component's scoped bindings.
     */
    fun inject(activity: ActivityEditProfile)
}
