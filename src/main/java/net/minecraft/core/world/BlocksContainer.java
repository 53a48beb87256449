/*
 * Records block placements as a sparse map from position to block type, data and tile entity,
 * without touching the world. Reads look only at that map, so any position never written reads as
 * air with data 0 and no tile entity. The partial setters (data, tile entity, tile entity removal)
 * first copy the world's current values into a new entry so they change only one field. Brightness
 * and lightmap lookups use a reference entity when one is set, and the world otherwise; climate,
 * biome, season and saved-light queries always go to the world.
 */
package net.minecraft.core.world;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;
import net.minecraft.core.world.season.SeasonManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps block changes in memory instead of writing them to the world;
 * positions without an entry read as air, while light and climate queries
 * are passed through to the world.
 */
public class BlocksContainer implements MutableWorldSource {
	@NotNull
	public final World world;
	@NotNull
	private final Map<@NotNull TilePos, @NotNull BlockEntry> blockEntryMap = new HashMap<>();
	@Nullable
	private Entity lightRefEntity = null;
	/**
	 * Passed to the reference entity's brightness and lightmap lookups; it has no effect when no
	 * reference entity is set.
	 */
	public float partialTick = 1.0F;

	public BlocksContainer(@NotNull World world) {
		this.world = world;
	}

	@Override
	public int getHeightBlocks() {
		return world.getHeightBlocks();
	}

	public void setLightReferenceEntity(@Nullable Entity entity) {
		this.lightRefEntity = entity;
	}

	@Override
	public boolean setBlockType(@NotNull TilePosc tilePos, @NotNull Block<?> block) {
		// Replaces any existing entry outright, so earlier data and tile entity at this position
		// are lost and data becomes 0.
		blockEntryMap.put(new TilePos(tilePos), new BlockEntry(block, 0, null));
		return true;
	}

	@Deprecated
	public void setBlock(int x, int y, int z, int id, int data, @Nullable TileEntity tileEntity) {
		@NotNull TilePos tilePos = new TilePos(x, y, z);
		// Fails with a NullPointerException when the id lookup returns null.
		setBlockTypeData(tilePos, Objects.requireNonNull(Blocks.getBlock(id)), data);
		if (tileEntity != null) {
			// Must come after setBlockTypeData, because that call replaces the entry with one
			// whose tile entity is null.
			setTileEntity(tilePos, tileEntity);
		}
	}

	@Override
	public boolean setBlockData(@NotNull TilePosc tilePos, int data) {
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) {
			entry.data = data;
		} else {
			// Seeds the entry from the world, so only the data differs. For example, a chest with
			// its tile entity in the world followed by setBlockData(pos, 3) gives an entry of
			// (chest, 3, that tile entity).
			blockEntryMap.put(new TilePos(tilePos), new BlockEntry(world.getBlockType(tilePos), data, world.getTileEntity(tilePos)));
		}
		return true;
	}

	@Override
	public boolean setBlockTypeData(@NotNull TilePosc tilePos, @NotNull Block<?> block, int data) {
		blockEntryMap.put(new TilePos(tilePos), new BlockEntry(block, data, null));
		return true;
	}

	@Override
	public void setLightValue(@NotNull LightLayer lightLayer, @NotNull TilePosc tilePos, int value) {
		// NoOp
	}

	@Override
	public void setTileEntity(@NotNull TilePosc tilePos, @NotNull TileEntity tileEntity) {
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) {
			entry.tileEntity = tileEntity;
		} else {
			blockEntryMap.put(new TilePos(tilePos), new BlockEntry(world.getBlockType(tilePos), world.getBlockData(tilePos), tileEntity));
		}
	}

	@Override
	public void removeTileEntity(@NotNull TilePosc tilePos) {
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) {
			entry.tileEntity = null;
		} else {
			// Storing a null tile entity here hides any tile entity the world has at this position
			// from later reads.
			blockEntryMap.put(new TilePos(tilePos), new BlockEntry(world.getBlockType(tilePos), world.getBlockData(tilePos), null));
		}
	}

	@Nullable
	public BlockEntry getEntry(@NotNull TilePosc tilePos) {
		return blockEntryMap.get(tilePos);
	}

	@Deprecated
	@Nullable
	public BlockEntry getEntry(int x, int y, int z) {
		return getEntry(new TilePos(x, y, z));
	}

	@NotNull
	public Collection<@NotNull BlockEntry> getEntries() {
		// This is the map's live values view, and each entry is mutable, so editing an entry
		// changes what this container reports.
		return blockEntryMap.values();
	}

	public void clear() {
		blockEntryMap.clear();
	}

	@Override
	public @NotNull Block<?> getBlockType(@NotNull TilePosc tilePos) {
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) return entry.block;
		// Unwritten positions read as air even when the world has a block there.
		return Blocks.AIR;
	}

	@Override
	public @Nullable TileEntity getTileEntity(@NotNull TilePosc tilePos) {
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) return entry.tileEntity;
		return null;
	}

	@Override
	public float getBrightness(@NotNull TilePosc tilePos, int lightEmission) {
		// With a reference entity, every position gets that entity's brightness, and the position
		// and lightEmission are ignored.
		if (lightRefEntity != null) {
			return lightRefEntity.getBrightness(partialTick);
		}
		return world.getBrightness(tilePos, lightEmission);
	}

	@Override
	public int getLightmapCoord(@NotNull TilePosc tilePos, int lightEmission) {
		// Like getBrightness, the reference entity's lightmap value replaces the per-position
		// lookup.
		if (lightRefEntity != null) {
			return lightRefEntity.getLightmap(partialTick);
		}
		return world.getLightmapCoord(tilePos, lightEmission);
	}

	@Override
	public int getLightmapCoord(int skyLight, int blockLight) {
		return world.getLightmapCoord(skyLight, blockLight);
	}

	@Override
	public float getLightBrightness(@NotNull TilePosc tilePos) {
		return world.getLightBrightness(tilePos);
	}

	@Override
	public int getBlockData(@NotNull TilePosc tilePos) {
		@Nullable BlockEntry entry = getEntry(tilePos);
		if (entry != null) return entry.data;
		return 0;
	}

	@Override
	public @NotNull Material getBlockMaterial(@NotNull TilePosc tilePos) {
		@NotNull Block<?> block = Objects.requireNonNull(getBlockType(tilePos));
		return block.getMaterial();
	}

	@Override
	public boolean isBlockOpaqueCube(@NotNull TilePosc tilePos) {
		return getBlockType(tilePos).isSolidRender();
	}

	@Override
	public boolean isBlockNormalCube(@NotNull TilePosc tilePos) {
		@Nullable Block<?> block = getBlockType(tilePos);
		// The block is queried against this container, so any neighbour checks it makes see the
		// recorded blocks rather than the world.
		return block.getMaterial().isSolidBlocking() && block.renderAsNormalBlockOnCondition(this, tilePos);
	}

	@Override
	public double getBlockTemperature(@NotNull TilePosc tilePos) {
		return world.getBlockTemperature(tilePos);
	}

	@Override
	public double getBlockHumidity(@NotNull TilePosc tilePos) {
		return world.getBlockHumidity(tilePos);
	}

	@Override
	public double getBlockVariety(@NotNull TilePosc tilePos) {
		return world.getBlockVariety(tilePos);
	}

	@Override
	public @NotNull SeasonManager getSeasonManager() {
		return world.getSeasonManager();
	}

	@Override
	public @NotNull Biome getBlockBiome(@NotNull TilePosc tilePos) {
		return world.getBlockBiome(tilePos);
	}

	@Override
	public int getSavedLightValue(@NotNull LightLayer lightLayer, @NotNull TilePosc tilePos) {
		return world.getSavedLightValue(lightLayer, tilePos);
	}

	@Override
	public boolean isRetro() {
		return world.isRetro();
	}

	/**
	 * Fields are public and mutable; setBlockData, setTileEntity and removeTileEntity change an
	 * existing entry in place instead of replacing it.
	 */
	public static class BlockEntry {
		@NotNull
		public Block<?> block;
		public int data;
		@Nullable
		public TileEntity tileEntity;

		public BlockEntry(@NotNull Block<?> block, int data, @Nullable TileEntity tileEntity) {
			this.block = block;
			this.data = data;
			this.tileEntity = tileEntity;
		}
	}
}
