package fonts

import android.graphics.Typeface

/**
 * The result of a font request (the shape of androidx.core's package-private
 * FontRequestWorker.TypefaceResult): [resultCode] 0 carries [typeface].
 */
class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val resultCode: Int)
