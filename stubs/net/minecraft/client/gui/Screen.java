/* Stand-in for the host game's Screen, not its code. */
package net.minecraft.client.gui;

import net.minecraft.client.render.window.CursorShape;

public class Screen extends Gui {
	private CursorShape desiredCursor = CursorShape.ARROW;

	public void setDesiredCursor(CursorShape cursor) {
		this.desiredCursor = cursor;
	}

	public CursorShape getDesiredCursor() {
		return desiredCursor;
	}

	/**
	 * Draws nothing here, while the host game's screen draws its buttons.
	 */
	public void render(int mouseX, int mouseY, float partialTick) {
	}

	public void drawControllerCursor() {
	}
}
