/*
 * Builds the support screen: it inflates a fixed layout, wires the FAQ, e-mail and previous-ticket
 * entries when the view is created, and asks the view model for topic details on every resume. The
 * observed result drives the rest. A successful response with info attaches the voice and text
 * message entries, which pass its categories to SupportActivity, and may show a ticket count. A
 * successful response without info hides the previous-tickets entry, and an unsuccessful one is
 * only logged.
 */
package com.quareren.rummy.ui.support.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.viewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.sendEmail
import com.quareren.rummy.ui.WebViewActivity
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import com.quareren.rummy.ui.support.models.GetTopicDetailsResponse
import com.quareren.rummy.ui.support.viewModel.SupportViewModel
import java.io.Serializable

class SupportFragment : BaseFragment() {
    val supportViewModel: SupportViewModel by viewModel<SupportViewModel>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_support, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once, so returning from SupportActivity or
        // PreviousTicketsActivity fetches again and the observer below applies the new result.
        supportViewModel.getTopicDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so results that arrive after the view is destroyed are not
        // delivered to the requireView calls in onTopicDetailsReceived.
        supportViewModel.getTopicDetailsResponse.observe(
            viewLifecycleOwner,
            this::onTopicDetailsReceived
        )
        requireView().findViewById<RelativeLayout>(R.id.cv_faq).onOneClick {
            launchActivity<WebViewActivity> {
                putExtra(
                    "ACTIVITY_TITLE",
                    context?.getString(R.string.faq_s)
                )
                // FAQ page from the remote config web URLs, else the default page
                val webPageUrlsInfo = MyApplication.sharedPreferences
                    .getString("REMOTE_CONFIG_WEB_URLS", null)
                    ?.let { gson.fromJson<WebPageUrlsInfo>(it) }
                // If no remote config JSON is stored, or it has no FAQs_url, the fixed default
                // address is used.
                putExtra(
                    "ACTIVITY_URL",
                    webPageUrlsInfo?.FAQs_url ?: "https://www.cardgame.example/faqs")
                putExtra(
                    "BANNER_RESOURCE_TITLE",
                    ""
                )
                putExtra(
                    "BANNER_DOWNLOAD_URL",
                    ""
                )
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.ll_sendMail).onOneClick {
            sendEmail(requireContext())
        }
        requireView().findViewById<RelativeLayout>(R.id.cv_viewPreviousTickets).onOneClick {
            launchActivity<PreviousTicketsActivity>()
        }
    }

    private fun onTopicDetailsReceived(getTopicDetailsResponse: GetTopicDetailsResponse) {
        log("getTopicDetailsResponse", getTopicDetailsResponse.toString())
        if (getTopicDetailsResponse.success) {
            val info = getTopicDetailsResponse.info
            // Once hidden here, the previous-tickets entry is not made visible again by this
            // fragment, even if a later response carries info.
            if (info == null) {
                requireView().findViewById<RelativeLayout>(R.id.cv_viewPreviousTickets)
                    .visibility = View.GONE
            } else {
                // The two message entries get their click handlers only from a successful response
                // with info, so they depend on getTopicDetails having completed at least once.
                requireView().findViewById<LinearLayout>(R.id.ll_sendVoiceMessage).onOneClick {
                    // The flag is read when the entry is tapped, not when the response arrives; if
                    // it was never stored, the default false shows the restricted sheet.
                    if (retrieveBoolean("canSendAudio", false)) {
                        launchActivity<SupportActivity> {
                            putExtra(
                                "IS_VOICE_MESSAGE",
                                true
                            )
                            putExtra(
                                "TOPIC_LIST",
                                info.categories as Serializable
                            )
                        }
                    } else {
                        showRestrictedBottomSheetDialog(resources.getString(R.string.canSendAudio))
                    }
                }
                requireView().findViewById<RelativeLayout>(R.id.ll_sendMessage).onOneClick {
                    launchActivity<SupportActivity> {
                        putExtra("IS_VOICE_MESSAGE", false)
                        putExtra(
                            "TOPIC_LIST",
                            info.categories as Serializable
                        )
                    }
                }
                if (info.totalChats != null) {
                    // The badge is set only for counts above 1: a count of 3 shows "3", while 1 or
                    // 0 leaves the TextView as the layout or an earlier response left it.
                    if ((info.totalChats ?: 0) > 1) {
                        requireView().findViewById<TextView>(R.id.tickets).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tickets)
                            .text = info.totalChats.toString()
                    }
                }
            }

        }
    }
}
