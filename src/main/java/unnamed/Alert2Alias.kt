package unnamed

typealias Alert2 = com.ralletix.model.business.Alert
