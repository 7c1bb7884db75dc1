package unnamed

/** The saved adverts dao's parts (AccountDao variant 3): its advert service, its HTTP client and its request factory. */
val AccountDao.advertApi: Any? get() = primary

val AccountDao.repository: Any? get() = secondary

val AccountDao.requestFactory: Any? get() = tertiary
