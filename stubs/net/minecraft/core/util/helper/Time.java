/* Stand-in for the host game's Time, not its code. */
package net.minecraft.core.util.helper;

public class Time {
	/** Seconds the last frame took. */
	public static double delta = 0.0;
}
