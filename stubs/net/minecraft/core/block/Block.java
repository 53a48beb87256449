/* Stand-in for the host game's Block, not its code. */
package net.minecraft.core.block;

import net.minecraft.core.block.material.Material;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.Item;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;
import org.joml.primitives.AABBd;
import org.joml.primitives.AABBdc;

public class Block<T extends BlockLogic> {
	public String key;
	public final int id;
	public final Material material;
	public final float hardness;
	public final T logic;
	protected final AABBd bounds = new AABBd(0, 0, 0, 1, 1, 1);

	/** Registers the block in Blocks.blocksList under its id. */
	public Block(String key, int id, Material material, float hardness, T logic) {
		this.key = key;
		this.id = id;
		this.material = material;
		this.hardness = hardness;
		this.logic = logic;
		Blocks.blocksList[id] = this;
	}

	public int id() {
		return id;
	}

	public Material getMaterial() {
		return material;
	}

	public boolean isSolidRender() {
		return material.isSolidBlocking() && material.opaque;
	}

	public boolean renderAsNormalBlockOnCondition(WorldSource world, TilePosc pos) {
		return isSolidRender();
	}

	/** Mining progress per tick: none for a negative hardness, instant for 0, else 1 / (4 * hardness). */
	public float getStrength(World world, TilePosc pos, Side side, Player player) {
		// The player and side are ignored, so the held tool never changes the rate here, unlike
		// the game, which scales mining speed by the player's tool and harvest ability.
		if (hardness < 0.0F) return 0.0F;
		if (hardness == 0.0F) return 1.0F;
		return 1.0F / (hardness * 4.0F);
	}

	public void onDestroyedByPlayer(World world, TilePosc pos, Side side, int data, Player player, Item item) {
	}

	public void onAttacked(World world, TilePosc pos, Player player, Side side, double xHit, double yHit) {
	}

	public boolean onInteracted(World world, TilePosc pos, Player player, Side side, double xHit, double yHit) {
		return false;
	}

	public AABBdc getBoundsFromState(WorldSource world, TilePosc pos) {
		return bounds;
	}

	public AABBdc getBounds() {
		return bounds;
	}

	@Override
	public String toString() {
		return key;
	}
}
