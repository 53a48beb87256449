/* Stand-in for the host game's Lighting, not its code. */
package net.minecraft.client.render;

import net.minecraft.client.render.renderer.GLRenderer;

public class Lighting {
	public static void disable() {
		GLRenderer.globalSetLightEnabled(false);
	}

	public static void enableLight() {
		GLRenderer.globalSetLightEnabled(true);
	}
}
