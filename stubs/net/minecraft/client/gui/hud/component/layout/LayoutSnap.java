/* Stand-in for the host game's LayoutSnap, not its code. */
package net.minecraft.client.gui.hud.component.layout;

import net.minecraft.client.gui.hud.component.ComponentAnchor;
import net.minecraft.client.gui.hud.component.HudComponentMovable;

public class LayoutSnap extends Layout {
	private final ComponentAnchor anchor;

	/** Puts the component against the screen's edge or corner that the anchor names. */
	public LayoutSnap(ComponentAnchor anchor) {
		this.anchor = anchor;
	}

	public ComponentAnchor getAnchor() {
		return anchor;
	}

	@Override
	public int getComponentX(HudComponentMovable component, int screenWidth) {
		return Math.round(anchor.x * (screenWidth - component.getXSize()));
	}

	@Override
	public int getComponentY(HudComponentMovable component, int screenHeight) {
		return Math.round(anchor.y * (screenHeight - component.getYSize()));
	}
}
