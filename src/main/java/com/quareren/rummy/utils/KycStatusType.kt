package com.quareren.rummy.utils

/** KYC states of a document as the server sends them ([type]). */
enum class KycStatusType(val type: String) {
    VERIFIED("VERIFIED"),
    PENDING("PENDING"),
    REQUIRED("REQUIRED"),
    REJECTED("REJECTED"),
    NOT_REQUIRED("NOT_REQUIRED")
}
