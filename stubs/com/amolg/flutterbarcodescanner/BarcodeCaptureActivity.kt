// Stand-in for the barcode scanner plug-in's capture screen, as far as its static X.
package com.amolg.flutterbarcodescanner

object BarcodeCaptureActivity {
    @JvmField
    var X: Any? = null
}
