package app.introduction

/** The app introduction screen's output under the name these files use. */
typealias AppIntroductionOutput = com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
