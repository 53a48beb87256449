/* Stand-in for the host game's PlayerInventory, not its code. */
package net.minecraft.core.player.inventory;

import net.minecraft.core.item.ItemStack;

public class PlayerInventory {
	public final ItemStack[] mainInventory = new ItemStack[36];
	/** Hotbar slot in use, 0 to 8. */
	public int currentItem;

	public int getCurrentSlot() {
		return currentItem;
	}

	public int getContainerSize() {
		return mainInventory.length;
	}

	public ItemStack getItem(int slot) {
		return mainInventory[slot];
	}

	public ItemStack getCurrentItem() {
		return mainInventory[currentItem];
	}

	public void setCurrentItem(ItemStack stack) {
		mainInventory[currentItem] = stack;
	}
}
