/* Stand-in for the host game's RecipeEntryTrommel, not its code. */
package net.minecraft.core.data.registry.recipe.entry;

import net.minecraft.core.WeightedRandomBag;
import net.minecraft.core.WeightedRandomLootObject;
import net.minecraft.core.data.registry.recipe.RecipeEntryBase;
import net.minecraft.core.item.ItemStack;

public class RecipeEntryTrommel extends RecipeEntryBase<Object, Object, Object> {
	public RecipeEntryTrommel(ItemStack input, WeightedRandomBag<WeightedRandomLootObject> loot) {
		super(loot);
	}
}
