/*
 * Area event that carries the selected level-1 area.
 */
package unnamed

data class ShowLevel2Areas(val selectedLevel1Area: PostAdvertArea) : AreaEvent
