/* Stand-in for the host game's ItemStack, not its code. */
package net.minecraft.core.item;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePosc;

public class ItemStack {
	public int itemID;
	public int stackSize;
	private final int metadata;

	public ItemStack(Item item, int stackSize, int metadata) {
		this.itemID = item.id;
		this.stackSize = stackSize;
		this.metadata = metadata;
	}

	public Item getItem() {
		return Item.itemsList[itemID];
	}

	public String getDisplayName() {
		return I18n.getInstance().translateKey(getItem().key);
	}

	public int getDisplayColor() {
		return getItem().color;
	}

	public int getMaxStackSize() {
		return getItem().maxStackSize;
	}

	public int getMetadata() {
		return metadata;
	}

	public boolean beforeBlockDestroyed(World world, Player player, Block<?> block, TilePosc pos, Side side) {
		return getItem().beforeDestroyBlock(world, this, block, pos, side, player);
	}

	/**
	 * The game's stack also adds to the player's use statistic for the item when it acts on a
	 * block; this stub only forwards the call to the item.
	 */
	public boolean useItemOnBlock(Player player, World world, TilePosc pos, Side side, double xPlaced, double yPlaced) {
		return getItem().useItemOnBlock(this, player, world, pos, side, xPlaced, yPlaced);
	}

	public ItemStack useItem(World world, Player player) {
		return getItem().onUseItem(this, world, player);
	}
}
