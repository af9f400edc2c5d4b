package com.alleria.onboarding.signup.impl.coordinator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.signup.AppIntroductionNavigationReason

/**
 * Source of sign up initiated without a deep link
 */
@Parcelize
data object ManualSignUp : AppIntroductionNavigationReason, Parcelable
