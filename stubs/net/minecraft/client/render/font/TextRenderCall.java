/* Stand-in for the host game's TextRenderCall, not its code. */
package net.minecraft.client.render.font;

public class TextRenderCall {
	private final FontRenderer font;
	public final String text;
	public final int x;
	public final int y;
	public int color = 0xFFFFFFFF;
	public boolean shadow;

	public TextRenderCall(FontRenderer font, String text, int x, int y) {
		this.font = font;
		this.text = text;
		this.x = x;
		this.y = y;
	}

	public TextRenderCall setShadow() {
		shadow = true;
		return this;
	}

	public TextRenderCall setColor(int argb) {
		color = argb;
		return this;
	}

	/**
	 * Records the call instead of drawing, unlike the game.
	 */
	public void call() {
		font.drawn.add(this);
	}
}
