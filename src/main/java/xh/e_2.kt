package xh

/** The Play services client SdkAdapter's remote call runs against (R8 name). */
interface e_2 : ah.e_2
