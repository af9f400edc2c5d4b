package com.alleria.models.api.rewards

/** A rewards program the user belongs to: the program type enum that the preferences store as a list. */
typealias RewardsProgram = app.parcel6.DetailsKind
