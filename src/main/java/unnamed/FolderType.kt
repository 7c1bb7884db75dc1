package unnamed

/** The saved-advert folders under the names the dialogs use (see SavedAdvertFolders.kt). */
typealias FolderType = AdvertFolder

typealias FolderNone = AllFolder

typealias FolderSaved = SavedFolder

typealias FolderShownInterest = ShownInterestFolder

typealias FolderContacted = ContactedFolder

typealias FolderHidden = HiddenFolder

typealias FolderOption = SelectFolderAction

typealias SortOption3 = SelectSortAction
