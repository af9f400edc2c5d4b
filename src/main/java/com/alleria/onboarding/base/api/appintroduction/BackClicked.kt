package com.alleria.onboarding.base.api.appintroduction

import kotlinx.parcelize.Parcelize

/**
 * App introduction output with no fields; parcelable so it can travel in a Bundle.
 */
@Parcelize
public data object BackClicked : AppIntroductionOutput
