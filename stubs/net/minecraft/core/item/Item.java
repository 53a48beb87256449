/* Stand-in for the host game's Item, not its code. */
package net.minecraft.core.item;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.block.Block;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePosc;

public class Item {
	public static final Item[] itemsList = new Item[32000];
	public final int id;
	public final String key;
	public int maxStackSize = 64;
	/** Index into the chat colours for the name. */
	public int color = 15;
	public int damage = 1;
	public final Set<Object> tags = new HashSet<>();

	/** Registers the item in itemsList under its id. */
	public Item(String key, int id) {
		this.key = key;
		this.id = id;
		itemsList[id] = this;
	}

	public boolean hasTag(Object tag) {
		return tags.contains(tag);
	}

	/** The key of the per-item stat, such as stat_picked_up.16384. */
	public Object getStat(String statKey) {
		return statKey + "." + id;
	}

	public boolean useItemOnBlock(ItemStack stack, Player player, World world, TilePosc pos, Side side, double xPlaced, double yPlaced) {
		return false;
	}

	/** Answers the stack that replaces the used one; the same stack when nothing happened. */
	public ItemStack onUseItem(ItemStack stack, World world, Player player) {
		return stack;
	}

	public boolean useItemOnEntity(ItemStack stack, Player player, Entity entity) {
		return false;
	}

	/** False keeps the block from being broken. */
	public boolean beforeDestroyBlock(World world, ItemStack stack, Block<?> block, TilePosc pos, Side side, Player player) {
		return true;
	}
}
