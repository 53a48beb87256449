/* Stand-in for the host game's LayoutAbsolute, not its code. */
package net.minecraft.client.gui.hud.component.layout;

import net.minecraft.client.gui.hud.component.ComponentAnchor;
import net.minecraft.client.gui.hud.component.HudComponentMovable;

public class LayoutAbsolute extends Layout {
	private final float x;
	private final float y;
	private final ComponentAnchor anchor;

	/** The anchor point of the component goes to (x, y), given as fractions of the screen. */
	public LayoutAbsolute(float x, float y, ComponentAnchor anchor) {
		this.x = x;
		this.y = y;
		this.anchor = anchor;
	}

	public ComponentAnchor getAnchor() {
		return anchor;
	}

	@Override
	public int getComponentX(HudComponentMovable component, int screenWidth) {
		return Math.round(x * screenWidth - anchor.x * component.getXSize());
	}

	@Override
	public int getComponentY(HudComponentMovable component, int screenHeight) {
		return Math.round(y * screenHeight - anchor.y * component.getYSize());
	}
}
