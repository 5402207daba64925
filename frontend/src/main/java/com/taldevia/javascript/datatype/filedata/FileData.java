/*
 * Holds a file's extension together with its bytes, wrapped in a ByteArray, and defines equality
 * over both. The setters leave the fields mutable, and the copy constructor reuses the source's
 * ByteArray instance.
 */
package com.taldevia.javascript.datatype.filedata;

import com.taldevia.javascript.datatype.TaldeviaDataType;
import com.taldevia.javascript.datatype.bytearray.ByteArray;
import com.taldevia.javascript.util.Util;
import com.taldevia.javascript.util.string.StringUtil;

public class FileData implements TaldeviaDataType {
	// No initializers: the transpiled constructors would apply them again after this(...) and
	// lose the extension.
	private String extension;
	private ByteArray data;

	public FileData() {
	}

	/**
	 * Wraps the raw bytes in a new ByteArray, which keeps the same array reference.
	 */
	public FileData(String anExtension,byte[] aData) {
		this(anExtension,new ByteArray(aData));
	}

	public FileData(String anExtension,ByteArray aData) {
		this.extension = anExtension;
		this.data = aData;
	}
	
	public FileData(FileData aFileData) {
		this(aFileData.getExtension(),aFileData.getData());
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setData(ByteArray data) {
		this.data = data;
	}

	public String getExtension() {
		return extension;
	}

	public ByteArray getData() {
		return data;
	}
	
	@Override
	public boolean equals(Object anObject) {
		// Compares the data with Util.equals and the extension with StringUtil.equals, and both
		// must hold for equality.
		if (anObject instanceof FileData) {
			FileData aValue = (FileData) anObject;
			if (aValue != null) {
				return (
						Util.equals(this.getData(),aValue.getData()) &&
						StringUtil.equals(this.getExtension(),aValue.getExtension())
				);
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Only the data feeds the hash, so two files with the same bytes but different extensions
		// share a hash code.
		return this.getData() == null ? 0 : this.getData().hashCode();
	}
}
