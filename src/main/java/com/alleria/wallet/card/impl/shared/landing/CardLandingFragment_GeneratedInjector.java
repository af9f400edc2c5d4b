package com.alleria.wallet.card.impl.shared.landing;

/**
 * What CardLandingFragment's injector casts its component to; the screen component implements it.
 */
public interface CardLandingFragment_GeneratedInjector {
}
