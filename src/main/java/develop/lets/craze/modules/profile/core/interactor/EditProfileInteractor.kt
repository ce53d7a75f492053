/*
 * Contract the presenter uses to load, upload, delete and reorder profile images; results come
 * back through the listener set with setListener.
 */
package develop.lets.craze.modules.profile.core.interactor

import develop.lets.craze.common.network.responses.OrderImage

import java.util.ArrayList

interface EditProfileInteractor {
    fun setListener(listener: EditProfileInteractorListener)
    fun getImages(orderImages: Boolean)
    fun deleteImage(id: Long)
    fun saveImageProfile(filePath: String)
    fun orderImages()
    fun saveOrderImages(list: ArrayList<OrderImage>)
    fun getImageBg(): String
    fun getUserId(): Long
}
