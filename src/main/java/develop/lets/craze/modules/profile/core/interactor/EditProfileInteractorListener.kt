/*
 * Callbacks that return loaded image lists, save success and error message resource ids to the
 * presenter.
 */
package develop.lets.craze.modules.profile.core.interactor

import develop.lets.craze.common.models.ImageProfile

import java.util.ArrayList

interface EditProfileInteractorListener {
    fun onGetImages(list: ArrayList<ImageProfile>)
    fun onErrorGetImages(resId: Int)
    fun onSuccessSave()
    fun onErrorSave(resId: Int)
}
