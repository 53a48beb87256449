/* Stand-in for the host game's IconCoordinate, not its code. */
package net.minecraft.client.render.texture.stitcher;

public class IconCoordinate {
	public final String name;
	private final int slot;

	/** Slot in a 64 by 64 grid of the atlas. */
	public IconCoordinate(String name, int slot) {
		this.name = name;
		this.slot = slot;
	}

	public double getIconUMin() {
		return (slot % 64) / 64.0;
	}

	public double getIconVMin() {
		return (slot / 64) / 64.0;
	}

	public double getIconUMax() {
		return getIconUMin() + 1 / 64.0;
	}

	public double getIconVMax() {
		return getIconVMin() + 1 / 64.0;
	}
}
