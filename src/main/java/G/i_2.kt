package G

/** The owner an SdkAdapter of type 12 is built for (library code; no member is called). */
interface i_2
