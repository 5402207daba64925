/*
 * An empty class with no fields or methods; ModelProperties creates one instance of it.
 */
package com.taldevia.javascript.applicationmodel;

public class ModelRightProperties {

}
