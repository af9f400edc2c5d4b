package com.alleria.account.statements.impl.list

/** The first state of the statements list: the statements are loading. */
internal data object CardOrderState : StatementsListEvents
