package com.quareren.rummy.ui.wallet.model

import com.quareren.rummy.base.BaseModel

/** Reply of walletService/getEventTickets?is_active=true: the user's event (free-entry) tickets. */
class EventTicketsDetailsResponse(val info: List<EventTicketInfo> = emptyList()) : BaseModel()
