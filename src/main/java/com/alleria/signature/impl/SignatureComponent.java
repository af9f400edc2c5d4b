package com.alleria.signature.impl;

/**
 * The injector of SignatureFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_SignatureFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface SignatureComponent {
}
