/* Stand-in for the host game's RecipeSymbol, not its code. */
package net.minecraft.core.data.registry.recipe;

import java.util.List;
import net.minecraft.core.item.ItemStack;

public class RecipeSymbol {
	private final List<ItemStack> stacks;
	/** Name of the item group this symbol stands for, or null for plain stacks. */
	private final String itemGroup;

	public RecipeSymbol(ItemStack stack) {
		this(null, List.of(stack));
	}

	public RecipeSymbol(String itemGroup, List<ItemStack> stacks) {
		this.itemGroup = itemGroup;
		this.stacks = stacks;
	}

	public String getItemGroup() {
		return itemGroup;
	}

	public List<ItemStack> resolve() {
		return stacks;
	}
}
