/* Stand-in for the host game's WeightedRandomLootObject, not its code. */
package net.minecraft.core;

import net.minecraft.core.item.ItemStack;

public class WeightedRandomLootObject {
	public final ItemStack stack;

	public WeightedRandomLootObject(ItemStack stack) {
		this.stack = stack;
	}
}
