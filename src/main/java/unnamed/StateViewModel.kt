package unnamed

typealias StateViewModel = ColorPickerHandler
