/*
 * Lists preference options, each given a readable label by toString.
 */
package com.ralletix.model.business;

/**
 * GUYS, GIRLS, SMOKERS, STUDENTS, PROFESSIONALS, PETS
 */
public enum PlaceAdWantedPreferenceEnum {
	GUYS, 
	GIRLS, 
	SMOKERS, 
	STUDENTS, 
	PROFESSIONALS, 
	PETS;
	
	/**
	 * Gives labels such as "Guys" or "People with pets"; PreferenceList uses these labels as item
	 * names.
	 */
	public String toString()
	{
		if 		(this.ordinal() == GUYS.ordinal()) 				return "Guys";
		else if (this.ordinal() == GIRLS.ordinal()) 			return "Girls";
		else if (this.ordinal() == SMOKERS.ordinal()) 			return "Smokers";
		else if (this.ordinal() == STUDENTS.ordinal())			return "Students";
		else if (this.ordinal() == PROFESSIONALS.ordinal()) 	return "Professionals";
		else if (this.ordinal() == PETS.ordinal()) 				return "People with pets";
		else return null;
	}
}
