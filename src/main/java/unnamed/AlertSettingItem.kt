package unnamed

/** One channel's alert setting of the alert settings screen. */
typealias AlertSettingItem = com.ralletix.model.business.Alert
