package app.cardactivation

/**
 * An action the card activation flow sends to CardActivationViewModel (sendEffect).
 */
internal interface CardActivationAction
