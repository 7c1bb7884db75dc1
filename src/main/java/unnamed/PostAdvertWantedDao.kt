package unnamed

typealias PostAdvertWantedDao = RemoteDao
