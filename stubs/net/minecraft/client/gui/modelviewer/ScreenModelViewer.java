/* Stand-in for the host game's ScreenModelViewer, not its code. */
package net.minecraft.client.gui.modelviewer;

import net.minecraft.client.gui.Screen;

public class ScreenModelViewer extends Screen {
	public float[] backgroundFogColor = {0.2F, 0.2F, 0.2F};

	public float[] getBackgroundFogColor() {
		return backgroundFogColor;
	}
}
