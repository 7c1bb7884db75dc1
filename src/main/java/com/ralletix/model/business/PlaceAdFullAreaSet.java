/*
 * Keeps a list of PlaceAdFullArea objects together with three per-level reference counts keyed by
 * area id, so callers can ask how many stored entries share an area at a given level without
 * scanning the list. add and remove each update the list and then the count map of every non-null
 * level of the entry, so they must be paired for the list and counts to stay in step.
 */
package com.ralletix.model.business;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class PlaceAdFullAreaSet implements Serializable {
	private static final long serialVersionUID = 1933703980317939912L;
	
	/**
	 * Keeps insertion order and duplicates; getLevel reads it in that order.
	 */
	private final List<PlaceAdFullArea> _lArea = new LinkedList<>();

	// maps of area ids to reference counters, one per area level
	private final TreeMap<String,Integer> _mAreaCount0 = new TreeMap<>();
	private final TreeMap<String,Integer> _mAreaCount1 = new TreeMap<>();
	private final TreeMap<String,Integer> _mAreaCount2 = new TreeMap<>();
	
	private void addCount(TreeMap<String,Integer> mAreaCount, String sAreaId)
	{
		// A new id starts at 0 so the increment below gives 1.
		if (!mAreaCount.containsKey(sAreaId)) mAreaCount.put(sAreaId, 0);
		mAreaCount.put(sAreaId, mAreaCount.get(sAreaId) + 1);
	}

	private void removeCount(TreeMap<String,Integer> mAreaCount, String sAreaId)
	{
		// Ids that were never counted are ignored, so a count never goes below zero.
		if (!mAreaCount.containsKey(sAreaId)) return;
		int iCount = mAreaCount.get(sAreaId) - 1 ;
		// Dropping the key at zero makes contains report false again; two adds with the same
		// level-0 id give 2, and two removes clear the key.
		if (iCount == 0) mAreaCount.remove(sAreaId);
		else mAreaCount.put(sAreaId, iCount);
	}
	
	public void add(PlaceAdFullArea pa)
	{
		_lArea.add(pa);
		if (pa.get(0) != null) addCount(_mAreaCount0, pa.get(0).getId());
		if (pa.get(1) != null) addCount(_mAreaCount1, pa.get(1).getId());
		if (pa.get(2) != null) addCount(_mAreaCount2, pa.get(2).getId());
	}

	/**
	 * Looks only at the count map for the level, so pa must be non-null; levels outside 0 to 2
	 * give false.
	 */
	public boolean contains(int iLevel, PlaceAdArea pa)
	{
		switch (iLevel)
		{
			case 0:
				return _mAreaCount0.get(pa.getId()) != null;
			case 1:
				return _mAreaCount1.get(pa.getId()) != null;
			case 2:
				return _mAreaCount2.get(pa.getId()) != null;
			default:
				return false;
		}
		
	}
	
	public int count(int iLevel, PlaceAdArea pa)
	{
		Integer iCount;
		switch (iLevel)
		{
			case 0:
				iCount = _mAreaCount0.get(pa.getId());
				break;
			case 1:
				iCount = _mAreaCount1.get(pa.getId());
				break;
			case 2:
				iCount = _mAreaCount2.get(pa.getId());
				break;
			default:
				return 0;
		}
		// An id with no key, or a level outside 0 to 2, counts as 0.
		if (iCount == null) return 0;
		return iCount;
	}
	
	public Collection<PlaceAdArea> getLevel(int iLevel)
	{
		LinkedList<PlaceAdArea> list = new LinkedList<>();
		
		for (PlaceAdFullArea fullArea : _lArea)
		{
			// Entries whose slot is unset, and every entry when the level is out of range, add
			// null to the result.
			list.add(fullArea.get(iLevel));
		}
		
		return list;
	}
	
	public void remove(PlaceAdFullArea pa)
	{
		// List.remove drops the first entry that equals pa by level ids and names; then the counts
		// for pa's own levels go down.
		_lArea.remove(pa);
		if (pa.get(0) != null) removeCount(_mAreaCount0, pa.get(0).getId());
		if (pa.get(1) != null) removeCount(_mAreaCount1, pa.get(1).getId());
		if (pa.get(2) != null) removeCount(_mAreaCount2, pa.get(2).getId());	
	}
	
	public int size()
	{
		return _lArea.size();
	}
}
