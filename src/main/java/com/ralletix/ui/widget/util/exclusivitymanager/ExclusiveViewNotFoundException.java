/*
 * Checked exception with no members; callers distinguish it by type alone.
 */
package com.ralletix.ui.widget.util.exclusivitymanager;

public class ExclusiveViewNotFoundException extends Exception {
}
