/*
 * A selectable entry that pairs an optional label with optional data. The ALL and EMPTY label keys
 * mark the special all and empty entries, which carry null data.
 */
package com.taldevia.javascript.applicationui.component.select.value.model;

import com.taldevia.javascript.util.Util;

public class ValueItem<VALUE> {

	/**
	 * These keys are the markers that isAll and isEmpty compare against; the displayers also
	 * return them as labels.
	 */
	public static final String EMPTY = "select.empty";
	public static final String ALL = "select.all";

	private final VALUE data;
	private final String label;

	public ValueItem(VALUE aData) {
		super();
		data = aData;
		label = null;
	}

	public ValueItem(String aLabel) {
		super();
		data = null;
		label = aLabel;
	}

	public ValueItem(String aLabel, VALUE aData) {
		super();
		data = aData;
		label = aLabel;
	}

	public VALUE getData() {
		return data;
	}

	public String getLabel() {
		return label;
	}

	public boolean isAll() {
		if (Util.isEmptyOrNull(label) == false) {
			return ALL.equals(label);
		}
		return false;
	}

	public boolean isEmpty() {
		if (Util.isEmptyOrNull(label) == false) {
			return EMPTY.equals(label);
		}
		return false;
	}

	static public <VALUE> ValueItem<VALUE> buildAll() {
		return new ValueItem<VALUE>(ALL);
	}

	static public <VALUE> ValueItem<VALUE> buildEmpty() {
		return new ValueItem<VALUE>(EMPTY);
	}

	/**
	 * Orders items by label, so this item must have a non-null label; items built from data alone
	 * have none.
	 */
	public int compareTo(ValueItem<VALUE> aValue) {
		return getLabel().compareTo(aValue.getLabel());
	}

	/**
	 * A special entry matches only another entry of its own kind. Otherwise the data is compared,
	 * and a null-data item matches only another null-data item that is neither all nor empty. For
	 * example, new ValueItem("x", 5) equals new ValueItem(5), because labels are ignored.
	 */
	@Override
	public boolean equals(Object anObject) {
		if (anObject instanceof ValueItem) {
			ValueItem<VALUE> aValue = (ValueItem<VALUE>) anObject;
			if (isAll()) {
				return aValue.isAll();
			} else if (isEmpty()) {
				return aValue.isEmpty();
			} else if (getData() != null) {
				return getData().equals(aValue.getData());
			} else {
				return aValue.getData() == null && !aValue.isAll() && !aValue.isEmpty();
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// All and empty items hold null data, so each kind shares one hash, as equals asks.
		return getData() == null ? 0 : getData().hashCode();
	}

	@Override
	public String toString() {
		return "Label(" + label + "), Data(" + data + ")";
	}

}
