/* Stand-in for the host game's GuiToasts, not its code. */
package net.minecraft.client.gui.toasts;

public class GuiToasts {
	public void render(float partialTick) {
	}
}
