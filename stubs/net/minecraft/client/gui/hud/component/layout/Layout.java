/* Stand-in for the host game's Layout, not its code. */
package net.minecraft.client.gui.hud.component.layout;

import net.minecraft.client.gui.hud.component.HudComponentMovable;

public abstract class Layout {
	public abstract int getComponentX(HudComponentMovable component, int screenWidth);

	public abstract int getComponentY(HudComponentMovable component, int screenHeight);
}
