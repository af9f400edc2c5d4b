package com.alleria.account.core.impl.main

/**
 * Sent by AccountMainEventLambda kind 0, which LazyItemRenderer passes as the location picker
 * card's add-employer action; the account main view model does not handle it yet.
 */
data object DisconnectAccountOutput : AccountMainAction
