/*
 * Subclasses FileProvider unchanged, passing 0 as its constructor argument.
 */
package com.alleria.home.impl.customcontrol

import androidx.core.content.FileProvider

class ExtendedImageProvider : FileProvider(0)
