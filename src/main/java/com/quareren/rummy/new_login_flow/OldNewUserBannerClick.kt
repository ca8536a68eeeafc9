/*
 * Callback that simulates a tap on the oldNewUserInfoBannerCV card; the !! throws if the
 * activity's layout lacks that view.
 */
package com.quareren.rummy.new_login_flow

import androidx.cardview.widget.CardView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked

class OldNewUserBannerClick(private val activity: GuestUserActivity) : () -> Unit {
    override fun invoke() = activity.findViewById<CardView>(R.id.oldNewUserInfoBannerCV)!!.performClicked()
}
