package unnamed

// The text model screens build through TextModel's builders is the Label model.
typealias TextModel = Label
