package unnamed

typealias InterestDao = com.ralletix.model.data.dao.LoginDao
