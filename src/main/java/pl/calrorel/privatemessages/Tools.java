/*
 * Whether text parses as a decimal int; null, empty or overflowing text gives false.
 */
package pl.calrorel.privatemessages;

public class Tools{

	public static boolean isInteger(String text){
		try{
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e){
			return false;
		}
	}
}
