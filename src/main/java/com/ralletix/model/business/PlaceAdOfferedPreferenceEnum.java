/*
 * Lists the kinds of occupant a preference can name; with no toString override, each label is the
 * constant name, such as GUYS.
 */
package com.ralletix.model.business;

public enum PlaceAdOfferedPreferenceEnum {
	GUYS, 
	GIRLS, 
	COUPLES, 
	SMOKERS, 
	STUDENTS, 
	PROFESSIONALS, 
	PETS;
}
