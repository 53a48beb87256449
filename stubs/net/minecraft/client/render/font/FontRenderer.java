/* Stand-in for the host game's FontRenderer, not its code. */
package net.minecraft.client.render.font;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	/** Every text drawn, in order. */
	public final List<TextRenderCall> drawn = new ArrayList<>();

	/** A fixed 6 units a character; colour codes take no room. */
	public int stringWidth(String text) {
		return (int) stringWidthDouble(text);
	}

	public double stringWidthDouble(String text) {
		return 6.0 * text.replaceAll("\u00a7.", "").length();
	}

	public TextRenderCall render(String text, int x, int y) {
		return new TextRenderCall(this, text, x, y);
	}

	public TextRenderCall renderCentered(String text, int x, int y) {
		return new TextRenderCall(this, text, x - stringWidth(text) / 2, y);
	}
}
