/* Stand-in for the host game's ScaledResolution, not its code. */
package net.minecraft.client.gui;

/**
 * Uses the scale it is given and divides with integer truncation; the host game works the scale
 * out from the window size and the GUI scale setting.
 */
public class ScaledResolution {
	private final int width;
	private final int height;
	private final int scale;

	public ScaledResolution(int widthScreenCoords, int heightScreenCoords, int scale) {
		this.width = widthScreenCoords;
		this.height = heightScreenCoords;
		this.scale = scale;
	}

	public int getScaledWidthScreenCoords() {
		return width / scale;
	}

	public int getScaledHeightScreenCoords() {
		return height / scale;
	}

	public int getWidthScreenCoords() {
		return width;
	}

	public int getHeightScreenCoords() {
		return height;
	}
}
