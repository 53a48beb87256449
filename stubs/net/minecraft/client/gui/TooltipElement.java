/* Stand-in for the host game's TooltipElement, not its code. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.inventory.slot.Slot;

public class TooltipElement {
	private final Minecraft mc;

	public TooltipElement(Minecraft mc) {
		this.mc = mc;
	}

	/** The item's name, with the stack size when there are several. */
	public String getTooltipText(ItemStack stack, boolean showDescription, Slot slot) {
		return stack.stackSize > 1 ? stack.getDisplayName() + " x" + stack.stackSize : stack.getDisplayName();
	}

	public void render(String text, int x, int y, int offsetX, int offsetY) {
		mc.font.render(text, x + offsetX, y + offsetY).setShadow().call();
	}
}
