/*
 * Describes one referred user as parsed by Gson: name, image, referral status and time, all
 * nullable strings that default to empty.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class ReferredUsers (

  @SerializedName("user_name"      ) var userName      : String? = "",
  @SerializedName("profile_image"  ) var profileImage  : String? = "",
  @SerializedName("referral_status") var referralStatus: String? = "",
  @SerializedName("datetime"       ) var datetime      : String? = ""

)
