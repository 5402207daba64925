/*
 * Marks which kind of value a Node holds, which decides how JSXElement renders it.
 */
package com.taldevia.javascript.jsx;

public enum NODETYPE {
	OBJECT,
	COMPONENT,
	JSX
}
