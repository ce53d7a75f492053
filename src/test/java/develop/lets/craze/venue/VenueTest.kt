/*
 * Tests the venue screens end to end under Robolectric against the backend's seed data. It covers
 * a category list with ratings and statuses; the venue page's pager with its happening, reviews
 * and activity pages; insiders; and live broadcasts over OpenTok. Tests change the backend store
 * directly, such as marking a venue live, and stop and start the backend to force failed requests.
 * Watcher joins the venue's OpenTok session as a second party, so a broadcast can be published to
 * the app or seen from it. Several checks poll with AppRun.idle until session events and backend
 * updates have arrived.
 */
package develop.lets.craze.venue

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.viewpager.widget.ViewPager
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.OpentokError
import develop.lets.craze.AppRun
import develop.lets.craze.R
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.models.VenueDetail
import develop.lets.craze.common.utils.enums.TypeListVenue
import develop.lets.craze.modules.guests.ActivityGuests
import develop.lets.craze.modules.profileFeed.ActivityProfileFeed
import develop.lets.craze.modules.ticket.TicketBoardActivity
import develop.lets.craze.modules.venue.VenueActivity
import develop.lets.craze.Ui
import develop.lets.craze.Ui.click
import develop.lets.craze.Ui.string
import develop.lets.craze.Ui.texts
import develop.lets.craze.Ui.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class VenueTest {
    /**
     * A getter, so each use calls Backend.store() again rather than keeping one reference.
     */
    private val store get() = Backend.store()
    /**
     * Finds the venue with id 101, which the live tests edit in place: isLive is set here before
     * the page opens, and polled here to see the app's change.
     */
    private fun venue101() = store.venues.first { it["id"].asLong == 101L }

    /** Texts of the rows [id] of the list [listId] (all rows bound, on screen or not). */
    private fun rows(a: Activity, listId: Int, id: Int): List<String> =
        Ui.all(view(a, listId)).filter { it.id == id }.map { (it as TextView).text.toString() }

    /** A session of the test in the venue's OpenTok session, recording the streams it hears of. */
    private class Watcher : Session.SessionListener {
        /**
         * Uses the same session id that the app's token names, so the app and this session meet in
         * one session.
         */
        val session: Session = Session.Builder(AppRun.app, "key", "session-venue-101").build()
        val streams = mutableListOf<Stream>()
        /**
         * The listener is set before connecting, so no stream events are missed.
         */
        init { session.setSessionListener(this); session.connect("token") }
        override fun onConnected(session: Session) {}
        override fun onDisconnected(session: Session) {}
        /**
         * Streams are added on receipt and removed when dropped, so the list holds those currently
         * published.
         */
        override fun onStreamReceived(session: Session, stream: Stream) { streams += stream }
        override fun onStreamDropped(session: Session, stream: Stream) { streams -= stream }
        override fun onError(session: Session, exception: OpentokError) {}
    }

    @Test
    fun categoryShowsItsVenuesWithRatingAndLatestStatuses() {
        val category = Ui.openCategory(Ui.homeInMiami(), 0)
        // Waits for the third status value, the last field bound, before reading the row.
        view<TextView>(category, R.id.txtThirdRateValue)
        // Miami's shown nightclubs: Hidden Lounge is hidden and Orlando Lights is in another city.
        assertEquals(listOf("Blue Lagoon Club"), texts(category, R.id.txtNameVenue))
        assertTrue(Ui.views<View>(category, R.id.iconRight).isEmpty())
        view<TextView>(category, R.id.txtStars, "4.5")
        // The three newest statuses, the oldest of them first.
        assertEquals(
            listOf("1 days ago", "❤️", "5 hours ago", "👍", "2 hours ago", "🔥"),
            listOf(R.id.txtFirstRate, R.id.txtFirstRateValue, R.id.txtSecondRate, R.id.txtSecondRateValue,
                R.id.txtThirdRate, R.id.txtThirdRateValue).flatMap { texts(category, it) })
        click(category, R.id.txtMoreInformation)
        val intent = shadowOf(AppRun.app).nextStartedActivity
        // The venue and the party id travel to the venue page as intent extras.
        assertEquals("Blue Lagoon Club", (intent.getSerializableExtra("venue_extra") as Venue).name)
        assertEquals(11L, intent.getLongExtra("party_extra", -1))
        val venue = AppRun.launch(intent)
        // While not live, the page title is formatted with the argument "Blue".
        view<TextView>(venue, R.id.txtTitle, string(R.string.this_venue_is_not_live, "Blue"))
    }

    @Test
    fun venuePagerShowsVideoHappeningReviewsAndActivity() {
        val venue = Ui.openVenue(Ui.homeInMiami())
        val pager = view<ViewPager>(venue, R.id.pagerDetailVenue)
        // Page order is checked by each fragment's class name, taken from the adapter.
        assertEquals(listOf("FragmentVideo", "FragmentHappening", "FragmentReviews", "FragmentActivityVenue"),
            (0 until pager.adapter!!.count).map { (pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(it).javaClass.simpleName })
        // Each button must open its page and set its title; back must then return to page 0.
        for ((button, page, title) in listOf(Triple(R.id.txtBuyNow, 1, R.string.happening),
                Triple(R.id.txtReviews, 2, R.string.reviews), Triple(R.id.txtActivity, 3, R.string.activity))) {
            click(venue, button)
            assertEquals(page, pager.currentItem)
            assertEquals(listOf(string(title)), texts(venue, R.id.txtTitleVenue))
            click(venue, R.id.btnBack)
            assertEquals(0, pager.currentItem)
        }
        // Not live: the preview video plays, without asking for a broadcast token.
        val videoView = view<VideoView>(venue, R.id.videoView)
        assertTrue(shadowOf(videoView).videoURIString.endsWith("files/venue-101.mp4"))
        click(venue, R.id.txtTitleBtn, string(R.string.watch_video_now))
        view<TextView>(venue, R.id.txtTitleBtn, string(R.string.close_video))
        assertTrue(store.broadcastTokens.isEmpty())
    }

    @Test
    fun joiningALiveBroadcastConnectsWithATokenFromTheBackend() {
        val home = Ui.homeInMiami()
        // Set in the store before the page opens, so the page loads as live and offers joining.
        venue101().addProperty("isLive", true)
        val venue = Ui.openVenue(home)
        // Without the backend, no token: the error shows and the venue can be joined again.
        Backend.stop()
        click(venue, R.id.txtTitleBtn, string(R.string.join_now))
        // After the failure, the button still offers joining.
        view<TextView>(venue, R.id.txtTitleBtn, string(R.string.join_now))
        assertEquals(string(R.string.error_request), ShadowToast.getTextOfLatestToast())
        Backend.start()
        click(venue, R.id.txtTitleBtn, string(R.string.join_now))
        view<TextView>(venue, R.id.txtTitle, string(R.string.you_are_connected_to_this_broadcast))
        val token = store.broadcastTokens.single()
        // The app asks for a subscriber token for this venue and its session.
        assertEquals(listOf("SUBSCRIBER", "room1", "101", "session-venue-101"),
            listOf("role", "name", "venueId", "sessionId").map { token[it].asString })
        // The admin publishes in the venue's session: the app shows the stream it receives.
        val admin = Watcher()
        admin.session.publish(Publisher.Builder(AppRun.app).build())
        val broadcast = view<FrameLayout>(venue, R.id.broadcastView)
        // Polls for up to 3000 until the received stream is shown as the one child of the
        // broadcast view.
        assertTrue(AppRun.idle(3000) { broadcast.childCount == 1 })
        admin.session.disconnect()
        // When the publisher leaves, the page goes back to not live, empties the view and shows a
        // dialog.
        view<TextView>(venue, R.id.txtTitle, string(R.string.this_venue_is_not_live, "Blue"))
        assertEquals(0, broadcast.childCount)
        // Collects the texts of every view in the latest dialog, which must name the venue and say
        // the broadcast ended.
        val ended = Ui.all(ShadowDialog.getLatestDialog().window!!.decorView).mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(ended.containsAll(listOf("Blue Lagoon Club", string(R.string.broadcast_has_ended))))
    }

    @Test
    fun adminGoingLiveChangesTheLiveFlagAndPublishes() {
        // Signed in as the admin, the venue page offers to go live.
        val venue = Ui.openVenue(Ui.homeInMiami().also { Ui.signIn(it, "craze_admin", "admin123") })
        // Connected before going live, so it hears the stream the app publishes.
        val watcher = Watcher()
        click(venue, R.id.txtTitleBtn, string(R.string.go_live))
        // Going live must both set the flag in the store and publish exactly one stream.
        assertTrue(AppRun.idle(5000) { venue101()["isLive"].asBoolean && watcher.streams.size == 1 })
        // The token asked for is a publisher's, carrying the signed-in admin's id, 1.
        assertEquals(listOf("PUBLISHER", "1"), listOf("role", "userappId").map { store.broadcastTokens.single()[it].asString })
        assertEquals(1, view<FrameLayout>(venue, R.id.broadcastView).childCount)
        click(venue, R.id.txtTitleBtn, string(R.string.end_broadcast))
        // Ending the broadcast clears the flag and drops the stream.
        assertTrue(AppRun.idle(5000) { !venue101()["isLive"].asBoolean && watcher.streams.isEmpty() })
        view<TextView>(venue, R.id.txtTitleBtn, string(R.string.go_live))
    }

    @Test
    fun insidersListOpensAProfileFeed() {
        val venue = Ui.openVenue(Ui.homeInMiami())
        // The insiders count reads 2 in the seed data.
        click(venue, R.id.txtInsiders, string(R.string.there_are_insiders, 2))
        val guests = AppRun.follow(ActivityGuests::class.java)
        // Waits for the list to bind before reading it.
        view<View>(guests, R.id.btnGetInTouch)
        assertEquals(listOf("mike", "sara"), rows(guests, R.id.rvProfiles, R.id.txtUser))
        // The second row's button opens that user's profile feed, for the user with id 3.
        Ui.views<View>(guests, R.id.btnGetInTouch)[1].performClick()
        val intent = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(ActivityProfileFeed::class.java.name, intent.component!!.className)
        assertEquals(3L, (intent.getSerializableExtra("user_data") as UserData).id)
    }

    @Test
    fun happeningsListedAndOneLeadsToTicketBoard() {
        val venue = Ui.openVenue(Ui.homeInMiami())
        click(venue, R.id.txtBuyNow)
        // The happenings are shown one at a time; btnRight moves to the next one.
        view<TextView>(venue, R.id.txtTitleTop, "Friday Night")
        click(venue, R.id.btnRight)
        view<TextView>(venue, R.id.txtTitleTop, "Saturday Night")
        // The button text is matched in upper case.
        click(venue, R.id.txtInfoBottom, string(R.string.find_me_a_deal).uppercase())
        val intent = shadowOf(AppRun.app).nextStartedActivity
        // The ticket board receives the list type and the chosen happening.
        assertEquals(TypeListVenue.TYPE_NIGHTCLUBS.value, intent.getIntExtra("venue_type_list_venue", 0))
        assertEquals("Saturday Night", (intent.getSerializableExtra("venue_extra") as VenueDetail).name)
        AppRun.launch(intent) as TicketBoardActivity
    }

    @Test
    fun reviewsOfTheVenueListed() {
        val venue = Ui.openVenue(Ui.homeInMiami())
        click(venue, R.id.txtReviews)
        view<View>(venue, R.id.txtComment)
        // Names, comments and stars are read in row order, so the three lists line up by index.
        assertEquals(listOf("@sara", "@mike"), rows(venue, R.id.rvComments, R.id.txtUserName))
        assertEquals(listOf("Nice place, long line", "Great music and crowd"), rows(venue, R.id.rvComments, R.id.txtComment))
        // Ratings are drawn as five stars, one filled per point: four for the first review, then
        // five.
        assertEquals(listOf("★ ★ ★ ★ ☆", "★ ★ ★ ★ ★"), rows(venue, R.id.rvComments, R.id.txtRateUser))
    }

    @Test
    fun activityFeedOfTheVenue() {
        val venue = Ui.openVenue(Ui.homeInMiami())
        click(venue, R.id.txtActivity)
        view<View>(venue, R.id.txtUserAndComment)
        val joined = string(R.string.has_join_crazy_about)
        // Each row puts @ and the user name before the event text.
        assertEquals(listOf("@mike $joined", "@mike " + string(R.string.this_party_is_burn), "@sara $joined",
            "@sara " + string(R.string.this_party_is_good), "@mike $joined", "@sara " + string(R.string.this_party_is_bad)),
            rows(venue, R.id.rvActivity, R.id.txtUserAndComment))
    }

    /** Only an admin among the venue's insiders may go live; another user watches the preview. */
    @Test
    fun goLiveOnlyForAdminInsiders() {
        val venue = Ui.openVenue(Ui.homeInMiami().also { Ui.signIn(it, "sara") })
        // A signed-in user who is not an admin gets the preview button instead of the go-live
        // button.
        view<TextView>(venue, R.id.txtTitleBtn, string(R.string.watch_video_now))
    }

    /** Pages that failed to load show the error and a reload button, which loads them again. */
    @Test
    fun failedPagesReloadOnceTheBackendAnswers() {
        val category = Ui.openCategory(Ui.homeInMiami(), 0)
        // The list loaded first: Backend.stop() while a request is served locks up the stand-in server.
        view<View>(category, R.id.txtNameVenue)
        Backend.stop()
        click(category, R.id.txtMoreInformation)
        val venue = AppRun.follow(VenueActivity::class.java)
        // Gives the failed requests time to finish before the toast is read.
        AppRun.idle(2000)
        assertEquals(string(R.string.error_request), ShadowToast.getTextOfLatestToast())
        Backend.start()
        // Each page is opened and reloaded, and must then show its first content view.
        for ((page, shows) in listOf(R.id.txtBuyNow to R.id.txtInfoBottom, R.id.txtReviews to R.id.txtComment,
                R.id.txtActivity to R.id.txtUserAndComment)) {
            click(venue, page)
            click(venue, R.id.btnReload)
            view<View>(venue, shows)
            click(venue, R.id.btnBack)
        }
    }

    /** A hotel with no reviews, statuses or check-ins: defaults throughout, and its rooms. */
    @Test
    fun hotelWithoutActivityShowsDefaultsAndItsRooms() {
        // Index 3 opens the hotels category.
        val category = Ui.openCategory(Ui.homeInMiami(), 3)
        view<TextView>(category, R.id.txtThirdRateValue)
        assertEquals(listOf("Palm Hotel"), texts(category, R.id.txtNameVenue))
        // With no reviews, the rating shows 5.0.
        view<TextView>(category, R.id.txtStars, "5.0")
        // With no statuses, three default emojis fill the slots.
        assertEquals(listOf("❤️", "👍", "👎"),
            listOf(R.id.txtFirstRateValue, R.id.txtSecondRateValue, R.id.txtThirdRateValue).flatMap { texts(category, it) })
        click(category, R.id.txtMoreInformation)
        val venue = AppRun.follow(VenueActivity::class.java)
        // No insiders: the count shows, and a click opens nothing.
        click(venue, R.id.txtInsiders, string(R.string.there_are_insiders, 0))
        // With no insiders, clicking the count starts no activity.
        assertNull(shadowOf(AppRun.app).nextStartedActivity)
        click(venue, R.id.txtBuyNow)
        // For a hotel, the buy page is titled rooms.
        assertEquals(listOf(string(R.string.rooms)), texts(venue, R.id.txtTitleVenue))
        view<TextView>(venue, R.id.txtTitleTop, "Ocean Suite")
        click(venue, R.id.txtInfoBottom)
        val intent = shadowOf(AppRun.app).nextStartedActivity
        // A room leads on with the hotels list type.
        assertEquals(TypeListVenue.TYPE_HOTELS.value, intent.getIntExtra("venue_type_list_venue", 0))
        click(venue, R.id.btnBack)
        click(venue, R.id.txtReviews)
        // With no reviews, one default comment shows.
        view<TextView>(venue, R.id.txtComment, string(R.string.default_comment))
        click(venue, R.id.btnBack)
        click(venue, R.id.txtActivity)
        // With no check-ins, the activity page shows that the venue itself has joined.
        view<TextView>(venue, R.id.txtUserAndComment, "Palm Hotel " + string(R.string.has_join_crazy_about))
    }
}
