/* Stand-in for the host game's ItemElement, not its code. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.inventory.slot.Slot;

public class ItemElement extends Gui {
	public ItemElement(Minecraft mc) {
	}

	/** Draws the stack's item icon at x, y. */
	public void render(ItemStack stack, int x, int y, boolean mouseOver, Slot slot) {
		if (stack != null) drawGuiIcon(x, y, 16, 16, TextureRegistry.getTexture("minecraft:item/" + stack.getItem().key));
	}
}
