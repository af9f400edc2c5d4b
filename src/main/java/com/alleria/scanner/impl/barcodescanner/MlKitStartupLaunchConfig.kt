package com.alleria.scanner.impl.barcodescanner

import android.content.Context
import com.alleria.startup.api.StartupLaunchConfig
import com.google.mlkit.common.sdkinternal.MlKitContext
import entrypoint.StartupEntryPoint

class MlKitStartupLaunchConfig : StartupLaunchConfig<StartupEntryPoint>() {
    override fun configure(context: Context, entryPoint: StartupEntryPoint) {
        // ML Kit's shared context is set up once per process under its own lock; a later call
        // returns the context already made.
        MlKitContext.initializeIfNeeded(context)
    }
}
