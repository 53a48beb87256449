/* Stand-in for the host game's ScreenPhotoMode, not its code. */
package net.minecraft.client.gui;

public class ScreenPhotoMode extends Screen {
	public float fog = 1.0F, tilt, rotation, zoom, panX, panY;

	public float getFog(float partialTick) {
		return fog;
	}

	public float getTilt(float partialTick) {
		return tilt;
	}

	public float getRotation(float partialTick) {
		return rotation;
	}

	public float getZoom(float partialTick) {
		return zoom;
	}

	public float getPanX(float partialTick) {
		return panX;
	}

	public float getPanY(float partialTick) {
		return panY;
	}
}
