/*
 * Navigation for the edit-profile screen, carried out on the ActivityEditProfile it holds. close
 * finishes that activity, and showPickerImage asks it to show its option dialog. The other two
 * methods start a new activity and pass it a value in an Intent extra.
 */
package develop.lets.craze.modules.profile.wireframe

import android.content.Intent

import develop.lets.craze.modules.profile.ActivityEditProfile
import develop.lets.craze.modules.profile.ActivityImagePreview
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed
import develop.lets.craze.common.utils.constants.INTENT_PREVIEW_IMAGE

class DefaultEditProfileWireframe(private val activityEditProfile: ActivityEditProfile): EditProfileWireframe {
    override fun close() {
        activityEditProfile.finish()
    }

    override fun showPickerImage() {
        activityEditProfile.showSelectOptionDialog()
    }

    override fun openPreviewImage(path: String) {
        val intent = Intent(activityEditProfile, ActivityImagePreview::class.java)
        intent.putExtra("image_preview", path)
        // The preview starts for a result under INTENT_PREVIEW_IMAGE, so its outcome comes back to
        // ActivityEditProfile's onActivityResult; the feed below starts without a result.
        activityEditProfile.startActivityForResult(intent, INTENT_PREVIEW_IMAGE)
    }

    override fun openProfileFeed(idProfile: Long) {
        val intent = Intent(activityEditProfile, ActivityProfileFeed::class.java)
        // DefaultProfileFeedInteractor.setArguments falls back to this "user_id" extra when no
        // "user_data" extra is present.
        intent.putExtra("user_id", idProfile)
        activityEditProfile.startActivity(intent)
    }
}
