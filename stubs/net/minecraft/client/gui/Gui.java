/* Stand-in for the host game's Gui, not its code. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;

public class Gui {
	/** Every icon, rectangle and slot this element was asked to draw; a null icon is a texture region. */
	public final List<Icon> icons = new ArrayList<>();

	public record Icon(IconCoordinate icon, int x, int y, int width, int height) {
	}

	public void drawGuiIcon(int x, int y, int width, int height, IconCoordinate icon) {
		icons.add(new Icon(icon, x, y, width, height));
	}

	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
		icons.add(new Icon(null, x, y, width, height));
	}

	public void drawStringNoShadow(FontRenderer font, String text, int x, int y, int color) {
		font.render(text, x, y).setColor(color).call();
	}

	public void drawStringShadow(FontRenderer font, String text, int x, int y, int color) {
		font.render(text, x, y).setShadow().setColor(color).call();
	}

	public void drawStringCenteredNoShadow(FontRenderer font, String text, int x, int y, int color) {
		font.renderCentered(text, x, y).setColor(color).call();
	}
}
