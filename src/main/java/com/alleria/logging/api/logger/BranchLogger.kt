package com.alleria.logging.api.logger

/** The app's logger, under the name these files import. */
typealias BranchLogger = app.logging.Logger2
