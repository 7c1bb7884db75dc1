package unnamed

/** Which options sheet the saved adverts screen opens: the sort ([SortMode]) or the folders ([FolderMode]). */
typealias SavedAdvertsSheetType = Any

/** What the saved adverts screen opens its options sheet with: the sheet's arguments. */
typealias SheetData = ResultsOptionsArgs
