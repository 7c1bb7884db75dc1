/*
 * Names FragmentScreenContent as PostAdvertFlowContent; both names denote one type.
 */
package unnamed

typealias PostAdvertFlowContent = FragmentScreenContent
