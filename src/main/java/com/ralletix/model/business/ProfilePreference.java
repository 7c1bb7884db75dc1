/*
 * Describes one profile preference by type, description, permission and data type strings, plus an
 * ordered list of options that can be picked. Options are added one at a time and read back
 * through the live list or tested for presence with hasAvailableOption.
 */
package com.ralletix.model.business;

import java.util.LinkedList;
import java.util.List;

public class ProfilePreference {
	
	public static final String DATA_TYPE_BOOLEAN = "boolean";
	public static final String DATA_TYPE_ENUM = "enum";
	
	/**
	 * An immutable choice whose identity is its _value alone; the description and data value are
	 * carried along but ignored by equals and hashCode.
	 */
	public static class AvailableOption
	{
		public final String _value; 
		public final String _description; 
		public final String _dataValue;
		
		public AvailableOption(String value,                
				   			   String description,      
				   			   String dataValue)
		{
			_value = value;
			_description = description;
			_dataValue = dataValue;
		}
		
		@Override
		public boolean equals(Object o) 
		{
			if (o == null) 
			{
				return false;
			}
			else if (getClass() != o.getClass()) 
			{
				return false;
			}
			else
			{
				// _value must be non-null, since it is dereferenced here and in hashCode.
				return this._value.equals(((AvailableOption)o)._value);
			}
		}
		
		@Override
		public int hashCode() 
		{
			// Adds the constant 291 to the value's hash, so options with equal values hash alike.
			return 97*3 + this._value.hashCode();
		}
	}
	
	private final List<AvailableOption> _listAvailableOption = new LinkedList<>();
	
	private String _type;
	private String _description;
    private String _permission;
    private String _dataType;
	
	public void addAvailableOption(String sValue, String sDescription, String sDataValue)
	{
		// Duplicates are kept, since the list does not check equals.
		_listAvailableOption.add(new AvailableOption(sValue, sDescription, sDataValue));
	}
	
	public String get_dataType() {
		return _dataType;
	}
	public String get_description() {
		return _description;
	}
	public List<AvailableOption> get_listAvailableOption() {
		return _listAvailableOption;
	}
	public String get_permission() {
		return _permission;
	}
	public String get_type() {
		return _type;
	}
	public boolean hasAvailableOption() {
		return !_listAvailableOption.isEmpty();
	}
	public void set_dataType(String dataType) {
		this._dataType = dataType;
	}
	public void set_description(String description) {
		this._description = description;
	}
	public void set_permission(String permission) {
		this._permission = permission;
	}
	public void set_type(String type) {
		this._type = type;
	}
	
}
