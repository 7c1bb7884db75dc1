package unnamed

typealias PostAdvertOfferedDao = RemoteDao
