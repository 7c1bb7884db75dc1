package unnamed

import java.io.Serializable

/** Which sheet the saved adverts screen opens. */
interface SavedAdvertsSheetType : Serializable

/** What the saved adverts screen needs to open a sheet for a listing. */
data class SheetData(
    val listing: Any?,
    val kind: Int,
    val sheetEnabled: Boolean,
    val sheetType: SavedAdvertsSheetType,
    val buyer: Any?,
) : Serializable
