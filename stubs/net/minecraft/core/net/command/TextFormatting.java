/* Stand-in for the host game's TextFormatting, not its code. */
package net.minecraft.core.net.command;

public class TextFormatting {
	public static TextFormatting WHITE = new TextFormatting('f', 0xFFFFFFFF);
	public final char code;
	private final int argb;

	public TextFormatting(char code, int argb) {
		this.code = code;
		this.argb = argb;
	}

	public int getARGB() {
		return argb;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
