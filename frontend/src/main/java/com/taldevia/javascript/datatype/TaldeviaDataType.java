/*
 * Empty marker interface implemented by value types such as ByteArray and FileData.
 */
package com.taldevia.javascript.datatype;

public interface TaldeviaDataType {
}
