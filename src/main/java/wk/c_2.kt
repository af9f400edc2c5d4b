package wk

/** The source an SdkAdapter of type 17 keeps (library code; no member is called). */
interface c_2
