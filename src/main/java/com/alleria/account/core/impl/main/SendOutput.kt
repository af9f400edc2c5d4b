/*
 * Wraps an AccountMainViewComponent so it can travel as an AccountMainComponent.
 */
package com.alleria.account.core.impl.main

data class SendOutput(val output: AccountMainViewComponent) : AccountMainComponent
