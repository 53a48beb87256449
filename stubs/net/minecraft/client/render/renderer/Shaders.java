/* Stand-in for the host game's Shaders, not its code. */
package net.minecraft.client.render.renderer;

public class Shaders {
	public static final String WORLD = "world";
	public static final String TERRAIN = "terrain";
	public static final String COLOR = "color";
}
