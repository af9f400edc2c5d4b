package com.alleria.applaunch.api

import deeplinkpayload.AgreementCompanion

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeepLinkPathJson(
    val uriAsString: String
) : AgreementCompanion()
