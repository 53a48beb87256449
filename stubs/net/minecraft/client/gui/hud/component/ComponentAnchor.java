/* Stand-in for the host game's ComponentAnchor, not its code. */
package net.minecraft.client.gui.hud.component;

public enum ComponentAnchor {
	TOP_LEFT(0.0F, 0.0F), TOP_RIGHT(1.0F, 0.0F), CENTER_RIGHT(1.0F, 0.5F), BOTTOM_CENTER(0.5F, 1.0F), BOTTOM_RIGHT(1.0F, 1.0F);

	/** Which point of the component sits on the layout's position, as fractions of its size. */
	public final float x;
	public final float y;

	ComponentAnchor(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
