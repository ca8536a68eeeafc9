/*
 * Holds the compile-time keys, fixed values and enums that the rest of the app reads by reference
 * instead of repeating literals. Every const val is inlined into its callers at compile time, so
 * at runtime only the value is seen, never the identifier. Most string keys repeat their own name
 * as their value, but several do not. Likewise most enums carry a separate wire string, so
 * converting received text back to an entry has to compare against that property, not against the
 * entry name.
 */
package com.quareren.rummy.utils

import kotlin.Pair

object Constants {
    /**
     * Sentinel text compared as a plain string; it is the lowercase word itself, not any
     * language's undefined value, so a check against it matches only that exact text.
     */
    const val undefined:String = "undefined"

    /**
     * From here to REFERRAL_TEXT each value equals its constant's name, so identifier and key text
     * can be searched interchangeably; keep new values unique, since two constants sharing one
     * value would be indistinguishable to whatever looks them up.
     */
    const val REMOTE_CONFIG_DATA:String="REMOTE_CONFIG_DATA"
    const val REMOTE_CONFIG_WEB_URLS:String="REMOTE_CONFIG_WEB_URLS"
    const val REMOTE_CONFIG_STATE_LIST:String="REMOTE_CONFIG_STATE_LIST"
    const val REMOTE_CONFIG_GAME_TYPE_ORDER:String="REMOTE_CONFIG_GAME_TYPE_ORDER"
    const val REMOTE_CONFIG_FILTERS:String="REMOTE_CONFIG_FILTERS"
    const val REMOTE_CONFIG_JAX_CLUB_RULES:String="REMOTE_CONFIG_JAX_CLUB_RULES"
    const val SELECTED_LANGUAGE:String="SELECTED_LANGUAGE"
    const val IS_LANGUAGE_SELECTION_DONE: String="IS_LANGUAGE_SELECTION_DONE"
    const val IS_CAPTCHA_ENABLED:String="IS_CAPTCHA_ENABLED"
    const val SELECTED_THEME:String="SELECTED_THEME"
    const val IS_BREAK_ENABLED:String="IS_BREAK_ENABLED"
    const val MIN_DEPOSIT:String="MIN_DEPOSIT"
    const val MAX_DEPOSIT:String="MAX_DEPOSIT"
    const val CALL_LOBBY_FREQUENTLY : String = "CALL_LOBBY_FREQUENTLY"
    const val SPLASH_SCREEN_IMAGE = "SPLASH_SCREEN_IMAGE"
    const val SHOW_TDS_CERTIFICATE = "SHOW_TDS_CERTIFICATE"
    const val SHOW_UPI_COLLECT = "SHOW_UPI_COLLECT"
    const val USE_PHONEPE_FOR_UPI = "USE_PHONEPE_FOR_UPI"
    const val FACEBOOK_MIN_AMOUNT = "FACEBOOK_MIN_AMOUNT"
    const val POOL_TOURNAMENT_POINTS = "POOL_TOURNAMENT_POINTS"
    const val TOURNAMENT_POINTS = "TOURNAMENT_POINTS"
    const val POOL_LEADERBOARD_POINTS = "POOL_LEADERBOARD_POINTS"
    const val DEAL_LEADERBOARD_POINTS = "DEAL_LEADERBOARD_POINTS"
    const val KO_JAX_LEADERBOARD_TIMER = "KO_JAX_LEADERBOARD_TIMER"
    const val POOLS_GAME_COUNTER_MAX = "POOLS_GAME_COUNTER_MAX"
    const val TOOLTIP_COUNT = "TOOLTIP_COUNT"
    const val LAST_TOOLTIP_SHOWN = "LAST_TOOLTIP_SHOWN"
    const val LAST_POPUP_SHOWN = "LAST_POPUP_SHOWN"
    const val SHOW_ZERO_COMMISSION = "SHOW_ZERO_COMMISSION"
    const val SOURCE_FROM_BRANCH = "SOURCE_FROM_BRANCH"
    const val IN_GAME_ZERO_COMMISSION = "IN_GAME_ZERO_COMMISSION"
    const val IN_GAME_ZERO_COMMISSION_DEALS = "IN_GAME_ZERO_COMMISSION_DEALS"
    const val REFERRAL_TEXT = "REFERRAL_TEXT"

    /**
     * These two hold fixed uppercase payload values rather than echoing their own names, so the
     * identifier does not tell you the text that is used.
     */
    const val ACCEPT_LANGUAGE: String="ENGLISH"
    const val COUNTRY_NAME: String="INDIA"
    const val STATE_COUNTRY: String="STATE_COUNTRY"
    const val SETTINGS_TYPE_FILTER="SETTINGS_TYPE_FILTER"
    const val OPEN_CLUB_FRAGMENT="OPEN_CLUB_FRAGMENT"
    const val CHECK_UPDATE="CHECK_UPDATE"
    const val PROFILE_STATS_FILTER = "PROFILE_STATS_FILTER"
    /**
     * A fixed uppercase name rather than a key that repeats the identifier.
     */
    const val HEADER_PRODUCT_NAME: String = "RUMMYJACKS"
    /**
     * The two banner names are camelCase but their values are uppercase, and the title's value
     * says RESOURCE rather than BTN, so trace usages by the value as well as the name.
     */
    const val bannerDownloadUrl="BANNER_DOWNLOAD_URL"
    const val bannerDownloadBtnTitle="BANNER_RESOURCE_TITLE"
    /**
     * resultReceiver's value matches its name; onReceiveResultCode is the plain Int 100, which the
     * sender and receiver of that result must both use.
     */
    const val resultReceiver = "resultReceiver"
    const val onReceiveResultCode = 100
    const val BANNED_AREAS = "BANNED_AREAS"
    const val LONGITUDE = "LONGITUDE"
    const val LATITUDE = "LATITUDE"
    /**
     * The only key in this block whose value is camelCase; string comparison is case-sensitive, so
     * it must be used exactly as written.
     */
    const val useGeoCoder = "useGeoCoder"
    const val NOTIFIED = "NOTIFIED"
    const val NOTIFICATION_PERMISSION = "NOTIFICATION_PERMISSION"
    /**
     * An Int request code rather than a string key; a permission result is recognised by comparing
     * its request code with this same value.
     */
    const val REQUEST_PERMISSION_LOCATION = 10

    /**
     * Pairs a numeric code with a user-facing English message; there is a single entry, with code
     * 1.
     */
    enum class ErrorCodes(val code:Int,val description:String){

        USER_PAN_DETAILS_NOT_FOUND(1,"Sorry, user document details not found in the system")
    }

    /**
     * A lookup from received status text must compare against code, not name, because every name
     * carries a USER_DETAILS_ prefix that the code lacks; NORECORD has no separator in either.
     */
    enum class DocumentErrorCodes(val code: String){
        USER_DETAILS_PENDING(code = "PENDING"),
        USER_DETAILS_REJECTED(code = "REJECTED"),
        USER_DETAILS_APPROVED(code = "APPROVED"),
        USER_DETAILS_NORECORD(code = "NORECORD")
    }


    /**
     * Enums from here to TopicName carry no property, so their name and ordinal are their only
     * identity; renaming or reordering entries changes what any code that stores or compares them
     * sees.
     */
    enum class JaxClubType {
        JAX10,JAX20
    }
    enum class PopupEvents {
        FIRSTTIMEUSER, HOME, WALLET, BONUS, ANNOUNCEMENT, WEBPAGE, TOURNAMENT,
        LEADERBOARD, TOURNEY, PROFILE, OFFERS,KYC,TICKETSENTRY,JAXCLUB_ACTION,
        JAXCLUBPACKAGE,SURVEY
    }

    enum class TopicName {
        ALL, NEWUSER, PAIDUSER, TOURNEY_INFO, PLAY_STORE, WEBSITE
    }

    /**
     * Each entry holds two labels: first is the English name, second the Hindi name in Devanagari,
     * so callers choose a language by taking first or second. DRIVING_LICENSE's English label uses
     * the spelling Licence.
     */
    enum class KYCType(val type: Pair<String, String>) {
        AADHAR_CARD(Pair("Aadhar Card","आधार कार्ड")),
        PAN_CARD(Pair("PAN Card","पैन कार्ड")),
        DRIVING_LICENSE(Pair("Driving Licence","ड्राइविंग लाइसेंस")),
        VOTER_ID(Pair("Voter ID","वोटर आईडी")),
        PASSPORT(Pair("Passport","पासपोर्ट"))
    }

    /**
     * The type strings are camelCase and differ from the uppercase entry names, for example
     * PLAY_STORE_STAGE maps to playStoreStage, so turning text into an entry must match on type.
     */
    enum class BuildType(val type: String) {
        PRODUCTION("production"),
        STAGE("stage"),
        PLAY_STORE_STAGE("playStoreStage"),
        PLAY_STORE_PRODUCTION("playStoreProduction")

    }

    /**
     * The event string need not match the entry name: SIGN_UP_COMPLETED sends SIGNUP_COMPLETED
     * without the middle underscore, and PAYMENT_COMPLETED sends PAY_UP.
     */
    enum class BranchEvents(val event: String) {
        SIGN_UP_COMPLETED("SIGNUP_COMPLETED"),
        PAYMENT_COMPLETED("PAY_UP"),
    }
    /**
     * Every entry here uses its own name as its event string, so name and event coincide.
     */
    enum class CommonEvents(val event: String) {
        JAX_FIRSTDEPOSIT("JAX_FIRSTDEPOSIT"),
        JAX_DEPOSIT("JAX_DEPOSIT"),
        JAX_KYC_DEPOSIT("JAX_KYC_DEPOSIT"),
        JAX_FIRSTGAMEPLAY("JAX_FIRSTGAMEPLAY"),
        JAX_GAMEPLAY("JAX_GAMEPLAY"),
        JAX_WITHDRAW("JAX_WITHDRAW"),
        JAX_PAYMENTFAIL("JAX_PAYMENTFAIL"),
        JAX_KYC_PAYMENTFAIL("JAX_KYC_PAYMENTFAIL"),
        JAX_PAYMENTMETHODS("JAX_PAYMENTMETHODS"),
        JAX_GAMEDROP("JAX_GAMEDROP"),
        JAX_FTD_VISIT("JAX_FTD_VISIT"),
        FREE_TICKETS_CLAIM_CLICKED("FREE_TICKETS_CLAIM_CLICKED"),
        FREE_TICKETS_JOIN_GAME_NOKYC("FREE_TICKETS_JOIN_GAME_NOKYC"),
        FREE_TICKETS_CTA_KYC("FREE_TICKETS_CTA_KYC"),
        FREE_TICKETS_JOIN_GAME_POST_KYC("FREE_TICKETS_JOIN_GAME_POST_KYC"),
        SURVEY_POPUP_CLOSED("SURVEY_POPUP_CLOSED"),
        SURVEY_POPUP_ACTION_BUTTON_CLICKED("SURVEY_POPUP_ACTION_BUTTON_CLICKED"),
        CLUB_OFFER_FRAGMENT_OPENED("CLUB_OFFER_FRAGMENT_OPENED"),
        CLUB_OFFER_FRAGMENT_ACTION_BUTTON_CLICKED("CLUB_OFFER_FRAGMENT_ACTION_BUTTON_CLICKED")
    }

    /**
     * Entry names are mixed case while most event strings are uppercase snake case, but not
     * uniformly: the payment-success entries send mixed-case strings such as
     * wallet_paymentsuccess, and Play_Download sends a string containing a slash. Some strings
     * also reword the name, for example NavigationBar_OffersIcon sends NAVIGATION_OFFERS_ICON, so
     * match reported events by the string value.
     */
    enum class FirebaseCustomEvents(val event: String) {
        Enter_Mobile("ENTER_MOBILE"),
        Submit_OTP("SUBMIT_OTP"),
        Resent_OTP("RESENT_OTP"),
        Set_MPIN("SET_MPIN"),
        Set_Language("SET_LANGUAGE"),
        Profile_Verify_email("PROFILE_VERIFY_EMAIL"),
        Profile_Verify_PAN("PROFILE_VERIFY_PAN"),
        Profile_Verify_Address("PROFILE_VERIFY_ADDRESS"),
        Withdraw_Verify_email("WITHDRAW_VERIFY_EMAIL"),
        Withdraw_Verify_Address("WITHDRAW_VERIFY_ADDRESS"),
        Withdraw_AddBank("WITHDRAW_ADD_BANK"),
        Wallet_AddBank("WALLET_ADD_BANK"),
        Wallet_AddMoney("WALLET_ADD_MONEY"),
        Withdraw_Verify_PAN("WITHDRAW_VERIFY_PAN"),
        InsufficientPopup_AddMoney("INSUFFICIENT_POPUP_ADD_MONEY"),
        InsufficientScreen_Proceed("INSUFFICIENT_SCREEN_PROCEED"),
        Home_OffersIcon("HOME_OFFERS_ICON"),
        Home_WalletIcon("HOME_WALLET_ICON"),
        Home_Offers_OpenCoupon("HOME_OFFERS_OPEN_COUPON"),
        Offers_OpenCoupon("OFFERS_OPEN_COUPON"),
        NavigationBar_OffersIcon("NAVIGATION_OFFERS_ICON"),
        OffersPopup_Proceed("OFFERS_POPUP_PROCEED"),
        Table_OffersIcon("TABLE_OFFERS_ICON"),
        Table_Select_Coupon("TABLE_SELECT_COUPON"),
        Table_AddMoney("TABLE_ADD_MONEY"),
        Table_AddMoney_Proceed("TABLE_ADD_MONEY_PROCEED"),
        Table_SettingsSidebar("TABLE_SETTINGS_SIDEBAR"),
        AddMoney_success("ADD_MONEY_SUCCESS"),
        NavigationBar_Tourneys("NAVIGATION_TOURNEYS"),
        NavigationBar_SpecialLb("NAVIGATION_SPECIALLB"),
        Tourneys_Join("TOURNEYS_JOIN"),
        Home_Lobby_Tournies_Join("HOME_LOBBY_TOURNEYS_JOIN"),
        Tournies_Register("TOURNEYS_REGISTER"),
        Tournies_TourneyDetailsPage_Register("TOURNEYS_TOURNEY_DETAIL_PAGE_REGISTER"),
        Wallet_RecentTransactions("WALLET_RECENT_TRANSACTIONS"),
        Add_balance_payment_success("Addbalance_paymentsuccess"),
        Best_offers_payment_success("bestOffers_paymentsuccess"),
        Offers_paymentsuccess("Offers_paymentsuccess"),
        Insufficient_paymentsuccess("Insufficient_paymentsuccess"),
        Wallet_paymentsuccess("wallet_paymentsuccess"),
        Walletbottom_paymentsuccess("walletbottom_paymentsuccess"),
        Fantasy("Fantasy"),
        Play_Download("Play/Download"),
        K11_PROMOTION("K11_PROMOTION"),
        K11_PROMOTION_INSTALL("K11_PROMOTION_INSTALL"),
        GAME_HISTORY("GAME_HISTORY"),
        GAME_HISTORY_DETAILS("GAME_HISTORY_DETAILS"),
        REPLAY("REPLAY"),
        CALENDAR_EVENT_ADDED("CALENDAR_EVENT_ADDED"),
        CALENDAR_EVENT_DELETED("CALENDAR_EVENT_DELETED"),
    }

    /**
     * Event strings match the entry names with one exception: GAME_UI_ISSUE sends a longer string
     * with an extra suffix.
     */
    enum class FirebaseCustomGameEvents(val event: String) {
        DISCARD_BUTTON("DISCARD_BUTTON"),
        DISCARD_DRAG_DROP("DISCARD_DRAG_DROP"),
        PICKFROMOPEN_TABLE("PICKFROMOPEN_TABLE"),
        PICKFROMOPEN_BUTTON("PICKFROMOPEN_BUTTON"),
        PICKFROMDECK_TABLE("PICKFROMDECK_TABLE"),
        PICKFROMDECK_BUTTON("PICKFROMDECK_BUTTON"),
        COUNT("COUNT"),
        OPENCARDS_BUTTON("OPENCARDS_BUTTON"),
        OPENCARDS_TABLE("OPENCARDS_TABLE"),
        LEADERBOARD("LEADERBOARD"),
        RELOAD("RELOAD"),
        CHAT("CHAT"),
        MEME("MEME"),
        THEMES("THEMES"),
        COULDNT_FIND_OPPONENT("COULDNT_FIND_OPPONENT"),
        SHOW_SURE("SHOW_SURE"),
        SHOW_CANCEL("SHOW_CANCEL"),
        EXIT_TABLE("EXIT_TABLE"),
        EXIT_HAMBURGER("EXIT_HAMBURGER"),
        BLANK_TABLE("BLANK_TABLE"),
        GAME_UI_ISSUE("GAME_UI_ISSUE_AFTER_FIX"),
        JAX_ALL("JAX_ALL"),
        JAX_CLUB("JAX_CLUB"),
        TOKEN_HISTORY("TOKEN_HISTORY"),
        JAX_LEADERBOARD("JAX_LEADERBOARD"),
        JAXCLUB_HISTORY("JAXCLUB_HISTORY"),
        JAXCLUB_JOIN("JAXCLUB_JOIN"),
        JAXCLUB_CONFIG_CLICK("JAXCLUB_CONFIG_CLICK"),
        MULTI_TABLE_ADD("MULTI_TABLE_ADD"),
        MULTI_TABLE_POINTS_JOIN("MULTI_TABLE_POINTS_JOIN"),
        MULTI_TABLE_POOLS_JOIN("MULTI_TABLE_POOLS_JOIN"),
        MULTI_TABLE_DEALS_JOIN("MULTI_TABLE_DEALS_JOIN"),
        MULTI_TABLE_KO_JOIN("MULTI_TABLE_KO_JOIN"),
        MULTI_TABLE_TOURNEY_SUBSCRIBE("MULTI_TABLE_TOURNEY_SUBSCRIBE"),
        TOURNYS_HAMBURGER("TOURNYS_HAMBURGER"),
        SPL_LB_HAMBURGER("SPL_LB_HAMBURGER"),
        SPL_LB_TABLE("SPL_LB_TABLE"),
        SPL_LB_LOBBY("SPL_LB_LOBBY"),
        SPL_LB_LOBBY_BANNER("SPL_LB_LOBBY_BANNER"),
        SETTINGS_NEW_ICON("SETTINGS_NEW_ICON"),
        SOUND_NEW_ON("SOUND_NEW_ON"),
        SOUND_NEW_OFF("SOUND_NEW_OFF"),
        VIBRATION_NEW_ON("VIBRATION_NEW_ON"),
        VIBRATION_NEW_OFF("VIBRATION_NEW_OFF"),
        MUTE_CHAT_NEW_ON("MUTE_CHAT_NEW_ON"),
        MUTE_CHAT_NEW_OFF("MUTE_CHAT_NEW_OFF"),
        QUICK_CHAT_NEW_ON("QUICK_CHAT_NEW_ON"),
        QUICK_CHAT_NEW_OFF("QUICK_CHAT_NEW_OFF"),
        QUICK_MEME_NEW_ON("QUICK_MEME_NEW_ON"),
        QUICK_MEME_NEW_OFF("QUICK_MEME_NEW_OFF"),
        MuteOpenClose_ON("MuteOpenClose_ON"),
        MuteOpenClose_OFF("MuteOpenClose_OFF"),
        VOLUME_BAR_CHANGE("VOLUME_BAR_CHANGE"),
        BRIGHTNESS_BAR_CHANGE("BRIGHTNESS_BAR_CHANGE"),
        REFERRAL_SHARE("REFERRAL_SHARE"),
        LEADERBOARD_SHARE("LEADERBOARD_SHARE"),
        GAME_WON_SHARE("GAME_WON_SHARE"),
    }

    /**
     * Plain states with no payload, so a when expression over them is exhaustive only if it covers
     * ACTIVE, LEAVE_TABLE and ELIMINATED.
     */
    enum class PoolsTourneyGameStatus{
        ACTIVE, LEAVE_TABLE, ELIMINATED
    }
}
