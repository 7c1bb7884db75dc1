package unnamed

/** ServiceProvider builds the draft advert state DAO (kind 25) under the name ModuleConfig. */
typealias ModuleConfig = DraftAdvertStateDao
