package com.alleria.scanner.impl.barcodescanner

import app.coordinator.ViewEffect

/** What the barcode scanner screen hands its view model (a scanned code, a pause or resume). */
interface DetailsAction : ViewEffect
