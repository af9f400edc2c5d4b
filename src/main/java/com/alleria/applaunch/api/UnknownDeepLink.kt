package com.alleria.applaunch.api

import deeplinkpayload.AgreementCompanion

import kotlinx.parcelize.Parcelize

@Parcelize
data class UnknownDeepLink(val rawPayload: String) : AgreementCompanion()
