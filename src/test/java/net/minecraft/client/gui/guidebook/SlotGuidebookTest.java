/*
 * Checks the guidebook's recipe slot. The first test covers which stack a slot shows for a group
 * symbol, for a single-member symbol and for a trommel entry, and that set and remove leave the
 * slot unchanged. The second covers when a slot counts as discovered: through the picked-up stat,
 * creative mode, the hideUndiscoveredItems setting, the constructor flag and an empty symbol.
 */
package net.minecraft.client.gui.guidebook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.core.WeightedRandomBag;
import net.minecraft.core.WeightedRandomLootObject;
import net.minecraft.core.data.registry.recipe.RecipeSymbol;
import net.minecraft.core.data.registry.recipe.entry.RecipeEntryTrommel;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.player.gamemode.Gamemodes;

import org.junit.jupiter.api.Test;

class SlotGuidebookTest {
	/**
	 * Each call makes a new stack, so the assertions tell stacks apart by identity rather than by
	 * contents.
	 */
	private static ItemStack stack() {
		return new ItemStack(Items.TOOL_CLOCK, 1, 0);
	}

	@Test
	void showsAGroupMemberOrTheFirstStackAndTakesNothing() {
		TestClient.fresh();
		List<ItemStack> group = List.of(stack(), stack(), stack());
		SlotGuidebook slot = new SlotGuidebook(4, 10, 20, new RecipeSymbol("clocks", group), false, null);
		assertEquals(4, slot.index);
		assertTrue(group.contains(slot.getItemStack()));
		// Over twenty tries, each showRandomItem must pick a member of the three other than the
		// one shown just before.
		for (int i = 0; i < 20; i++) {
			ItemStack before = slot.item;
			slot.showRandomItem();
			assertNotSame(before, slot.item);
			assertTrue(group.contains(slot.item));
		}
		SlotGuidebook single = new SlotGuidebook(0, 0, 0, new RecipeSymbol("clocks", List.of(group.get(1))), false, null);
		// With one member there is nothing else to pick, so the same stack stays.
		single.showRandomItem();
		assertSame(group.get(1), single.item);

		WeightedRandomBag<WeightedRandomLootObject> loot = new WeightedRandomBag<>();
		for (int i = 0; i < 4; i++) loot.addEntry(new WeightedRandomLootObject(stack()));
		ItemStack gravel = stack();
		SlotGuidebook trommel = new SlotGuidebook(1, 0, 0, new RecipeSymbol(gravel), false, new RecipeEntryTrommel(gravel, loot));
		assertSame(gravel, trommel.getItemStack());
		assertEquals(3, trommel.recipeAmount);

		trommel.set(stack());
		// The slot gives nothing out: remove returns null, and the earlier set left the shown
		// stack as the symbol's.
		assertNull(trommel.remove(1));
		assertSame(gravel, trommel.getItemStack());
		assertFalse(new SlotGuidebook(2, 0, 0, null, false, null).hasItem());
	}

	@Test
	void discoveryFollowsStatCreativeAndSetting() {
		Minecraft mc = TestClient.fresh();
		ItemStack clock = stack();
		SlotGuidebook slot = new SlotGuidebook(0, 0, 0, new RecipeSymbol(clock), false, null);
		Player other = new Player(mc.currentWorld);
		assertFalse(slot.getIsDiscovered(mc.thePlayer));
		// A count of 1 under the item's picked-up stat is enough to mark the slot discovered.
		mc.thePlayer.stats.put(Items.TOOL_CLOCK.getStat("stat_picked_up"), 1);
		assertTrue(slot.getIsDiscovered(mc.thePlayer));
		other.gamemode = Gamemodes.CREATIVE;
		assertTrue(slot.getIsDiscovered(other));
		// Turning the setting off reveals everything to the local player only.
		other.gamemode = Gamemodes.SURVIVAL;
		mc.gameSettings.hideUndiscoveredItems.value = false;
		assertFalse(slot.getIsDiscovered(other));
		// A new PlayerLocal with no stats shows that the setting alone reveals the item.
		assertTrue(new SlotGuidebook(0, 0, 0, new RecipeSymbol(clock), false, null).getIsDiscovered(new PlayerLocal(mc, mc.currentWorld, mc.session, 0)));
		// Setting the constructor's boolean to true makes the slot discovered even for another
		// survival player.
		assertTrue(new SlotGuidebook(0, 0, 0, new RecipeSymbol(clock), true, null).getIsDiscovered(other));
		assertTrue(new SlotGuidebook(0, 0, 0, null, false, null).getIsDiscovered(other));
	}
}
