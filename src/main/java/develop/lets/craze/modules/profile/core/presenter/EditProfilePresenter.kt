/*
 * Entry points for screen setup, uploading a path and previewing it.
 */
package develop.lets.craze.modules.profile.core.presenter

interface EditProfilePresenter {

    fun onCreate()
    fun saveImageFile(path: String)
    fun setImageFile(path: String)

}
