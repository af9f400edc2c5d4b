package com.alleria.navigation.api.base

/**
 * The coordinator activities' base, under the name some callers use.
 */
typealias BaseActivity = BaseNavigationActivity
