/* Stand-in for the host game's CursorShape, not its code. */
package net.minecraft.client.render.window;

public enum CursorShape {
	ARROW, HAND, TEXT
}
