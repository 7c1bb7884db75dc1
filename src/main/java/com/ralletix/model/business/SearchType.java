/*
 * Tells which of two kinds of listing a search covers.
 */
package com.ralletix.model.business;

public enum SearchType {
	OFFERED, WANTED
}
