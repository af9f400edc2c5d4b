package features

/** The feature switches of the home screen (injected into HomeActivity; none is read there yet). */
class EnabledFeatures
