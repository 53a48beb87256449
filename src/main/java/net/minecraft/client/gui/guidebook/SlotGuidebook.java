/*
 * Shows a read-only guidebook slot whose stack comes from a RecipeSymbol rather than a real
 * inventory. The constructor picks the shown stack. A symbol with an item group gets a random
 * member through showRandomItem, which can be called again to rotate it, and any other symbol
 * shows its first resolved stack. The Slot mutators are empty and remove returns null, so the item
 * only changes through the public field or showRandomItem. getIsDiscovered decides whether a
 * player counts as knowing the stack.
 */
package net.minecraft.client.gui.guidebook;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.core.WeightedRandomBag;
import net.minecraft.core.WeightedRandomLootObject;
import net.minecraft.core.data.registry.recipe.RecipeEntryBase;
import net.minecraft.core.data.registry.recipe.RecipeSymbol;
import net.minecraft.core.data.registry.recipe.entry.RecipeEntryTrommel;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.gamemode.Gamemodes;
import net.minecraft.core.player.inventory.slot.Slot;

import org.jetbrains.annotations.Nullable;

public class SlotGuidebook extends Slot {
	public ItemStack item;
	public RecipeSymbol symbol;
	public RecipeEntryBase<?, ?, ?> recipe;
	public int recipeIndex = 0;
	public int recipeAmount = 0;
	public boolean isOutput = false;
	
	public SlotGuidebook(int id, int x, int y, RecipeSymbol symbol, boolean discovered, RecipeEntryBase<?, ?, ?> recipe) {
		super(null, id, x, y);
		this.index = id;
		this.symbol = symbol;
		if (symbol != null && symbol.getItemGroup() != null) {
			this.showRandomItem();
		} else if (symbol != null) {
			this.item = symbol.resolve().get(0);
			
			if (recipe instanceof RecipeEntryTrommel) {
				WeightedRandomBag<WeightedRandomLootObject> loot = (WeightedRandomBag<WeightedRandomLootObject>) recipe.getOutput();
				// For trommel recipes the output is a weighted loot bag, and recipeAmount is one
				// less than its entry count, so a bag of 4 entries gives 3.
				this.recipeAmount = loot.getEntries().size() - 1;
			}
		}
		this.discovered = discovered;
		this.recipe = recipe;
	}

    @Deprecated
    public SlotGuidebook(int id, int x, int y, RecipeSymbol symbol, boolean discovered) {
        super(null, id, x, y);
        this.symbol = symbol;
        if (symbol != null && symbol.getItemGroup() != null) {
            this.showRandomItem();
        } else if (symbol != null) {
            this.item = symbol.resolve().get(0);
        }
        this.discovered = discovered;
        this.recipe = null;
    }
	
	public SlotGuidebook setAsOutput() {
		this.isOutput = true;
		return this;
	}
	
	@Nullable
	public ItemStack remove(int i) {
		return null;
	}
	
	public boolean hasItem() {
		return this.item != null;
	}
	
	public int getMaxStackSize() {
		return this.item.getMaxStackSize();
	}
	
	@Nullable
	public ItemStack getItemStack() {
		return this.item;
	}
	
	public void onTake(ItemStack itemstack) {}

    public void setChanged() {}

    public void set(@Nullable ItemStack itemstack) {}
	
	public void scrollRecipe() {
		
	}

	
	public void showRandomItem() {
		if (symbol != null && symbol.getItemGroup() != null) {
			Random r = new Random();
			List<ItemStack> list = symbol.resolve();
			ItemStack newItem = list.get(r.nextInt(list.size()));
			// The redraw loop runs only when there is more than one entry to choose from; it keeps
			// drawing until the pick differs by reference from the current item.
			if (list.size() > 1) {
				while (newItem == item)
					newItem = list.get(r.nextInt(list.size()));
			}
			item = newItem;
		}
	}

	public boolean getIsDiscovered(Player player) {
		// An empty or already discovered slot always counts as known. Otherwise the local player
		// sees everything when hideUndiscoveredItems is off, and any player needs a positive
		// picked-up stat for the item or creative mode.
		if (item != null && !this.discovered) {
			if (player instanceof PlayerLocal) {
				Minecraft mc = Minecraft.getMinecraft();
				if (!mc.gameSettings.hideUndiscoveredItems.value) return true;
			}
			return player.getStat(this.item.getItem().getStat("stat_picked_up")) > 0 ||
					player.getGamemode() == Gamemodes.CREATIVE;
		}
		return true;
	}
}
