/* Stand-in for the host game's Colors, not its code. */
package net.minecraft.client.util.helper;

import net.minecraft.core.net.command.TextFormatting;

public class Colors {
	private static final int[] RGB = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
		0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
	/** The sixteen text colours, by colour code 0 to f. */
	public static TextFormatting[] allChatColors = new TextFormatting[16];

	static {
		for (int i = 0; i < 16; i++) allChatColors[i] = new TextFormatting(Character.forDigit(i, 16), 0xFF000000 | RGB[i]);
	}
}
