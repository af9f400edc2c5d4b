package app.logging.constraints

import app.logging.SdkLogger

/** Checks the custom attributes the SDK code attaches (keys, their depth and count); see app.ui2.setCustomKeys. */
interface AttributeConstraints

/** The constraints with the logger their warnings go to. */
class DefaultAttributeConstraints(val internalLogger: SdkLogger) : AttributeConstraints
