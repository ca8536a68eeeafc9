package com.quareren.rummy.ui.splash_screen.model

/**
 * The "web_urls" remote-config value, kept as JSON under REMOTE_CONFIG_WEB_URLS: legal and help pages,
 * the captcha switch and the texts of the residence (is_allow_*) and age (is_age18_*) popups.
 * Every field may be absent; callers fall back to their own text or URL.
 */
data class WebPageUrlsInfo(
    val terms_and_conditions_url: String? = null,
    val privacy_policy_url: String? = null,
    val how_to_play_url: String? = null,
    val responsible_gaming_url: String? = null,
    val subscriber_agreement_url: String? = null,
    val FAQs_url: String? = null,
    val isCaptchaEnabled: Boolean = false,
    val is_allow_heading: String? = null,
    val is_allow_description: String? = null,
    val is_allow_url: String? = null,
    val is_allow_negative_msg: String? = null,
    val is_age18_heading: String? = null,
    val is_age18_description: String? = null,
    val is_age18_negative_msg: String? = null,
    /** Label of the add-money screen's terms checkbox (AddBalanceActivity). */
    val joining_confirmation_text: String? = null,
)
