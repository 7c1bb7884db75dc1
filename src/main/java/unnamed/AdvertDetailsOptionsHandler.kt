package unnamed

typealias AdvertDetailsOptionsHandler = DraftViewModel
