/*
 * Defines a fixed palette of named colors, each holding a lower-case name and a #RRGGBB hex
 * string. Both forms are indexed in two static maps, so a color can be found from either form
 * regardless of letter case. Every constructor call registers the new instance in both maps and
 * keeps the first color stored under a given key. The channel getters parse the hex string in
 * two-digit slices.
 */
package com.taldevia.javascript.datatype.color;

import com.taldevia.javascript.util.enums.JSEnum;

import java.util.TreeMap;

public class Color extends JSEnum {
	// Declared before the constants so they exist when the constructor registers each color
	private static final TreeMap<String, Color> codeMap = new TreeMap<String, Color>();
	private static final TreeMap<String, Color> hexaMap = new TreeMap<String, Color>();

	public final static Color CYAN = new Color("CYAN","cyan","#00FFFF");
	public final static Color BLUE = new Color("BLUE","blue","#0000FF");
	public final static Color LIGHTGRAY = new Color("LIGHTGRAY","lightgray","#C0C0C0");
	public final static Color GRAY = new Color("GRAY","gray","#808080");
	public final static Color YELLOW = new Color("YELLOW","yellow","#FFFF00");
	public final static Color PINK = new Color("PINK","pink","#FFAFAF");
	public final static Color RED = new Color("RED","red","#FF0000");
	public final static Color BLACK = new Color("BLACK","black","#000000");
	public final static Color GREEN = new Color("GREEN","green","#00FF00");
	public final static Color ORANGE = new Color("ORANGE","orange","#FFC800");
	public final static Color DARKGRAY = new Color("DARKGRAY","darkgray","#404040");
	public final static Color MAGENTA = new Color("MAGENTA","magenta","#FF00FF");
	public final static Color WHITE = new Color("WHITE","white","#FFFFFF");

	private final String code;
	private final String hexa;

	private Color(String aName,String aCode,String aHexa) {
		super(aName);

		this.code = aCode;
		this.hexa = aHexa;
		
		// Keys are lower-cased, and an existing key keeps its first color. A later color repeating
		// "#ff0000", for example, would not replace RED.
		if (!codeMap.containsKey(getCode().toLowerCase())) {
			codeMap.put(getCode().toLowerCase(),this);
		}

		if (!hexaMap.containsKey(getHexa().toLowerCase())) {
			hexaMap.put(getHexa().toLowerCase(),this);
		}
	}
	
	public String getCode() {
		return code;
	}

	public String getHexa() {
		return hexa;
	}

	/**
	 * Parses characters 1 and 2 as base 16. For ORANGE "#FFC800" this gives 255, while getGreen
	 * gives 200 and getBlue gives 0.
	 */
	public int getRed() {
		String aSubHexa = this.hexa.substring(1,3);
		return Integer.parseInt(aSubHexa,16);
	}

	public int getGreen() {
		String aSubHexa = this.hexa.substring(3,5);
		return Integer.parseInt(aSubHexa,16);
	}
	
	public int getBlue() {
		String aSubHexa = this.hexa.substring(5,7);
		return Integer.parseInt(aSubHexa,16);
	}
	
	/**
	 * Lower-cases the input to match the stored keys, so "RED" and "red" both give RED. Unknown
	 * codes give null, and a null code throws NullPointerException.
	 */
	public static Color getFromCode(String aCode) {
		return codeMap.get(aCode.toLowerCase());
	}

	public static Color getFromHexa(String aHexa) {
		return hexaMap.get(aHexa.toLowerCase());
	}
}
