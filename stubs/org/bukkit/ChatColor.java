// Stand-in of the Bukkit server: colour codes.
package org.bukkit;

public enum ChatColor{
	;

	/** Turns each altcolorchar that is followed by a colour or format code into the section sign. */
	public static String translateAlternateColorCodes(char altcolorchar, String text){
		char[] chars = text.toCharArray();
		for (int i = 0; i + 1 < chars.length; i++){
			if (chars[i] == altcolorchar && "0123456789abcdefklmnorx".indexOf(Character.toLowerCase(chars[i + 1])) > -1){
				chars[i] = '\u00A7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
