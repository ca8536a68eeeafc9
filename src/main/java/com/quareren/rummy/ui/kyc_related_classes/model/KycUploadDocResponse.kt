package com.quareren.rummy.ui.kyc_related_classes.model

import com.quareren.rummy.base.BaseModel

/**
 * Reply of the document verification uploads (paymentService/verify*, manualAddressVerification):
 * info.status is the KYC state after the upload (KycStatusType: VERIFIED, PENDING ...).
 */
class KycUploadDocResponse(val info: Info = Info()) : BaseModel() {
    class Info(val status: String = "")
}
