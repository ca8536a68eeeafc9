package com.quareren.rummy.ui.payment.model

import com.quareren.rummy.base.BaseModel

/**
 * Reply of paymentService/tdsCertificate: one [Info] a quarter (1..4) whose certificate is ready,
 * with the URL of its PDF (TDSCertificateActivity downloads it).
 */
class TdsCertificateResponse(val info: List<Info> = emptyList()) : BaseModel()
