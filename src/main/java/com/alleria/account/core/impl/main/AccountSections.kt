package com.alleria.account.core.impl.main

/*
 * The account screen's section taps, one per section type (app.ui.dispatch3.SwitchAction kind 25
 * sends them to the screen's action handler).
 */
data object AccountSectionZero : AccountMainAction
data object AccountSectionOne : AccountMainAction
data object AccountSectionTwo : AccountMainAction
data object AccountSectionThree : AccountMainAction
data object AccountSectionFour : AccountMainAction
data object AccountSectionFive : AccountMainAction
data object AccountSectionSix : AccountMainAction
data object AccountSectionSeven : AccountMainAction
data object AccountSectionEight : AccountMainAction
