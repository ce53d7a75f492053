/*
 * Drives a venue's video and live-broadcast screen. setArguments takes the venue, fetches fresh
 * venue data, and on the result decides the broadcast role and a StatusVideo state from the
 * logged-in user and the venue's live flag. loadInfo turns that state into the title, subtitle and
 * button label sent to the listener, and titleBtnClicked moves between idle and active states.
 * Moving into a broadcast state requests a broadcast token, and ending a publish turns the venue's
 * live flag off on the server. Every request runs on the io scheduler, answers on the main thread
 * and is held in one CompositeDisposable cleared by destroyView; setListener must come before
 * setArguments, or the first updates are dropped.
 */
package develop.lets.craze.modules.venue.submodules.broadcast.core.interactor

import android.content.Context
import android.os.Bundle

import develop.lets.craze.BuildConfig
import develop.lets.craze.R
import develop.lets.craze.common.models.Party
import develop.lets.craze.common.models.TicketBoardVenue
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.models.Venue
import develop.lets.craze.common.models.VenueChargeData
import develop.lets.craze.common.network.api.ApiService
import develop.lets.craze.common.network.responses.BoardResponse
import develop.lets.craze.common.network.responses.TicketResponse
import develop.lets.craze.common.network.responses.TokenBroadcastResponse
import develop.lets.craze.common.network.responses.UserResponse
import develop.lets.craze.common.network.responses.VenueChargeResponse
import develop.lets.craze.common.network.responses.VenueResponse
import develop.lets.craze.common.utils.data.PrefUtils
import develop.lets.craze.common.utils.enums.CategoryType
import develop.lets.craze.common.utils.enums.RoleBroadcast
import develop.lets.craze.common.utils.enums.StatusVideo
import develop.lets.craze.common.utils.enums.UserType
import develop.lets.craze.common.utils.text.getCoordinatesFromString

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

/**
 * Holds the screen's state between calls: the venue, the user id used for broadcasting, the role,
 * the current StatusVideo and the last texts pushed to the view.
 */
class DefaultVideoInteractor(
    private val context: Context,
    private val apiService: ApiService,
    private val prefUtils: PrefUtils,
    private val realm: Realm
) : VideoInteractor {

    /**
     * Stays null until setListener and is set back to null by destroyView, so every listener?.
     * call is skipped outside that window.
     */
    private var listener: VideoInteractorListener? = null
    /**
     * Stays 0 if setArguments gets no bundle, and becomes -1 if the bundle lacks the key; only the
     * value 0 asks onVideoTutorial for its second flag as true.
     */
    private var pagerCategoryPos = 0
    private var venue: Venue? = null
    private var videoDefault = R.raw.video_default
    /**
     * Sent as the user id with the token request and used in the room name, so it stays 0 unless
     * the venue's user list gives an id.
     */
    private var idUser = 0L
    /**
     * Only the first space-separated word is shown in the live and not-live titles.
     */
    private var nameVenue = ""
    private val disposable = CompositeDisposable()
    /**
     * Holds RoleBroadcast values; loadStatusRol changes it and createToken sends it.
     */
    private var role = RoleBroadcast.SUBSCRIBER.value
    internal var title = ""
    internal var subTitle = ""
    /**
     * Holds a string resource id for the button label; the reset paths set it to 0.
     */
    internal var titleBtn = R.string.close_video
    internal var showFrame = true
    /**
     * Starts as REQUESTING_INFORMATION, which loadInfo shows as empty texts and which the button
     * turns into NOT_BROADCASTING.
     */
    private var statusVideo = StatusVideo.REQUESTING_INFORMATION

    override fun setListener(listener: VideoInteractorListener) {
        this.listener = listener
    }

    override fun getCategoryPosition(): Int {
        return pagerCategoryPos
    }

    /**
     * The cast throws if the bundle lacks a Venue under "venue_extra". checkVenue only starts the
     * fetch, so loadInfo here still sees the starting status and shows empty texts until
     * processResponse runs.
     */
    override fun setArguments(arguments: Bundle?) {
        if (arguments != null) {
            this.pagerCategoryPos = arguments.getInt("category_pager_position_extra", -1)
            this.venue = arguments.getSerializable("venue_extra") as Venue
        }

        checkVenue()

        loadInfo()
        getUsersByVenue()
        listener?.onUpdateView(title, subTitle, titleBtn, showFrame)
    }

    /**
     * True only for the boat-party category; false when no venue is set.
     */
    override fun contentOptionsAvailable(): Boolean {
        venue?.apply {
            return this.category == CategoryType.BOATS_PARTIES.value
        }
        return false
    }

    /**
     * Does nothing without a venue. It blanks the texts, shows the video view and a loading state,
     * then fetches the venue. Success and failure both end in processResponse; on failure the
     * venue from the arguments stays in use.
     */
    private fun checkVenue() {
        venue?.apply {
            if (this.category == CategoryType.POOL_PARTIES.value) {
                videoDefault = R.raw.video_pool_party
            }
            title = ""
            subTitle = ""
            titleBtn = 0
            showFrame = true
            listener?.onUpdateView(title, subTitle, titleBtn, showFrame)
            listener?.showVideoView()

            listener?.initRequest()
            disposable.add(
                apiService.getVenueData(this.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<VenueResponse>() {
                        override fun onSuccess(response: VenueResponse) {
                            // The parsed result needs at least two entries; index 0 and index 1
                            // become the second and third Venue constructor arguments.
                            val coordinates = getCoordinatesFromString(response.coordinates)
                            val venue = Venue(
                                response.id,
                                coordinates[0],
                                coordinates[1],
                                response.name,
                                response.address,
                                response.hours,
                                response.category,
                                response.photoUrl,
                                response.position,
                                response.isLive,
                                response.isShow,
                                response.days,
                                getTicketsFromResponse(response.tickets),
                                getBoardsFromResponse(response.boards),
                                response.sessionId,
                                getArrayUserApps(response.userApps),
                                response.thumbnailUrl,
                                response.urlVideo,
                                getChargesFromResponse(response.charges),
                                response.terms
                            )
                            // Replaces the venue from the arguments, so later steps read the
                            // server's sessionId, userApps and isLive.
                            this@DefaultVideoInteractor.venue = venue
                            processResponse()
                        }

                        override fun onError(e: Throwable) {
                            processResponse()
                        }
                    })
            )

            // Runs as soon as the request is started, not when its result arrives.
            listener?.onVideoTutorial(true, getCategoryPosition() == 0)
        }
    }

    /**
     * A null list gives an empty list; each charge keeps only its id, title and amount.
     */
    private fun getChargesFromResponse(response: List<VenueChargeResponse>?): ArrayList<VenueChargeData> {
        val charges = ArrayList<VenueChargeData>()

        response?.also {
            for (charge in it) {
                charges.add(
                    VenueChargeData(
                        charge.id,
                        charge.title,
                        charge.amount
                    )
                )
            }
        }
        return charges
    }

    /**
     * Shared end step after the venue fetch, a failed token request and a dropped stream.
     * loadStatusRol must run before loadInfo so the texts match the new state. The thumbnail and
     * video are passed on only when they are non-null.
     */
    internal fun processResponse() {
        listener?.finishRequest()
        loadStatusRol()
        loadInfo()
        listener?.onUpdateView(title, subTitle, titleBtn, showFrame)

        venue?.apply {
            this.thumbnailUrl?.apply {
                listener?.setThumbnailVideo(this)
            }

            this.urlVideo?.apply {
                listener?.playVideo(this)
            }
        }

        listener?.showVideoView()
    }

    override fun getNameVenue(): String {
        return nameVenue
    }

    /**
     * Leaves role and status unchanged when there is no venue or userApps is null. A logged-in
     * user found in the venue list becomes a publisher if admin, otherwise a subscriber. Anyone
     * else is a subscriber, and idUser falls back to the first listed user; for example, user 7
     * with list ids [3, 9] gives idUser 3.
     */
    private fun loadStatusRol() {
        venue?.apply {

            val isLive = this.isLive

            userApps?.also { listUserApps ->
                //if the user is logged and he is admin, publish otherwise subscribe
                val user = prefUtils.getUserData()
                if (user != null) {
                    //check if the user is a insider in this venue
                    val userInVenue =
                        listUserApps.filter { userApp -> userApp.id == user.id }
                    if (userInVenue.isNotEmpty()) {
                        this@DefaultVideoInteractor.idUser =
                            userInVenue[0].id ?: this@DefaultVideoInteractor.idUser
                        if (user.userType == UserType.ADMIN.value) { //if user logged is admin then is publisher role
                            // A live venue still gives an admin NOT_WATCHING_BROADCAST, but with
                            // the publisher role, which createToken then sends.
                            statusVideo =
                                if (isLive) StatusVideo.NOT_WATCHING_BROADCAST else StatusVideo.NOT_BROADCASTING
                            role = RoleBroadcast.PUBLISHER.value
                        } else {
                            statusVideo =
                                if (isLive) StatusVideo.NOT_WATCHING_BROADCAST else StatusVideo.NOT_WATCHING_VIDEO
                            role = RoleBroadcast.SUBSCRIBER.value
                        }
                        // Returning here skips the subscriber fallback below, which would
                        // otherwise overwrite the admin's publisher role.
                        return
                    } else { //get an id of any user in the venue
                        if (listUserApps.isNotEmpty()) {
                            this@DefaultVideoInteractor.idUser =
                                listUserApps[0].id ?: this@DefaultVideoInteractor.idUser
                        }
                    }
                } else { //get an id of any user in the venue
                    if (listUserApps.isNotEmpty()) {
                        this@DefaultVideoInteractor.idUser =
                            listUserApps.first().id ?: this@DefaultVideoInteractor.idUser
                    }
                }
                statusVideo =
                    if (isLive) StatusVideo.NOT_WATCHING_BROADCAST else StatusVideo.NOT_WATCHING_VIDEO
                role = RoleBroadcast.SUBSCRIBER.value
            }
        }
    }

    private fun loadInfo() {

        this@DefaultVideoInteractor.venue?.also {
            nameVenue = it.name
        }

        // split never returns an empty list, so name[0] exists even for an empty name; "Sunset
        // Club" gives "Sunset".
        val name = nameVenue.split(" ")
        // Idle states get a prompt and an action label; active states get close or end labels. Any
        // state not listed, including the starting one, clears the texts and sets label 0.
        when (statusVideo) {
            StatusVideo.SENDING_BROADCAST -> {
                title = ""
                subTitle = ""
                titleBtn = R.string.end_broadcast
            }
            StatusVideo.WATCHING_BROADCAST -> {
                title = context.getString(R.string.you_are_connected_to_this_broadcast)
                subTitle = ""
                titleBtn = R.string.close_broadcast
            }
            StatusVideo.WATCHING_VIDEO -> {
                title = ""
                subTitle = ""
                titleBtn = R.string.close_video
            }
            StatusVideo.NOT_WATCHING_BROADCAST -> {
                title = context.getString(R.string.this_venue_is_live, name[0])
                subTitle = context.getString(R.string.wanna_see_what_is_going_on_inside)
                titleBtn = R.string.join_now
            }
            StatusVideo.NOT_WATCHING_VIDEO -> {
                title = context.getString(R.string.this_venue_is_not_live, name[0])
                subTitle = context.getString(R.string.take_a_peek_at_what_happens_inside)
                titleBtn = R.string.watch_video_now
            }
            StatusVideo.NOT_BROADCASTING -> {
                title = context.getString(R.string.ready_to_go_ive)
                subTitle = context.getString(R.string.show_everybody_what_is_going_on_inside)
                titleBtn = R.string.go_live
            }
            else -> {
                title = ""
                subTitle = ""
                titleBtn = 0
            }
        }

        listener?.onUpdateView(title, subTitle, titleBtn, showFrame)
    }

    /**
     * Each idle state hides the frame and moves to its active state, and each active state
     * restores the frame and moves back. loadInfo then refreshes the texts for the new state.
     */
    override fun titleBtnClicked() {
        when (statusVideo) {
            StatusVideo.NOT_WATCHING_VIDEO -> {
                showFrame = false
                listener?.showVideoView()
                statusVideo = StatusVideo.WATCHING_VIDEO
            }
            StatusVideo.NOT_WATCHING_BROADCAST -> {
                showFrame = false
                listener?.showReceiverView()
                // The status is set after the request starts; the token result comes later through
                // the main-thread scheduler, so changeStatus(true) there sees the new status.
                createToken()
                statusVideo = StatusVideo.WATCHING_BROADCAST
            }

            StatusVideo.NOT_BROADCASTING -> {
                showFrame = false
                createToken()
                listener?.showPublisherView()
                statusVideo = StatusVideo.SENDING_BROADCAST
            }

            StatusVideo.WATCHING_VIDEO -> {
                showFrame = true
                listener?.showVideoView()
                statusVideo = StatusVideo.NOT_WATCHING_VIDEO
            }

            StatusVideo.WATCHING_BROADCAST -> {
                showFrame = true
                listener?.showVideoView()
                statusVideo = StatusVideo.NOT_WATCHING_BROADCAST
            }

            StatusVideo.SENDING_BROADCAST -> {
                showFrame = true
                // Must run before the status changes, because changeStatus only acts while the
                // status is SENDING_BROADCAST.
                changeStatus(false)
                statusVideo = StatusVideo.NOT_BROADCASTING
            }
            else -> {
                showFrame = true
                listener?.showVideoView()
                statusVideo = StatusVideo.NOT_BROADCASTING
            }
        }
        loadInfo()
    }

    /**
     * Reports how many users the server returns, 0 for an empty list; on error no count is sent.
     */
    private fun getUsersByVenue() {
        venue?.apply {
            disposable.add(
                apiService.getVenueUsersCount(this.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<List<UserData>>() {
                        override fun onSuccess(response: List<UserData>) {
                            if (response.isNotEmpty()) {
                                this@DefaultVideoInteractor.listener?.onGetCountInsiders(
                                    response.size
                                )
                            } else {
                                this@DefaultVideoInteractor.listener?.onGetCountInsiders(0)
                            }
                        }

                        override fun onError(e: Throwable) {}
                    })
            )
        }
    }

    /**
     * Only runs with a venue. It builds the room name from idUser, so idUser 42 gives "room42",
     * and sends the role, room, expiry, user id and venue id. On success the listener gets the API
     * key, session id and token.
     */
    private fun createToken() {
        venue?.apply {
            listener?.initRequest()
            // token expires one day from now, in seconds
            val expiration = (System.currentTimeMillis() / 1000) + (1 * 24 * 60 * 60)
            val roomName = "room$idUser"
            // Taken before the request, so a null sessionId is sent on as an empty string.
            val sessionId = this.sessionId ?: ""
            disposable.add(
                apiService.createTokenBroadcast(
                    role,
                    roomName,
                    expiration,
                    idUser,
                    this.id
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<TokenBroadcastResponse>() {
                        override fun onSuccess(response: TokenBroadcastResponse) {
                            // Marks the venue live only when the status is SENDING_BROADCAST, so a
                            // viewer's token does not change the venue.
                            changeStatus(true)
                            listener?.finishRequest()

                            listener?.onGetBroadcast(
                                BuildConfig.OPENTOK_API_KEY,
                                sessionId,
                                response.token,
                                true
                            )
                        }

                        // Blanks the texts and reports the error. processResponse then works out
                        // the state again from the venue, which moves it out of the active state
                        // only when the venue's user list is present.
                        override fun onError(e: Throwable) {
                            title = ""
                            subTitle = ""
                            titleBtn = 0
                            showFrame = true
                            listener?.onGetBroadcastError(R.string.error_request)
                            processResponse()
                        }
                    })
            )
        }
    }

    /**
     * Changes the server flag only while publishing; the local status is left as it is.
     */
    override fun onDisconnect() {
        changeStatus(false)
    }

    /**
     * Clears isLive on the local venue only, so processResponse picks a not-live state such as
     * NOT_WATCHING_VIDEO or NOT_BROADCASTING.
     */
    override fun onStreamDropped() {
        showFrame = true
        venue?.apply {
            isLive = false
        }
        this.processResponse()
    }

    /**
     * Acts only while publishing and with a venue set. It sends the live flag; when turning it
     * off, success and failure both restore the frame and video view, and when turning it on, only
     * the loading state ends.
     */
    internal fun changeStatus(status: Boolean) {
        if (statusVideo == StatusVideo.SENDING_BROADCAST) {
            listener?.initRequest()
            venue?.apply {
                disposable.add(
                    apiService.changeStatusVenue(this.id, status)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<String>() {
                            override fun onSuccess(response: String) {
                                listener?.finishRequest()
                                if (!status) {
                                    showFrame = true
                                    listener?.showVideoView()
                                }
                            }

                            override fun onError(e: Throwable) {
                                listener?.finishRequest()
                                if (!status) {
                                    showFrame = true
                                    listener?.showVideoView()
                                }
                            }
                        })
                )
            }
        }
    }

    /**
     * A null list gives an empty list, in the same order as the response.
     */
    private fun getArrayUserApps(userApps: List<UserResponse>?): ArrayList<UserData> {
        val users = ArrayList<UserData>()

        userApps?.also {
            for (userResponse in it) {
                users.add(getUserFromResponse(userResponse))
            }
        }

        return users
    }

    private fun getUserFromResponse(response: UserResponse): UserData {
        return UserData(
            response.birthday,
            response.email,
            response.firstName,
            response.id,
            response.image,
            response.imageContentType,
            response.lastName,
            "@${response.username}",
            response.userType,
            response.isDriver,
            response.stars
        )
    }

    /**
     * Tickets and boards are mapped field for field into the same TicketBoardVenue type; a null
     * list gives an empty one.
     */
    private fun getTicketsFromResponse(response: List<TicketResponse>?): ArrayList<TicketBoardVenue> {
        val tickets = ArrayList<TicketBoardVenue>()

        response?.also {
            for (ticket in it) {
                tickets.add(
                    TicketBoardVenue(
                        ticket.position,
                        ticket.terms,
                        ticket.id,
                        ticket.name,
                        ticket.price,
                        ticket.photoUrl,
                        ticket.day,
                        ticket.title,
                        ticket.description,
                        ticket.condition,
                        ticket.category,
                        ticket.available
                    )
                )
            }
        }

        return tickets
    }

    private fun getBoardsFromResponse(response: List<BoardResponse>?): ArrayList<TicketBoardVenue> {
        val boards = ArrayList<TicketBoardVenue>()

        response?.also {
            for (board in it) {
                boards.add(
                    TicketBoardVenue(
                        board.position,
                        board.terms,
                        board.id,
                        board.name,
                        board.price,
                        board.photoUrl,
                        board.day,
                        board.title,
                        board.description,
                        board.condition,
                        board.category,
                        board.available
                    )
                )
            }
        }

        return boards
    }

    /**
     * clear() cancels pending requests but leaves the container usable, so the live-off request
     * added next still runs. Its callbacks find listener null, because it is cleared last.
     */
    override fun destroyView() {
        disposable.clear()
        changeStatus(false)
        listener = null
    }

    /**
     * Finds the first Realm Party whose name field equals the venue's category. It returns 0 when
     * there is no venue or no match, and throws if the matched party's id is null.
     */
    override fun getPartyId(): Long {
        venue?.also {
            val party =
                realm.where(Party::class.java).equalTo(Party.FIELD_NAME, it.category).findFirst()
            if (party != null) {
                return party.id!!
            }
        }
        return 0L
    }

    /**
     * Returns 0 when no venue has been set.
     */
    override fun getVenueId(): Long {
        venue?.also {
            return it.id
        }
        return 0L
    }
}
