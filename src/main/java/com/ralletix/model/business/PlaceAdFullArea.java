/*
 * Holds a place as three PlaceAdArea levels, from broadest at index 0 to narrowest at index 2, in
 * a fixed array that callers fill through set and read through either get. Equality checks the id
 * and name at every level, while the hash uses only the three names, so equal objects always hash
 * alike.
 */
package com.ralletix.model.business;

import java.io.Serializable;

public class PlaceAdFullArea implements Serializable {
	private static final long serialVersionUID = -7851811746836619977L;
	
	// three area levels: London is index 0, Chelsea index is 1, and Stanley Street is 2
	private final PlaceAdArea[] _fullArea = {null, null, null};
	
	/**
	 * Every level of both objects is dereferenced, so all three slots must be set before
	 * comparing; the first id or name that differs returns false at once.
	 */
	public boolean equals(Object o)
	{
		boolean result = false;
		
		if (o == null)
		{
			result = false;
		}
		else if (getClass() != o.getClass())
		{
			result = false;
		}
		else
		{
			String sId      = _fullArea[0].getId();
			String sIdOther = ((PlaceAdFullArea)o)._fullArea[0].getId();
			
			if (!sId.equals(sIdOther)) return false;
		
			String sName      = _fullArea[0].getName();
			String sNameOther = ((PlaceAdFullArea)o)._fullArea[0].getName();
			
			if (!sName.equals(sNameOther)) return false;
			
			sId      = _fullArea[1].getId();
			sIdOther = ((PlaceAdFullArea)o)._fullArea[1].getId();
			
			if (!sId.equals(sIdOther)) return false;
		
			sName      = _fullArea[1].getName();
			sNameOther = ((PlaceAdFullArea)o)._fullArea[1].getName();
			
			if (!sName.equals(sNameOther)) return false;
			
			sId      = _fullArea[2].getId();
			sIdOther = ((PlaceAdFullArea)o)._fullArea[2].getId();
			
			if (!sId.equals(sIdOther)) return false;
		
			sName      = _fullArea[2].getName();
			sNameOther = ((PlaceAdFullArea)o)._fullArea[2].getName();
			
			if (!sName.equals(sNameOther)) return false;
			
			result = true;
		}
		 
		return result;
	}
	
	/**
	 * Hands out the live array, so writes through it change this object.
	 */
	public PlaceAdArea[] get()
	{
		return _fullArea;
	}
	
	public int hashCode()
	{
		// Using the names alone keeps this consistent with equals, which also requires matching
		// names.
		String sHashCode = _fullArea[0].getName() + _fullArea[1].getName() + _fullArea[2].getName();
		
		return sHashCode.hashCode();
	}
	
	/**
	 * There is no range check here: a level outside 0 to 2 makes the array access throw, unlike
	 * get(int).
	 */
	public void set(int iLevel, PlaceAdArea pa)
	{
		_fullArea[iLevel] = pa;
	};

	public PlaceAdArea get(int iLevel)
	{
		// Out-of-range levels give null instead of throwing, so callers see them like an unset
		// slot.
		if (iLevel >= 0 && iLevel < _fullArea.length)
		{
			return _fullArea[iLevel];
		}
		else
		{
			return null;
		}
	};
}
