package unnamed

typealias fm2 = UpgradeArgs
