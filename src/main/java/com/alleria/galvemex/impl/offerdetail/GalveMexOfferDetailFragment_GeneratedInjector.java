package com.alleria.galvemex.impl.offerdetail;

/**
 * Declares no members; Hilt_GalveMexOfferDetailFragment.inject() casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface GalveMexOfferDetailFragment_GeneratedInjector {
}
