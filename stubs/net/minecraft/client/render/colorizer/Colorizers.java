/* Stand-in for the host game's Colorizers, not its code. */
package net.minecraft.client.render.colorizer;

public class Colorizers {
	public static Colorizer water = new Colorizer(0x3F76E4, 0x43D5EE);

	public static void update(boolean force) {
	}
}
