/* Stand-in for the host game's ContainerMenu, not its code. */
package net.minecraft.core.player.inventory;

import net.minecraft.core.InventoryAction;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;

public class ContainerMenu {
	public final PlayerInventory inventory;

	public ContainerMenu(PlayerInventory inventory) {
		this.inventory = inventory;
	}

	/** A click on slot args[0] answers the stack in it. */
	public ItemStack clicked(InventoryAction action, int[] args, Player player) {
		return args == null ? null : inventory.getItem(args[0]);
	}

	public void onCraftGuiClosed(Player player) {
	}
}
