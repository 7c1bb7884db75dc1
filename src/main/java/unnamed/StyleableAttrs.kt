package unnamed

import com.ralletix.spareroomuk.R

/** The attribute sets of the app's own views; an index into one follows its declare-styleable order. */
object StyleableAttrs {
    val actionButton: IntArray get() = R.styleable.ActionButton
    val BottomSheetToolbar: IntArray get() = R.styleable.BottomSheetToolbar
    val CircularProgressBar: IntArray get() = R.styleable.CircularProgressBar
    val InfoBarView: IntArray get() = R.styleable.InfoBarView
    val textView: IntArray get() = R.styleable.TextView
    val titleView: IntArray get() = R.styleable.TitleView
}
