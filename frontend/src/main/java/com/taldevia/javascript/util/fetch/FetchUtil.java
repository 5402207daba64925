/*
 * Turns XML character references in fetched text back into the characters they stand for, using a
 * fixed sequence of split and join passes.
 */
package com.taldevia.javascript.util.fetch;

public class FetchUtil
{
	
	public static def.js.String format(def.js.String text)
	{
		// A null text is returned as null; split followed by join replaces every occurrence, so 'a
		// &lt;b&gt;' becomes 'a <b>'.
		if (text != null) {
			// << zur Notation des Umlauts ä = &#xe4;
			text = text.split("&lt;").join("<");
			text = text.split("&gt;").join(">");
			text = text.split("&apos;").join("'");
			text = text.split("&#xa;").join("\n");
			text = text.split("&#xd;").join("\r");
			text = text.split("&quot;").join("\"");
			text = text.split("&#130;").join("'");
			text = text.split("&#xe4;").join("ä");
			text = text.split("&#xeb;").join("ë");
			text = text.split("&#xef;").join("ï");
			text = text.split("&#xf6;").join("ö");
			text = text.split("&#xfc;").join("ü");
			text = text.split("&#xe2;").join("â");
			text = text.split("&#xea;").join("ê");
			text = text.split("&#xee;").join("î");
			text = text.split("&#xf4;").join("ô");
			text = text.split("&#xfb;").join("û");
			text = text.split("&#xe0;").join("à");
			text = text.split("&#xe8;").join("è");
			text = text.split("&#xec;").join("ì");
			text = text.split("&#xf2;").join("ò");
			text = text.split("&#xf9;").join("ù");
			text = text.split("&#xe1;").join("á");
			text = text.split("&#xe9;").join("é");
			text = text.split("&#xed;").join("í");
			text = text.split("&#xf3;").join("ó");
			text = text.split("&#xfa;").join("ú");
			text = text.split("&#xe7;").join("ç");
            text = text.split("&#x80;").join("€");
            // °
            text = text.split("&#xb0;").join("°");
            // Matching is case-sensitive, so a reference spelled with upper-case hex digits, such
            // as &#xE4;, is left unchanged.
            text = text.split("&#x5c;").join("\\");
		}
		return text;
	}
	
}
