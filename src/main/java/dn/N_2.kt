package dn

/** An R8-merged interface SdkAdapter implements; no member of it is called. */
interface N_2
