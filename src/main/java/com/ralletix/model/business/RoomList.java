/*
 * Keeps rooms in order, addressed by position.
 */
package com.ralletix.model.business;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class RoomList implements Serializable {

	private static final long serialVersionUID = 6220330478460475642L;

	private final List<Room> _lRoom = new LinkedList<>();

	public void add(Room room) {
		_lRoom.add(room);
	}

	public Room get(int index) {
		return _lRoom.get(index);
	}

	public void remove(int position) {
		_lRoom.remove(position);
	}

	/**
	 * Removing then inserting at the same index keeps every other room in place; an index outside
	 * the list makes remove throw before anything changes.
	 */
	public void replace(Room r, int position) {
		_lRoom.remove(position);
		_lRoom.add(position, r);
	}

	public int size() {
		return _lRoom.size();
	}

}
