package com.alleria.scanner.impl.barcodescanner

import android.content.Context
import com.alleria.startup.api.StartupLaunchConfig
import entrypoint.StartupEntryPoint
import Mh.i_2
import app.networkinfo.f_2

class MlKitStartupLaunchConfig : StartupLaunchConfig<StartupEntryPoint>() {
    override fun configure(context: Context, entryPoint: StartupEntryPoint) {
        // Locks on f_2.b, so f_2.d never overlaps other holders of that lock.
        synchronized(f_2.b) {
            f_2.d(context, i_2.a)
        }
    }
}
