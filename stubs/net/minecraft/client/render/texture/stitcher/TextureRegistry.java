/* Stand-in for the host game's TextureRegistry, not its code. */
package net.minecraft.client.render.texture.stitcher;

import java.util.HashMap;
import java.util.Map;

public class TextureRegistry {
	public static TextureAtlas worldAtlas = new TextureAtlas();
	private static final Map<String, IconCoordinate> icons = new HashMap<>();

	/** The icon of that name, given the next free atlas slot on first use. */
	public static IconCoordinate getTexture(String name) {
		return icons.computeIfAbsent(name, n -> new IconCoordinate(n, icons.size()));
	}
}
