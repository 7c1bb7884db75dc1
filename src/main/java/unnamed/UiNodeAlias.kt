package unnamed

/** A screen's UI tree; the class stands in UiNode.kt under the name Ui. */
typealias UiNode = Ui
