/* Stand-in for the host game's Utils, not its code. */
package net.minecraft.core.util.helper;

public class Utils {
	/** Rounds down to one decimal place. */
	public static double floor10(double d) {
		return Math.floor(d * 10.0) / 10.0;
	}
}
