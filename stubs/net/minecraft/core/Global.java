/* Stand-in for the host game's Global, not its code. */
package net.minecraft.core;

public class Global {
	public static final String VERSION = "7.3";
}
