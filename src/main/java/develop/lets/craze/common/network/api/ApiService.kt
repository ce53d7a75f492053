/*
 * Declares the backend endpoints as a Retrofit interface, where each method describes one HTTP
 * call whose path is relative to the base URL set in ApiClient. Gson serialises @Body objects to
 * JSON and parses responses into the declared type. Every method returns an RxJava Single that
 * emits the parsed body once, or fails with an HttpException on a non-2xx status. @Path arguments
 * fill the braces in the path, @Query arguments become query parameters, and nothing is sent until
 * the Single is subscribed.
 */
package develop.lets.craze.common.network.api

import develop.lets.craze.common.models.ImageProfile
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.network.requests.AssociationToken
import develop.lets.craze.common.network.requests.CheckInRequest
import develop.lets.craze.common.network.requests.CreateFreePaymentRequest
import develop.lets.craze.common.network.requests.CreatePaymentRequest
import develop.lets.craze.common.network.requests.CreatePlannerRequest
import develop.lets.craze.common.network.requests.CreatePromoterRequest
import develop.lets.craze.common.network.requests.CreateReviewRequest
import develop.lets.craze.common.network.requests.CreateStatusRequest
import develop.lets.craze.common.network.requests.HelpRequest
import develop.lets.craze.common.network.requests.LoginRequest
import develop.lets.craze.common.network.requests.RegisterTokenRequest
import develop.lets.craze.common.network.requests.RequestNotification
import develop.lets.craze.common.network.requests.ResetPasswordRequest
import develop.lets.craze.common.network.requests.SaveImageRequest
import develop.lets.craze.common.network.requests.SaveReservation
import develop.lets.craze.common.network.requests.SignUpRequest
import develop.lets.craze.common.network.requests.UpdateTokenRequest
import develop.lets.craze.common.network.responses.AvailabilityResponse
import develop.lets.craze.common.network.responses.CategoriesResponse
import develop.lets.craze.common.network.responses.ChargeResponse
import develop.lets.craze.common.network.responses.ChatNotificationRequest
import develop.lets.craze.common.network.responses.ChatNotificationResponse
import develop.lets.craze.common.network.responses.ChatResponse
import develop.lets.craze.common.network.responses.ChatStatusResponse
import develop.lets.craze.common.network.responses.CheckInVenueResponse
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.network.responses.CreatePlannerResponse
import develop.lets.craze.common.network.responses.CreatePromoterResponse
import develop.lets.craze.common.network.responses.CreateReviewResponse
import develop.lets.craze.common.network.responses.CreateStatusResponse
import develop.lets.craze.common.network.responses.DealResponse
import develop.lets.craze.common.network.responses.DeleteProfileImage
import develop.lets.craze.common.network.responses.DetailVenueResponse
import develop.lets.craze.common.network.responses.FCMTokenResponse
import develop.lets.craze.common.network.responses.FullDayAvailabilityResponse
import develop.lets.craze.common.network.responses.HelpResponse
import develop.lets.craze.common.network.responses.ImagesResponse
import develop.lets.craze.common.network.responses.LikeDealResponse
import develop.lets.craze.common.network.responses.LoginResponse
import develop.lets.craze.common.network.responses.NewInfosResponse
import develop.lets.craze.common.network.responses.OrderImage
import develop.lets.craze.common.network.responses.RaffleResponse
import develop.lets.craze.common.network.responses.RateResponse
import develop.lets.craze.common.network.responses.ReservationResponse
import develop.lets.craze.common.network.responses.ReviewsResponse
import develop.lets.craze.common.network.responses.SaveImageResponse
import develop.lets.craze.common.network.responses.SignUpResponse
import develop.lets.craze.common.network.responses.TakenDaysResponse
import develop.lets.craze.common.network.responses.TokenBroadcastResponse
import develop.lets.craze.common.network.responses.TurnsResponse
import develop.lets.craze.common.network.responses.UserResponse
import develop.lets.craze.common.network.responses.VenueActivityResponse
import develop.lets.craze.common.network.responses.VenueResponse

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so they resolve beneath the base URL's path; Retrofit requires that
 * base URL to end in a slash.
 */
interface ApiService {

    // POST
    @POST("authenticate/login")
    fun loginUser(@Body request: LoginRequest): Single<LoginResponse>

    @POST("user-apps/register")
    fun signUpUser(@Body request: SignUpRequest): Single<SignUpResponse>

    /**
     * Declared as a raw ResponseBody, so no Gson parsing happens and callers receive the unread
     * body.
     */
    @POST("user-apps/reset-password/init")
    fun resetPassword(@Body request: ResetPasswordRequest): Single<ResponseBody>

    @POST("planners")
    fun createPlanner(@Body request: CreatePlannerRequest): Single<CreatePlannerResponse>

    @POST("email-to-sends/sent-to-promoters")
    fun sendToPromoters(@Body request: CreatePromoterRequest): Single<CreatePromoterResponse>

    @POST("reviews")
    fun createReview(@Body request: CreateReviewRequest): Single<CreateReviewResponse>

    @POST("helps")
    fun helpRequest(@Body request: HelpRequest): Single<HelpResponse>

    //Reservations
    @POST("reservations")
    fun saveReservation(@Body request: SaveReservation): Single<ReservationResponse>

    /**
     * Overloads the body-only saveReservation. Passing the ids selects this one; for example,
     * saveReservation(5, 9, r) posts r to reservations-custom/5/9.
     */
    @POST("reservations-custom/{user_id}/{venue_id}")
    fun saveReservation(
        @Path("user_id") userId: Long,
        @Path("venue_id") venueId: Long,
        @Body request: SaveReservation
    ): Single<ReservationResponse>

    // CHAT
    @POST("chat-notifications/send-notification")
    fun sendNotificationRequest(@Body body: ChatNotificationRequest): Single<ChatNotificationResponse>

    /**
     * Same body and response types as sendNotificationRequest; only the endpoint path differs.
     */
    @POST("chat-notifications/send-chat-message")
    fun sendChatNotification(@Body body: ChatNotificationRequest): Single<ChatNotificationResponse>

    //PAYMENT
    @POST("payment/v1/prod/charge/mock/{user_id}/")
    fun makeFreePayment(@Path("user_id") userId: Long, @Body request: CreateFreePaymentRequest): Single<ChargeResponse>

    /**
     * Path values are percent-encoded by Retrofit, and the trailing slash is part of the path. For
     * example, makePayment("1234", 7, req) posts to payment/v2/prod/charge/1234/7/.
     */
    @POST("payment/v2/prod/charge/{card_digits}/{user_id}/")
    fun makePayment(
        @Path("card_digits") cardDigits: String,
        @Path("user_id") userId: Long,
        @Body request: CreatePaymentRequest
    ): Single<ChargeResponse>

    /**
     * Emits a single ChatResponse object, not a list.
     */
    @GET("chats/find-available/{userId}")
    fun getChats(@Path("userId") userId: Long): Single<ChatResponse>

    /**
     * All five values become path segments in the order shown. Because Retrofit percent-encodes
     * them, a name containing '/' or spaces stays inside its own segment instead of splitting the
     * path.
     */
    @POST("opentok/v4/token/create-custom-all-users/{role}/{name}/{expireTime}/{userappId}/{venueId}")
    fun createTokenBroadcast(
        @Path("role") role: String,
        @Path("name") name: String,
        @Path("expireTime") expireTime: Long,
        @Path("userappId") userAppId: Long,
        @Path("venueId") venueId: Long
    ): Single<TokenBroadcastResponse>

    // PROFILE
    @POST("profile-images/uploadImages/{userId}/{type}")
    fun updateProfileImage(
        @Path("userId") userId: Long,
        @Path("type") type: String,
        @Body request: List<SaveImageRequest>
    ): Single<SaveImageResponse>

    /**
     * Only the image id is in the path; no user id is sent.
     */
    @DELETE("profile-images/{id}")
    fun deleteProfileImage(@Path("id") idImage: Long): Single<DeleteProfileImage>

    /**
     * The body is sent as a JSON array of OrderImage, and the response type is the same as
     * updateProfileImage's.
     */
    @POST("profile-images/orderImages/{userId}")
    fun orderImage(@Path("userId") userId: Long, @Body request: List<OrderImage>): Single<SaveImageResponse>

    /**
     * A PUT with no body, where all three values go in the path: notificationId is a Long, while
     * status and chatId are strings.
     */
    @PUT("chat-notifications/change-status/{notificationId}/{status}/{chatId}")
    fun changeRequestStatus(
        @Path("notificationId") notificationId: Long,
        @Path("status") status: String,
        @Path("chatId") chatId: String
    ): Single<ChatStatusResponse>

    /**
     * Deletes under chat-notifications/{id}.
     */
    @DELETE("chat-notifications/{id}")
    fun removeNotificationChat(@Path("id") idNotification: Long): Single<ChatNotificationResponse>

    /**
     * Takes a parameter with the same name as removeNotificationChat's, but its value fills
     * chats/{id}.
     */
    @DELETE("chats/{id}")
    fun removeConversationChat(@Path("id") idNotification: Long): Single<ChatNotificationResponse>

    // GET
    @GET("categories")
    fun getCategories(): Single<List<CategoriesResponse>>

    /**
     * A JSON array reply maps to the list, and an empty array yields an empty list.
     */
    @GET("cities")
    fun getCities(): Single<List<CityResponse>>

    @GET("venues/{id}")
    fun getVenueData(@Path("id") id: Long): Single<VenueResponse>

    @GET("deals/favorites/find-custom/{username}")
    fun getLikedDeal(@Path("username") username: String): Single<List<DealResponse>>

    /**
     * The name is sent as a query parameter; for example, getVenues("bar") requests
     * _search/venues?query=bar.
     */
    @GET("_search/venues")
    fun getVenues(@Query("query") name: String): Single<List<VenueResponse>>

    @GET("_search/deals/filter/with-genie/{userName}")
    fun getDeals(@Path("userName") username: String): Single<List<DealResponse>>

    /**
     * The token travels as a path segment here, separately from the token header that ApiClient
     * adds.
     */
    @GET("authenticate/user-by-token/{token}")
    fun getUserByToken(@Path("token") token: String): Single<UserResponse>

    @GET("activities/{venueId}")
    fun getActivities(@Path("venueId") id: Long): Single<VenueActivityResponse>

    /**
     * Returns List<UserData> rather than a number.
     */
    @GET("check-in-temporals/users-by-venueId/{venueId}")
    fun getVenueUsersCount(@Path("venueId") venueId: Long): Single<List<UserData>>

    /**
     * The Long id goes into the parameter named query, alongside sort. For example,
     * getHappenings(12, "s") requests _search/photos?query=12&sort=s, and getRooms uses the same
     * pair against _search/rooms.
     */
    @GET("_search/photos")
    fun getHappenings(@Query("query") id: Long, @Query("sort") sort: String): Single<List<DetailVenueResponse>>

    @GET("_search/rooms")
    fun getRooms(@Query("query") id: Long, @Query("sort") sort: String): Single<List<DetailVenueResponse>>

    /**
     * Combines a path id with query parameters, which Retrofit writes in declaration order; for
     * example, getReviews(4, "q", "s") requests reviews/venue/4?query=q&sort=s.
     */
    @GET("reviews/venue/{venueId}")
    fun getReviews(
        @Path("venueId") id: Long,
        @Query("query") name: String,
        @Query("sort") sort: String
    ): Single<List<ReviewsResponse>>

    /**
     * Adds size to the query string; for example, getLastRates(4, "q", "s", 3) requests
     * statuses/venue/4?query=q&sort=s&size=3.
     */
    @GET("statuses/venue/{venueId}")
    fun getLastRates(
        @Path("venueId") id: Long,
        @Query("query") name: String,
        @Query("sort") sort: String,
        @Query("size") size: Int
    ): Single<List<RateResponse>>

    @GET("reservations/find-custom/{username}")
    fun getReservations(@Path("username") username: String): Single<List<ReservationResponse>>

    /**
     * Fetches the background-images list as ImagesResponse items.
     */
    @GET("background-images")
    fun getConfig(): Single<List<ImagesResponse>>

    @GET("profile-images/find-by-userId-and-type/{user_id}/{type}")
    fun getProfileImages(@Path("user_id") userId: Long, @Path("type") type: String): Single<List<ImageProfile>>

    /**
     * Both values are written in plain decimal without padding, so month 3 becomes the segment
     * "3", not "03".
     */
    @GET("reservations/party-boat/turns-by-month-year/{month}/{year}")
    fun getTakenDates(@Path("month") month: Int, @Path("year") year: Int): Single<TakenDaysResponse>

    /**
     * The parameter named year carries the whole string that fills {search_date}.
     */
    @GET("reservations/party-boat/turns-by-date/{search_date}")
    fun getTurnsByDate(@Path("search_date") year: String): Single<TurnsResponse>

    /**
     * Gson reads the body into a String, so the rating is not turned into a number at this layer.
     */
    @GET("reviews/rating/global/{venueId}")
    fun getRate(@Path("venueId") id: Long): Single<String>

    /**
     * The parameter named date fills the {property} segment.
     */
    @GET("reservations/properties/party-boat/available-property/{property}")
    fun getFullDayAvailability(@Path("property") date: String): Single<FullDayAvailabilityResponse>

    @GET("new-infos")
    fun getNewInfos(): Single<List<NewInfosResponse>>

    /**
     * Both values are path segments; for example, verifyAvailability(8, "X") requests
     * reservations/verify-quantity/8/X.
     */
    @GET("reservations/verify-quantity/{entityId}/{entityType}")
    fun verifyAvailability(
        @Path("entityId") entityId: Long,
        @Path("entityType") entityType: String
    ): Single<AvailabilityResponse>

    /**
     * For example, verifyRaffle(5, 9) requests reservations/verify-raffle/5/9.
     */
    @GET("reservations/verify-raffle/{userId}/{dealId}")
    fun verifyRaffle(@Path("userId") userId: Long, @Path("dealId") dealId: Long): Single<RaffleResponse>

    /**
     * Returns the whole DealResponse read from deals/cache/{dealId}.
     */
    @GET("deals/cache/{dealId}")
    fun verifyExpiration(@Path("dealId") dealId: Long): Single<DealResponse>

    //FCM
    @POST("push-notification-devices")
    fun registerTokenFCM(@Body request: RegisterTokenRequest): Single<FCMTokenResponse>

    /**
     * Uses the same path as registerTokenFCM, but as a PUT with an UpdateTokenRequest body.
     */
    @PUT("push-notification-devices")
    fun updateTokenFCM(@Body request: UpdateTokenRequest): Single<FCMTokenResponse>

    /**
     * Takes the same AssociationToken body as unAssociateTokenFCM; the two differ only in path.
     */
    @POST("push-notification-devices/associate")
    fun associateTokenFCM(@Body request: AssociationToken): Single<FCMTokenResponse>

    @POST("push-notification-devices/unassociate")
    fun unAssociateTokenFCM(@Body request: AssociationToken): Single<FCMTokenResponse>

    //Social networks
    @POST("deals/userapp/save-user/{username}/{dealId}/")
    fun setLikeDeal(@Path("username") username: String, @Path("dealId") dealId: Long): Single<LikeDealResponse>

    @POST("deals/userapp/delete-user/{username}/{dealId}/")
    fun setDislikeDeal(@Path("username") username: String, @Path("dealId") dealId: Long): Single<LikeDealResponse>

    /**
     * The CheckInRequest is serialised to JSON, and the reply is parsed as CheckInVenueResponse.
     */
    @POST("check-ins")
    fun checkIn(@Body request: CheckInRequest): Single<CheckInVenueResponse>

    // VENUES
    @POST("venues/change-live/{id}/{isLive}")
    fun changeStatusVenue(@Path("id") venueId: Long, @Path("isLive") isLive: Boolean): Single<String>

    // STATUS
    @POST("statuses")
    fun createStatus(@Body request: CreateStatusRequest): Single<CreateStatusResponse>

    /**
     * Posts to chat-notifications but is typed to return CreatePlannerResponse, so Gson maps the
     * reply onto that class's fields.
     */
    @POST("chat-notifications")
    fun sendRequest(@Body request: RequestNotification): Single<CreatePlannerResponse>
}
