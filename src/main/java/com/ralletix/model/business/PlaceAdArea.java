/*
 * A serializable area entry with an id, a name and an optional parent id. Equality and hashing use
 * only id and name, so two areas that differ only in parent are equal. Sorting uses the id read as
 * a number.
 */
package com.ralletix.model.business;

import java.io.Serializable;

/**
 * Area class for the place ad page.
 */
public class PlaceAdArea implements Serializable, Comparable<PlaceAdArea> {
    private static final long serialVersionUID = 6602602421576335296L;
    private String _id, _name, _parent = null;

    public PlaceAdArea() {
    }

    public PlaceAdArea(final String id, final String name, final String parent) {
        _id = id;
        _name = name;
        _parent = parent;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PlaceAdArea other = (PlaceAdArea) obj;
        return _id.equals(other._id) && _name.equals(other._name);
    }

    public String getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public String getParent() {
        return _parent;
    }

    @Override
    public int hashCode() {
        return 31 * _id.hashCode() + _name.hashCode();
    }

    public void setId(final String id) {
        _id = id;
    }

    public void setName(final String name) {
        _name = name;
    }

    public void setParent(final String parent) {
        _parent = parent;
    }

    @Override
    public int compareTo(final PlaceAdArea arg0) {
        // Ids are parsed with Integer.valueOf, so they must be decimal integers or a
        // NumberFormatException is thrown; "9" sorts before "10", unlike plain string order.
        return Integer.valueOf(_id).compareTo(Integer.valueOf(arg0._id));
    }
}
