package A1

/** R8 name of the context module SdkAdapter wraps. */
typealias a_2 = modules.ContextModule
