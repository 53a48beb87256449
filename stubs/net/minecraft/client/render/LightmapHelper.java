/* Stand-in for the host game's LightmapHelper, not its code. */
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;

public class LightmapHelper {
	public boolean enabled;

	public LightmapHelper(Minecraft mc, WorldRenderer worldRenderer) {
	}

	public void tick() {
	}

	public void update(float partialTick) {
	}

	public void enableLightmapRendering() {
		enabled = true;
	}

	public void disableLightmapRendering() {
		enabled = false;
	}
}
