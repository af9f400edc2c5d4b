package com.alleria.applaunch.api

import android.os.Parcelable

/**
 * What a launch carries as its deep link: a link path ([DeepLinkPathJson]) or a payload the app
 * cannot read ([UnknownDeepLink]).
 */
sealed class DeepLinkPayload : Parcelable
