package w

/** The camera device compat of the running API level (R8 copy). */
class b_2 : eg.z_2()
