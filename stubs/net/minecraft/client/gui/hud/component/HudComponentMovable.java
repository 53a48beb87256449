/* Stand-in for the host game's HudComponentMovable, not its code. */
package net.minecraft.client.gui.hud.component;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.gui.hud.component.layout.Layout;

public class HudComponentMovable {
	protected Minecraft mc = Minecraft.getMinecraft();
	public final String key;
	private final int xSize;
	private final int ySize;
	private final Layout layout;

	public HudComponentMovable(String key, int xSize, int ySize, Layout layout) {
		this.key = key;
		this.xSize = xSize;
		this.ySize = ySize;
		this.layout = layout;
	}

	public Layout getLayout() {
		return layout;
	}

	public int getXSize() {
		return xSize;
	}

	public int getYSize() {
		return ySize;
	}

	public boolean isVisible() {
		return true;
	}

	public void render(HudIngame hud, int xSizeScreen, int ySizeScreen, float partialTick) {
	}

	public void renderPreview(Gui gui, Layout layout, int xSizeScreen, int ySizeScreen) {
	}
}
