package unnamed

typealias DrawScopeOwner = androidx.compose.ui.graphics.drawscope.DrawScope
