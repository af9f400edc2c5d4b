package appset

import com.google.android.gms.common.Feature

/** The Play services feature the AppSet ID call requires (the AppSet SDK is not served). */
object AppSetFeatures {
    @JvmField
    val primary: Feature = Feature("app_set_id", 1L)
}
