/*
 * Wraps a byte array as a value whose equality compares contents rather than array identity.
 */
package com.taldevia.javascript.datatype.bytearray;

import com.taldevia.javascript.datatype.TaldeviaDataType;

import java.util.Arrays;

public class ByteArray implements TaldeviaDataType {
	private final byte[] data;

	public ByteArray(byte[] aData) {
		this.data = aData;
	}
	
	/**
	 * Stores the source's array reference, so changes to that array show through both wrappers. A
	 * null source throws NullPointerException.
	 */
	public ByteArray(ByteArray aByteArray) {
		this(aByteArray.getData());
	}

	public byte[] getData() {
		return data;
	}

	@Override
	public boolean equals(Object anObject) {
		if (anObject instanceof ByteArray) {
			ByteArray aValue = (ByteArray) anObject;
			// Arrays.equals counts two null arrays as equal, so two wrappers of null are equal.
			return Arrays.equals(this.getData(), aValue.getData());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Equal contents have equal lengths.
		return this.getData() == null ? 0 : this.getData().length;
	}
}
