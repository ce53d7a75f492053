/*
 * Tests the profile photo grid in ActivityEditProfile as Sara, and her feed as seen by herself and
 * by Mike, against the photos Backend.store() keeps under userId 3. The grid adapter's item ids
 * are read as the tile order, with -1 marking the add tile; ChatRun.pickPhoto, a confirm dialog
 * and the draggable adapter's move callbacks drive the changes. After each change the test reads
 * both the grid and the store's profileImages, and for reordering also the store's users and the
 * user data saved in PrefUtils.
 */
package develop.lets.craze.chat

import android.view.View
import android.widget.TextView
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.Ui
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.modules.home.HomeActivity
import develop.lets.craze.modules.profile.ActivityEditProfile
import develop.lets.craze.modules.profile.adapter.DraggableGridAdapter
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** Sara (two seeded photos) edits her photos from the menu's profile panel; Mike views her feed. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun setUp() = ChatRun.reset()

    @After
    fun tearDown() = AppRun.closeAll()

    /**
     * The default argument signs in as sara on each call; passing an existing home reopens the
     * screen without a second sign-in.
     */
    private fun editProfile(home: HomeActivity = ChatRun.home("sara")): ActivityEditProfile {
        home.findViewById<View>(R.id.contentMyProfile).performClick()
        home.findViewById<View>(R.id.txtEditImage).performClick()
        val edit = AppRun.follow(ActivityEditProfile::class.java)
        // A GONE contentProgress is taken as the photos having loaded; the wait's result is not
        // asserted, so a timeout goes on silently.
        AppRun.idle(3000) { edit.findViewById<View>(R.id.contentProgress).visibility == View.GONE }
        return edit
    }

    /** The grid's tiles in order: the photo's id, or -1 for the add tile. */
    private fun tiles(edit: ActivityEditProfile): List<Long> {
        AppRun.idle(3000) { edit.findViewById<View>(R.id.contentProgress).visibility == View.GONE }
        val grid = ChatRun.rows(edit, R.id.rvImages)
        // Ids come from the adapter, not from laid-out children, so every tile counts even if off
        // screen.
        return (0 until grid.adapter!!.itemCount).map { grid.adapter!!.getItemId(it) }
    }

    /**
     * findViewHolderForAdapterPosition returns null for a tile not bound and laid out, and the !!
     * then fails the test.
     */
    private fun tile(edit: ActivityEditProfile, position: Int) = ChatRun.rows(edit, R.id.rvImages).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Sara's photos in store order, so last() is the one added most recently.
     */
    private fun saras() = Backend.store().profileImages.filter { it.get("userId").asLong == 3L }

    private fun feedPhotos(feed: ActivityProfileFeed): Int {
        AppRun.idle(3000) { feed.findViewById<View>(R.id.contentProgress).visibility == View.GONE }
        return ChatRun.rows(feed, R.id.rvImages).adapter!!.itemCount
    }

    @Test
    fun myPhotosListedInOrderWithTheAddTileWhileFewerThanSix() {
        val home = ChatRun.home("sara")
        val edit = editProfile(home)
        // The two seeded photos and then the add tile; photos show btnRemove, while the add tile
        // shows imageCamera and hides btnRemove.
        assertEquals(listOf(1101L, 1102L, -1L), tiles(edit))
        assertEquals(View.VISIBLE, tile(edit, 0).findViewById<View>(R.id.btnRemove).visibility)
        assertEquals(View.VISIBLE, tile(edit, 2).findViewById<View>(R.id.imageCamera).visibility)
        assertEquals(View.GONE, tile(edit, 2).findViewById<View>(R.id.btnRemove).visibility)
        // Previewing shows my own feed, without the request button
        edit.findViewById<View>(R.id.previewProfile).performClick()
        val feed = AppRun.follow(ActivityProfileFeed::class.java)
        assertEquals(2, feedPhotos(feed))
        assertEquals(View.GONE, feed.findViewById<View>(R.id.btnSendRequest).visibility)
        // With six photos there is no add tile, once the screen is opened again
        for (id in 1103L..1106L) saras().first().deepCopy().let { it.addProperty("id", id); it.addProperty("order", id - 1100); Backend.store().profileImages.add(it) }
        Ui.click(feed, R.id.btnBack)
        Ui.click(edit, R.id.btnBack)
        // Reopened from the same home, the grid lists six photos and no -1 add tile.
        assertEquals((1101L..1106L).toList(), tiles(editProfile(home)))
    }

    @Test
    fun aPhotoPickedPreviewedAndUploaded() {
        val edit = editProfile()
        // Tapping the add tile's image opens the source dialog that pickPhoto answers.
        tile(edit, 2).findViewById<View>(R.id.imgProfile).performClick()
        val photo = ChatRun.pickPhoto(edit)
        assertTrue(AppRun.idle(5000) { tiles(edit).size == 4 })
        val added = saras().last()
        // The new photo takes the next order, 3, after the two seeded ones.
        assertEquals(3L, added.get("order").asLong)
        assertEquals(listOf(1101L, 1102L, added.get("id").asLong, -1L), tiles(edit))
        // The file stored under the last path segment of photoUrl must hold exactly the PNG bytes
        // that were picked.
        assertArrayEquals(photo, Backend.store().files.getValue(added.get("photoUrl").asString.substringAfterLast('/')))
    }

    @Test
    fun aPhotoDeletedAfterTheConfirmation() {
        val edit = editProfile()
        tile(edit, 0).findViewById<View>(R.id.btnRemove).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(edit.getString(R.string.remove_image_title), dialog.findViewById<TextView>(R.id.txtTitle).text.toString())
        // Cancel first: both photos must remain in the store.
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        AppRun.idle(1000)
        assertEquals(2, saras().size)
        tile(edit, 0).findViewById<View>(R.id.btnRemove).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAccept).performClick()
        // Accepting removes 1101, so 1102 moves to the front ahead of the add tile.
        assertTrue(AppRun.idle(5000) { tiles(edit) == listOf(1102L, -1L) })
        assertEquals(listOf(1102L), saras().map { it.get("id").asLong })
    }

    @Test
    fun aNewOrderSavedReachesTheBackendAndTheFirstPhotoBecomesTheMenuPicture() {
        val edit = editProfile()
        // What the drag manager calls when the second photo is dropped on the first
        val grid = ChatRun.rows(edit, R.id.rvImages)
        // The grid's adapter is wrapped for dragging; findWrappedAdapter reaches the
        // DraggableGridAdapter inside it.
        val adapter = WrapperAdapterUtils.findWrappedAdapter(grid.adapter, DraggableGridAdapter::class.java)
        adapter.onMoveItem(1, 0)
        adapter.onItemDragFinished(1, 0, true)
        edit.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(AppRun.idle(5000) { edit.isFinishing })
        val second = saras().first { it.get("id").asLong == 1102L }
        // After saving, 1102 has order 1 and 1101 order 2, swapped from the seed.
        assertEquals(1L, second.get("order").asLong)
        assertEquals(2L, saras().first { it.get("id").asLong == 1101L }.get("order").asLong)
        val url = second.get("photoUrl").asString
        // The new first photo's URL becomes user 3's photoUrl in the store and the image in the
        // saved user data.
        assertEquals(url, Backend.store().users.first { it.get("id").asLong == 3L }.get("photoUrl").asString)
        assertEquals(url, PrefUtils(edit).getUserData()!!.image)
    }

    @Test
    fun savingWhenThePhotosCouldNotLoadKeepsTheScreen() {
        val home = ChatRun.home("sara")
        // The backend stops before the screen opens, so the photo load fails and the error_request
        // toast is checked.
        Backend.stop()
        val edit = editProfile(home)
        Ui.toast(R.string.error_request)
        edit.findViewById<View>(R.id.btnSave).performClick()
        // Saving must end its progress and leave the screen open, since there is nothing loaded to
        // save.
        assertTrue(AppRun.idle(5000) { edit.findViewById<View>(R.id.contentProgress).visibility == View.GONE })
        assertFalse(edit.isFinishing)
    }

    @Test
    fun aGuestsFeedShowsTheirPhotos() {
        // Mike opening Sara's feed (insider 1) sees her two photos, and the request button reads
        // go_to_conversations because the two already share the seeded chat.
        val feed = ChatRun.insidersFeed(Ui.homeInMiami().also { Ui.signIn(it, "mike") }, 1)
        assertEquals(2, feedPhotos(feed))
        assertEquals(View.VISIBLE, feed.findViewById<View>(R.id.btnSendRequest).visibility)
        assertEquals(feed.getString(R.string.go_to_conversations), feed.findViewById<TextView>(R.id.btnSendRequest).text.toString())
    }
}
