/* Stand-in for the host game's Scissor, not its code. */
package net.minecraft.client.render;

public class Scissor {
	public static boolean enabled;

	public static void enable(int x, int y, int width, int height) {
		enabled = true;
	}

	public static void disable() {
		enabled = false;
	}
}
