/* Stand-in for the host game's GuidebookPage, not its code. */
package net.minecraft.client.gui.guidebook;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.font.FontRenderer;

public class GuidebookPage extends Gui {
	public final GuidebookSection section;

	public GuidebookPage(GuidebookSection section) {
		this.section = section;
	}

	/** What the guidebook screen calls each frame, in this order. */
	public void render(TextureManager textureManager, FontRenderer font, int x, int y, int mouseX, int mouseY, float partialTick) {
		renderBackground(textureManager, x, y);
		renderForeground(textureManager, font, x, y, mouseX, mouseY, partialTick);
		renderOverlay(textureManager, font, x, y, mouseX, mouseY, partialTick);
	}

	protected void renderBackground(TextureManager textureManager, int x, int y) {
	}

	protected void renderForeground(TextureManager textureManager, FontRenderer font, int x, int y, int mouseX, int mouseY, float partialTick) {
	}

	protected void renderOverlay(TextureManager textureManager, FontRenderer font, int x, int y, int mouseX, int mouseY, float partialTick) {
	}

	public void onMouseDown(int x, int y, int mouseX, int mouseY, int button) {
	}

	/** An 18 by 18 slot frame whose item area starts one pixel in. */
	public void drawSlot(int x, int y, int color) {
		icons.add(new Icon(null, x - 1, y - 1, 18, 18));
	}
}
