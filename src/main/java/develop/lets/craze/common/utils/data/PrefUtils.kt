/*
 * Persists app state in one private SharedPreferences file: a token, a UserData object and a
 * temporary city as Gson JSON, three view visibility ints, two boolean flags and one flag per
 * tutorial position. Every write opens its own editor and calls apply(), so later reads see the
 * value at once while the disk write finishes in the background. Tutorial flags read as true until
 * hideTutorialByKind writes false. isTutorialActive maps a KindOfTutorial to its flag, and
 * showAllTutorials sets every flag back to true. deleteAll wipes the file but carries the
 * temporary city across.
 */
package develop.lets.craze.common.utils.data

import android.content.Context
import android.content.SharedPreferences
import android.view.View

import com.google.gson.Gson

import develop.lets.craze.R
import develop.lets.craze.common.models.UserData
import develop.lets.craze.common.network.responses.CityResponse
import develop.lets.craze.common.utils.enums.KindOfTutorial

private val PREF_NAME = "com.insider.app"

private val TOKEN = "$PREF_NAME.TOKEN"
private val USER_DATA = "$PREF_NAME.USER_DATA"
private val HOME_VISIBILITY = "$PREF_NAME.HOME_VISIBILITY"
private val CHAT_VISIBILITY = "$PREF_NAME.CHAT_VISIBILITY"
private val CONVERSATIONS_VISIBILITY = "$PREF_NAME.CONVERSATIONS_VISIBILITY"

private val PREF_RIGHT_SECOND_PARTY = "$PREF_NAME.PREF_RIGHT_SECOND_PARTY"
private val PREF_RIGHT_SECOND_CATEGORY_1 = "$PREF_NAME.PREF_RIGHT_SECOND_CATEGORY_1"
private val PREF_RIGHT_SECOND_CATEGORY_2 = "$PREF_NAME.PREF_RIGHT_SECOND_CATEGORY_2"

private val PREF_RIGHT_FIRST_CATEGORY_1 = "$PREF_NAME.PREF_RIGHT_FIRST_CATEGORY_1"
private val PREF_RIGHT_FIRST_CATEGORY_2 = "$PREF_NAME.PREF_RIGHT_FIRST_CATEGORY_2"

private val PREF_RIGHT_NIGHTCLUB = "$PREF_NAME.PREF_RIGHT_NIGHTCLUB"

private val PREF_RIGHT_FIRST_HAPPENING_1 = "$PREF_NAME.PREF_RIGHT_FIRST_HAPPENING_1"
private val PREF_RIGHT_FIRST_HAPPENING_2 = "$PREF_NAME.PREF_RIGHT_FIRST_HAPPENING_2"

private val PREF_RIGHT_FIRST_VIDEO_1 = "$PREF_NAME.PREF_RIGHT_FIRST_VIDEO_1"
private val PREF_RIGHT_FIRST_VIDEO_2 = "$PREF_NAME.PREF_RIGHT_FIRST_VIDEO_2"

private val PREF_LEFT_SECOND_CATEGORY_1 = "$PREF_NAME.PREF_LEFT_SECOND_CATEGORY_1"
private val PREF_LEFT_SECOND_CATEGORY_2 = "$PREF_NAME.PREF_LEFT_SECOND_CATEGORY_2"

private val PREF_LEFT_SECOND_PARTY = "$PREF_NAME.PREF_LEFT_SECOND_PARTY"

private val PREF_LEFT_FIRST_HAPPENING_1 = "$PREF_NAME.PREF_LEFT_FIRST_HAPPENING_1"
private val PREF_LEFT_FIRST_HAPPENING_2 = "$PREF_NAME.PREF_LEFT_FIRST_HAPPENING_2"

private val PREF_RIGHT_FIRST_CITY = "$PREF_NAME.PREF_RIGHT_FIRST_CITY"

private val PREF_LEFT_SECOND_CITY = "$PREF_NAME.PREF_LEFT_SECOND_CITY"

private val PREF_TOP_NIGHTCLUB = "$PREF_NAME.PREF_TOP_NIGHTCLUB"

private val PREF_TOP_FIRST_CATEGORY_1 = "$PREF_NAME.PREF_TOP_FIRST_CATEGORY_1"
private val PREF_TOP_FIRST_CATEGORY_2 = "$PREF_NAME.PREF_TOP_FIRST_CATEGORY_2"

private val PREF_TOP_SECOND_CATEGORY_1 = "$PREF_NAME.PREF_TOP_SECOND_CATEGORY_1"
private val PREF_TOP_SECOND_CATEGORY_2 = "$PREF_NAME.PREF_TOP_SECOND_CATEGORY_2"

private val PREF_TOP_SECOND_PARTY = "$PREF_NAME.PREF_TOP_SECOND_PARTY"

private val PREF_TOP_FIRST_CITY = "$PREF_NAME.PREF_TOP_FIRST_CITY"
private val PREF_TOP_SECOND_CITY = "$PREF_NAME.PREF_TOP_SECOND_CITY"

private val PREF_REQUESTING_CHAT = "$PREF_NAME.PREF_REQUESTING_CHAT"

private val CITY_DATA = "$PREF_NAME.CITY_DATA"

private val DONT_ASK_AGAIN = "$PREF_NAME.DONT_ASK_AGAIN"


/**
 * All instances open the same named file, so separate PrefUtils objects share one set of values.
 * The context is also kept for reading a string resource in setCityTemp.
 */
class PrefUtils(
    private val context: Context
) {
    /**
     * Fetched once per instance; every getter and setter below goes through this handle with keys
     * built from the same file name plus a dot and a suffix.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("com.insider.app", Context.MODE_PRIVATE)

    /**
     * Resets the file to its defaults. The token reads as empty, the user as null, the
     * visibilities as View.GONE, the two flags as false and every tutorial as active again.
     */
    fun deleteAll(){
        // Read before clearing, since clear() would otherwise drop the city with everything else.
        val cityTemp = getCityTemp()
        // clear() and the put in setCityResponseTemp go through separate editors applied in this
        // order, so the in-memory map ends up holding only the city entry.
        sharedPreferences.edit().clear().apply()
        // A null city is written back as an empty string, which getCityTemp still reads as null.
        setCityResponseTemp(cityTemp)
    }

    fun setToken(token: String) {
        sharedPreferences.edit().putString("com.insider.app.TOKEN", token).apply()
    }

    /**
     * Returns an empty string when no token is saved, so callers cannot tell an unset token from
     * an empty one stored by setToken.
     */
    fun getToken(): String {
        return sharedPreferences.getString("com.insider.app.TOKEN", "")!!
    }

    /**
     * Stores a JSON snapshot of the object; later changes to that object are not saved until this
     * is called again.
     */
    fun setUserData(data: UserData) {
        sharedPreferences.edit().putString("com.insider.app.USER_DATA", Gson().toJson(data)).apply()
    }

    /**
     * A missing key and an empty stored string both give null. Otherwise Gson builds a new
     * UserData from the JSON, so each call returns a fresh object.
     */
    fun getUserData(): UserData? {
        val userData = sharedPreferences.getString("com.insider.app.USER_DATA", "")
        userData?.let {
            if (it.isNotEmpty()) {
                // Malformed stored JSON makes Gson throw here instead of returning null.
                return Gson().fromJson(it, UserData::class.java)
            }
            return null
        }
        return null
    }

    /**
     * Stored independently of the tutorial flags; hideTutorialByKind and showAllTutorials never
     * touch it.
     */
    fun setDontAskAgain(dontShowTutorial: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.DONT_ASK_AGAIN", dontShowTutorial).apply()
    }

    /**
     * False when never set, and false again after deleteAll.
     */
    fun isDontAskAgain():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.DONT_ASK_AGAIN", false)
    }

    fun setRequestingChat(requestingChat: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_REQUESTING_CHAT", requestingChat).apply()
    }

    /**
     * Reads false when the key is missing, including right after deleteAll.
     */
    fun isRequestingChat():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_REQUESTING_CHAT", false)
    }

    /**
     * A non-null city is saved as JSON. Null saves an empty string instead of removing the key,
     * and readers treat that the same as absent.
     */
    fun setCityResponseTemp(city: CityResponse?){
        city?.let {
            // let yields the Unit returned by apply(), which is never null, so the elvis branch
            // runs only when city itself is null.
            sharedPreferences.edit().putString("com.insider.app.CITY_DATA", Gson().toJson(it)).apply()
        }?:sharedPreferences.edit().putString("com.insider.app.CITY_DATA", "").apply()
    }

    /**
     * Wraps a bare city name in a CityResponse built from fixed placeholder values and the
     * R.string.miami resource, replacing only its name before saving.
     */
    fun setCityTemp(city: String?){
        val miami = context.getString(R.string.miami)
        val cityResponse = CityResponse(-1L, "", "" , 0 , miami, true,true)
        city?.let {
            // An empty name is treated like null. For example, setCityTemp("") reaches
            // setCityResponseTemp(null), CITY_DATA becomes "", and getCityTemp then returns null.
            if(it.isNotEmpty()) {
                cityResponse.name = it
                setCityResponseTemp(cityResponse)
                // Returns early so the clearing call below runs only for null or empty input.
                return
            }
        }
        setCityResponseTemp(null)
    }

    /**
     * Mirrors getUserData: missing or empty JSON gives null, and each successful call returns a
     * newly parsed CityResponse.
     */
    fun getCityTemp() : CityResponse?{
        val cityJson = sharedPreferences.getString("com.insider.app.CITY_DATA", "")
        cityJson?.let {
            if (it.isNotEmpty()) {
                return Gson().fromJson(it, CityResponse::class.java)
            }
            return null
        }
        return null
    }

    /**
     * Stored as a raw int with no check that it is one of the View visibility constants.
     */
    var conversationVisibility: Int
        set(visibility) {
        sharedPreferences.edit().putInt("com.insider.app.CONVERSATIONS_VISIBILITY", visibility).apply()
    }

        get() {
        // View.GONE is returned until a value is saved, and again after deleteAll.
        return sharedPreferences.getInt("com.insider.app.CONVERSATIONS_VISIBILITY", View.GONE)
    }

    /**
     * Same storage pattern as conversationVisibility under its own key, so the three visibilities
     * change independently of each other.
     */
    var chatVisibility: Int
        set(visibility) {
        sharedPreferences.edit().putInt("com.insider.app.CHAT_VISIBILITY", visibility).apply()
    }

        get() {
        return sharedPreferences.getInt("com.insider.app.CHAT_VISIBILITY", View.GONE)
    }

    /**
     * Also defaults to View.GONE, so reading it before any save gives the hidden state.
     */
    var homeVisibility: Int
        set(visibility) {
        sharedPreferences.edit().putInt("com.insider.app.HOME_VISIBILITY", visibility).apply()
    }

        get() {
        return sharedPreferences.getInt("com.insider.app.HOME_VISIBILITY", View.GONE)
    }

    /**
     * Returns the stored flag for one tutorial kind, true by default, so a tutorial counts as
     * active until it is hidden. Kinds without a branch, ALL among them, always give false.
     */
    fun isTutorialActive(kindOfTutorial: KindOfTutorial):Boolean{
        return when(kindOfTutorial){
            KindOfTutorial.TOP_NIGHT_CLUB -> isTopNightclubTutorialShown()
            KindOfTutorial.RIGHT_NIGHTCLUB -> isRightNightclubTutorialShown()
            KindOfTutorial.RIGHT_SECOND_PARTY -> isRightSecondPartyTutorialShown()
            KindOfTutorial.LEFT_SECOND_PARTY -> isLeftSecondPartyTutorialShown()
            KindOfTutorial.TOP_SECOND_PARTY -> isTopSecondPartyTutorialShown()
            KindOfTutorial.TOP_FIRST_CATEGORY_1 -> isTopFirstCategoryTutorialShown1()
            KindOfTutorial.RIGHT_FIRST_CATEGORY_1 -> isRightFirstCategoryTutorialShown1()
            KindOfTutorial.LEFT_SECOND_CATEGORY_1 -> isLeftSecondCategoryTutorialShown1()
            KindOfTutorial.TOP_SECOND_CATEGORY_1 -> isTopSecondCategoryTutorialShown1()
            KindOfTutorial.RIGHT_SECOND_CATEGORY_1 -> isRightSecondCategoryTutorialShown1()
            KindOfTutorial.RIGHT_FIRST_VIDEO_1 -> isRightFirstVideoTutorialShown1()
            KindOfTutorial.RIGHT_FIRST_HAPPENING_1 -> isRightFirstHappeningTutorialShown1()
            KindOfTutorial.LEFT_FIRST_HAPPENING_1 -> isLeftFirstHappeningTutorialShown1()
            KindOfTutorial.TOP_FIRST_CATEGORY_2 -> isTopFirstCategoryTutorialShown2()
            KindOfTutorial.RIGHT_FIRST_CATEGORY_2 -> isRightFirstCategoryTutorialShown2()
            KindOfTutorial.LEFT_SECOND_CATEGORY_2 -> isLeftSecondCategoryTutorialShown2()
            KindOfTutorial.TOP_SECOND_CATEGORY_2 -> isTopSecondCategoryTutorialShown2()
            KindOfTutorial.RIGHT_SECOND_CATEGORY_2 -> isRightSecondCategoryTutorialShown2()
            KindOfTutorial.RIGHT_FIRST_VIDEO_2 -> isRightFirstVideoTutorialShown2()
            KindOfTutorial.RIGHT_FIRST_HAPPENING_2 -> isRightFirstHappeningTutorialShown2()
            KindOfTutorial.LEFT_FIRST_HAPPENING_2 -> isLeftFirstHappeningTutorialShown2()
            KindOfTutorial.TOP_FIRST_CITY -> isTopFirstCityShown()
            KindOfTutorial.RIGHT_FIRST_CITY -> isRightFirstCityShown()
            KindOfTutorial.TOP_SECOND_CITY -> isTopSecondCityShown()
            KindOfTutorial.LEFT_SECOND_CITY -> isLeftSecondCityShown()
            else -> false
        }
    }

    /**
     * Sets each flag read by isTutorialActive back to true, making every tutorial active again.
     * Token, user, city, visibilities and the two other flags are left alone.
     */
    fun showAllTutorials(){
        showTopNightclubTutorial(true)
        showRightNightclubTutorial(true)
        showRightSecondPartyTutorial(true)
        showLeftSecondPartyTutorial(true)
        showTopSecondPartyTutorial(true)
        showTopFirstCategoryTutorial1(true)
        showRightFirstCategoryTutorial1(true)
        showLeftSecondCategoryTutorial1(true)
        showTopSecondCategoryTutorial1(true)
        showRightSecondCategoryTutorial1(true)
        showRightFirstVideoTutorial1(true)
        showRightFirstHappeningTutorial1(true)
        showLeftFirstHappeningTutorial1(true)
        showTopFirstCategoryTutorial2(true)
        showRightFirstCategoryTutorial2(true)
        showLeftSecondCategoryTutorial2(true)
        showTopSecondCategoryTutorial2(true)
        showRightSecondCategoryTutorial2(true)
        showRightFirstVideoTutorial2(true)
        showRightFirstHappeningTutorial2(true)
        showLeftFirstHappeningTutorial2(true)
        showTopFirstCity(true)
        showRightFirstCity(true)
        showTopSecondCity(true)
        showLeftSecondCity(true)
    }

    /**
     * Writes false for one tutorial kind, or for every tutorial flag when given ALL; a kind
     * without a branch changes nothing.
     */
    fun hideTutorialByKind(kindOfTutorial: KindOfTutorial){
        when(kindOfTutorial){
            // ALL writes each flag through its own editor and apply(), so the flags are set one
            // after another rather than in a single batch.
            KindOfTutorial.ALL -> {
                showTopNightclubTutorial(false)
                showRightNightclubTutorial(false)
                showRightSecondPartyTutorial(false)
                showLeftSecondPartyTutorial(false)
                showTopSecondPartyTutorial(false)
                showTopFirstCategoryTutorial1(false)
                showRightFirstCategoryTutorial1(false)
                showLeftSecondCategoryTutorial1(false)
                showTopSecondCategoryTutorial1(false)
                showRightSecondCategoryTutorial1(false)
                showRightFirstVideoTutorial1(false)
                showRightFirstHappeningTutorial1(false)
                showLeftFirstHappeningTutorial1(false)
                showTopFirstCategoryTutorial2(false)
                showRightFirstCategoryTutorial2(false)
                showLeftSecondCategoryTutorial2(false)
                showTopSecondCategoryTutorial2(false)
                showRightSecondCategoryTutorial2(false)
                showRightFirstVideoTutorial2(false)
                showRightFirstHappeningTutorial2(false)
                showLeftFirstHappeningTutorial2(false)
                showTopFirstCity(false)
                showRightFirstCity(false)
                showTopSecondCity(false)
                showLeftSecondCity(false)
            }
            KindOfTutorial.TOP_NIGHT_CLUB -> showTopNightclubTutorial(false)
            KindOfTutorial.RIGHT_NIGHTCLUB -> showRightNightclubTutorial(false)
            KindOfTutorial.RIGHT_SECOND_PARTY -> showRightSecondPartyTutorial(false)
            KindOfTutorial.LEFT_SECOND_PARTY -> showLeftSecondPartyTutorial(false)
            KindOfTutorial.TOP_SECOND_PARTY -> showTopSecondPartyTutorial(false)
            KindOfTutorial.TOP_FIRST_CATEGORY_1 -> showTopFirstCategoryTutorial1(false)
            KindOfTutorial.RIGHT_FIRST_CATEGORY_1 -> showRightFirstCategoryTutorial1(false)
            KindOfTutorial.LEFT_SECOND_CATEGORY_1 -> showLeftSecondCategoryTutorial1(false)
            KindOfTutorial.TOP_SECOND_CATEGORY_1 -> showTopSecondCategoryTutorial1(false)
            KindOfTutorial.RIGHT_SECOND_CATEGORY_1 -> showRightSecondCategoryTutorial1(false)
            KindOfTutorial.RIGHT_FIRST_VIDEO_1 -> showRightFirstVideoTutorial1(false)
            KindOfTutorial.RIGHT_FIRST_HAPPENING_1 -> showRightFirstHappeningTutorial1(false)
            KindOfTutorial.LEFT_FIRST_HAPPENING_1 -> showLeftFirstHappeningTutorial1(false)
            KindOfTutorial.TOP_FIRST_CATEGORY_2 -> showTopFirstCategoryTutorial2(false)
            KindOfTutorial.RIGHT_FIRST_CATEGORY_2 -> showRightFirstCategoryTutorial2(false)
            KindOfTutorial.LEFT_SECOND_CATEGORY_2 -> showLeftSecondCategoryTutorial2(false)
            KindOfTutorial.TOP_SECOND_CATEGORY_2 -> showTopSecondCategoryTutorial2(false)
            KindOfTutorial.RIGHT_SECOND_CATEGORY_2 -> showRightSecondCategoryTutorial2(false)
            KindOfTutorial.RIGHT_FIRST_VIDEO_2 -> showRightFirstVideoTutorial2(false)
            KindOfTutorial.RIGHT_FIRST_HAPPENING_2 -> showRightFirstHappeningTutorial2(false)
            KindOfTutorial.LEFT_FIRST_HAPPENING_2 -> showLeftFirstHappeningTutorial2(false)
            KindOfTutorial.TOP_FIRST_CITY -> showTopFirstCity(false)
            KindOfTutorial.RIGHT_FIRST_CITY -> showRightFirstCity(false)
            KindOfTutorial.TOP_SECOND_CITY -> showTopSecondCity(false)
            KindOfTutorial.LEFT_SECOND_CITY -> showLeftSecondCity(false)
        }
    }

    /**
     * In these setters the parameter is stored as-is: true marks the tutorial active and false
     * marks it hidden. So hideTutorialByKind passes false and showAllTutorials passes true,
     * despite the show prefix.
     */
    private fun showTopNightclubTutorial(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_TOP_NIGHTCLUB", tap).apply()
    }

    /**
     * Each reader defaults to true, so a key never written, or removed by deleteAll, leaves that
     * tutorial active. A reader's key must match its setter's key exactly, or hiding would not
     * change what isTutorialActive reports.
     */
    private fun isTopNightclubTutorialShown():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_TOP_NIGHTCLUB", true)
    }

    /**
     * Reached only through the RIGHT_NIGHTCLUB branches of isTutorialActive and
     * hideTutorialByKind, plus the two bulk calls.
     */
    private fun showRightNightclubTutorial(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_RIGHT_NIGHTCLUB", tap).apply()
    }

    private fun isRightNightclubTutorialShown():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_RIGHT_NIGHTCLUB", true)
    }

    /**
     * The party flags exist for right, left and top positions, each under its own key.
     */
    private fun showRightSecondPartyTutorial(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_RIGHT_SECOND_PARTY", tap).apply()
    }

    private fun isRightSecondPartyTutorialShown():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_RIGHT_SECOND_PARTY", true)
    }

    private fun showLeftSecondPartyTutorial(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_LEFT_SECOND_PARTY", tap).apply()
    }

    private fun isLeftSecondPartyTutorialShown():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_LEFT_SECOND_PARTY", true)
    }

    private fun showTopSecondPartyTutorial(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_TOP_SECOND_PARTY", tap).apply()
    }

    private fun isTopSecondPartyTutorialShown():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_TOP_SECOND_PARTY", true)
    }

    /**
     * Category flags come in _1 and _2 variants stored under separate keys, so hiding
     * TOP_FIRST_CATEGORY_1 leaves TOP_FIRST_CATEGORY_2 active.
     */
    private fun showTopFirstCategoryTutorial1(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_TOP_FIRST_CATEGORY_1", tap).apply()
    }

    private fun isTopFirstCategoryTutorialShown1():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_TOP_FIRST_CATEGORY_1", true)
    }

    private fun showRightFirstCategoryTutorial1(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_RIGHT_FIRST_CATEGORY_1", tap).apply()
    }

    private fun isRightFirstCategoryTutorialShown1():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_RIGHT_FIRST_CATEGORY_1", true)
    }

    private fun showLeftSecondCategoryTutorial1(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_LEFT_SECOND_CATEGORY_1", tap).apply()
    }

    private fun isLeftSecondCategoryTutorialShown1():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_LEFT_SECOND_CATEGORY_1", true)
    }

    /**
     * FIRST and SECOND name different keys, so TOP_SECOND_CATEGORY_1 is tracked apart from
     * TOP_FIRST_CATEGORY_1.
     */
    private fun showTopSecondCategoryTutorial1(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_TOP_SECOND_CATEGORY_1", tap).apply()
    }

    private fun isTopSecondCategoryTutorialShown1():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_TOP_SECOND_CATEGORY_1", true)
    }

    private fun showRightSecondCategoryTutorial1(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_RIGHT_SECOND_CATEGORY_1", tap).apply()
    }

    private fun isRightSecondCategoryTutorialShown1():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_RIGHT_SECOND_CATEGORY_1", true)
    }

    /**
     * This class keeps video flags only for the right position, in _1 and _2 variants.
     */
    private fun showRightFirstVideoTutorial1(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_RIGHT_FIRST_VIDEO_1", tap).apply()
    }

    private fun isRightFirstVideoTutorialShown1():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_RIGHT_FIRST_VIDEO_1", true)
    }

    /**
     * Happening flags exist for right and left positions only, each in _1 and _2 variants.
     */
    private fun showRightFirstHappeningTutorial1(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_RIGHT_FIRST_HAPPENING_1", tap).apply()
    }

    private fun isRightFirstHappeningTutorialShown1():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_RIGHT_FIRST_HAPPENING_1", true)
    }

    private fun showLeftFirstHappeningTutorial1(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_LEFT_FIRST_HAPPENING_1", tap).apply()
    }

    private fun isLeftFirstHappeningTutorialShown1():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_LEFT_FIRST_HAPPENING_1", true)
    }

    /**
     * Start of the _2 flags; each mirrors a _1 flag above with its own key and enum constant.
     */
    private fun showTopFirstCategoryTutorial2(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_TOP_FIRST_CATEGORY_2", tap).apply()
    }

    private fun isTopFirstCategoryTutorialShown2():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_TOP_FIRST_CATEGORY_2", true)
    }

    private fun showRightFirstCategoryTutorial2(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_RIGHT_FIRST_CATEGORY_2", tap).apply()
    }

    private fun isRightFirstCategoryTutorialShown2():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_RIGHT_FIRST_CATEGORY_2", true)
    }

    private fun showLeftSecondCategoryTutorial2(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_LEFT_SECOND_CATEGORY_2", tap).apply()
    }

    private fun isLeftSecondCategoryTutorialShown2():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_LEFT_SECOND_CATEGORY_2", true)
    }

    private fun showTopSecondCategoryTutorial2(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_TOP_SECOND_CATEGORY_2", tap).apply()
    }

    private fun isTopSecondCategoryTutorialShown2():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_TOP_SECOND_CATEGORY_2", true)
    }

    private fun showRightSecondCategoryTutorial2(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_RIGHT_SECOND_CATEGORY_2", tap).apply()
    }

    private fun isRightSecondCategoryTutorialShown2():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_RIGHT_SECOND_CATEGORY_2", true)
    }

    private fun showRightFirstVideoTutorial2(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_RIGHT_FIRST_VIDEO_2", tap).apply()
    }

    private fun isRightFirstVideoTutorialShown2():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_RIGHT_FIRST_VIDEO_2", true)
    }

    private fun showRightFirstHappeningTutorial2(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_RIGHT_FIRST_HAPPENING_2", tap).apply()
    }

    private fun isRightFirstHappeningTutorialShown2():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_RIGHT_FIRST_HAPPENING_2", true)
    }

    /**
     * Written false both for its own kind and for ALL in hideTutorialByKind.
     */
    private fun showLeftFirstHappeningTutorial2(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_LEFT_FIRST_HAPPENING_2", tap).apply()
    }

    private fun isLeftFirstHappeningTutorialShown2():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_LEFT_FIRST_HAPPENING_2", true)
    }

    /**
     * City flags have a single variant per position: top and right for FIRST, top and left for
     * SECOND.
     */
    private fun showTopFirstCity(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_TOP_FIRST_CITY", tap).apply()
    }

    private fun isTopFirstCityShown():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_TOP_FIRST_CITY", true)
    }

    private fun showRightFirstCity(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_RIGHT_FIRST_CITY", tap).apply()
    }

    private fun isRightFirstCityShown():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_RIGHT_FIRST_CITY", true)
    }

    private fun showTopSecondCity(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_TOP_SECOND_CITY", tap).apply()
    }

    private fun isTopSecondCityShown():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_TOP_SECOND_CITY", true)
    }

    private fun showLeftSecondCity(tap: Boolean){
        sharedPreferences.edit().putBoolean("com.insider.app.PREF_LEFT_SECOND_CITY", tap).apply()
    }

    /**
     * Adding a tutorial needs a key pair like this one plus branches in isTutorialActive,
     * hideTutorialByKind (including ALL) and showAllTutorials, or the new flag will be left out of
     * one of them.
     */
    private fun isLeftSecondCityShown():Boolean{
        return sharedPreferences.getBoolean("com.insider.app.PREF_LEFT_SECOND_CITY", true)
    }

}
