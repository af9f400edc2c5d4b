package com.alleria.repository.api

/**
 * Thrown when TabaPay's card query does not confirm the card (a null or false result), so the
 * account is not created.
 */
class TabapayCardQueryException : Exception("TabaPay could not verify the card")
