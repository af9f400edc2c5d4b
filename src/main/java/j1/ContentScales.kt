package j1

import androidx.compose.ui.layout.ContentScale

/** ContentScale's companion constants as the shrunk build names them (d = Crop; see shortened-names.tsv). */
object j_2 {
    @JvmField
    val d: ContentScale = ContentScale.Crop
}
