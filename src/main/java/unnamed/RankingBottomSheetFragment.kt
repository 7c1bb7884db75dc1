/*
 * Names com.ralletix.ui.RankingBottomSheet by a shorter alias in this package.
 */
package unnamed

typealias RankingBottomSheetFragment = com.ralletix.ui.RankingBottomSheet
