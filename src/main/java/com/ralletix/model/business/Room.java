/*
 * Describes one room: its rent, size, availability, deposit text and whether it is furnished. Size
 * and status are ints with named constants below, and the setters store any int unchecked.
 */
package com.ralletix.model.business;

import java.io.Serializable;

public class Room implements Serializable {

	private static final long serialVersionUID = 6220330478460475643L;

	public static final int ROOM_SIZE_SINGLE = 1;
	public static final int ROOM_SIZE_DOUBLE = 2;
	
	public static final int ROOM_STATUS_AVAILABLE = 0;
	public static final int ROOM_STATUS_TAKEN = 1;

	private Price _rent;
	private int _roomSize;
	/**
	 * New rooms start available.
	 */
	private int _roomStatus = ROOM_STATUS_AVAILABLE;
	private String deposit;
	/**
	 * A Boolean, so besides true and false, null stands for not yet stated.
	 */
	private Boolean furnished;
	

	/**
	 * The deposit getter and setter share the name deposit and differ only by parameter.
	 */
	public String deposit() {
		return deposit;
	}

	public Boolean getFurnished() {
		return furnished;
	}

	public Price get_rent() {
		return _rent;
	}

	public int get_roomSize() {
		return _roomSize;
	}

	public int get_roomStatus() {
		return _roomStatus;
	}

	public void setFurnished(Boolean furnished) {
		this.furnished = furnished;
	}

	public void set_rent(Price rent) {
		this._rent = rent;
	}

	public void set_roomSize(int roomSize) {
		_roomSize = roomSize;
	}

	public void set_roomStatus(int roomStatus) {
		_roomStatus = roomStatus;
	}
	
	public void deposit(String deposit) {
		this.deposit = deposit;
	}
}
