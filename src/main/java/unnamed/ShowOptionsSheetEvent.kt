/*
 * A fragment event whose only payload is the given FilterGroup.
 */
package unnamed

class ShowOptionsSheetEvent(val args: FilterGroup) : FragmentEvent<FilterGroup>
