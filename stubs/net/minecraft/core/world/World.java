/* Stand-in for the host game's World, not its code. */
package net.minecraft.core.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.EnumBlockSoundEffectType;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.chunk.provider.ChunkProviderStatic;
import net.minecraft.core.world.chunk.provider.IChunkProvider;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;
import net.minecraft.core.world.season.SeasonManager;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.weather.Weather;
import net.minecraft.core.world.weather.WeatherManager;
import net.minecraft.core.world.weather.Weathers;
import org.joml.primitives.AABBdc;

public class World implements MutableWorldSource {
	public static final int HEIGHT = 256;
	public Dimension dimension = Dimension.OVERWORLD;
	public WorldType worldType = new WorldType(Weathers.OVERWORLD_CLEAR, false);
	public WeatherManager weatherManager = new WeatherManager();
	public SeasonManager seasonManager = new SeasonManager();
	public Biome defaultBiome = Biomes.OVERWORLD_GRASSLANDS;
	public long worldTime;
	public final List<Entity> entities = new ArrayList<>();
	/** Every sound played and block event sent, in order. */
	public final List<Sound> sounds = new ArrayList<>();
	public final List<BlockEvent> blockEvents = new ArrayList<>();
	private final ChunkProviderStatic chunkProvider = new ChunkProviderStatic();
	private final Map<TilePos, Block<?>> blocks = new HashMap<>();
	private final Map<TilePos, Integer> data = new HashMap<>();
	private final Map<TilePos, TileEntity> tileEntities = new HashMap<>();
	private final Map<TilePos, Integer> blockLight = new HashMap<>();
	private final Map<TilePos, Integer> skyLight = new HashMap<>();
	private final Map<Long, Biome> biomes = new HashMap<>();

	public record Sound(String name, double x, double y, double z, float volume, float pitch) {
	}

	public record BlockEvent(TilePos pos, int event, int data) {
	}

	public void addEntity(Entity entity) {
		entity.world = this;
		entities.add(entity);
	}

	public void setBiome(int x, int z, Biome biome) {
		biomes.put(((long) x << 32) ^ (z & 0xFFFFFFFFL), biome);
	}

	@Override
	public Block<?> getBlockType(TilePosc pos) {
		return blocks.getOrDefault(pos, Blocks.AIR);
	}

	@Override
	public int getBlockData(TilePosc pos) {
		return data.getOrDefault(pos, 0);
	}

	@Override
	public TileEntity getTileEntity(TilePosc pos) {
		return tileEntities.get(pos);
	}

	@Override
	public boolean setBlockType(TilePosc pos, Block<?> block) {
		return setBlockTypeData(pos, block, 0);
	}

	@Override
	public boolean setBlockData(TilePosc pos, int value) {
		data.put(new TilePos(pos), value);
		return true;
	}

	@Override
	public boolean setBlockTypeData(TilePosc pos, Block<?> block, int value) {
		// This stub only writes the maps and answers true even for a height outside 0 to 255; in
		// the game, a change of block also updates lighting and sets up or clears the tile entity
		// of the old and new block, and an out-of-range height answers false.
		TilePos key = new TilePos(pos);
		if (block == Blocks.AIR) blocks.remove(key);
		else blocks.put(key, block);
		data.put(key, value);
		return true;
	}

	/** Answers whether the tile changed. */
	public boolean setBlockTypeNotify(TilePosc pos, Block<?> block) {
		// The game also tells neighbouring blocks of the change and marks the tile to be drawn
		// again; this stub only makes the change.
		if (getBlockType(pos) == block && getBlockData(pos) == 0) return false;
		return setBlockTypeData(pos, block, 0);
	}

	@Override
	public void setLightValue(LightLayer layer, TilePosc pos, int value) {
		(layer == LightLayer.SKY ? skyLight : blockLight).put(new TilePos(pos), value);
	}

	@Override
	public void setTileEntity(TilePosc pos, TileEntity tileEntity) {
		tileEntity.worldObj = this;
		tileEntity.x = pos.x();
		tileEntity.y = pos.y();
		tileEntity.z = pos.z();
		tileEntities.put(new TilePos(pos), tileEntity);
	}

	@Override
	public void removeTileEntity(TilePosc pos) {
		tileEntities.remove(pos);
	}

	@Override
	public int getHeightBlocks() {
		return HEIGHT;
	}

	/** Open sky is 15 from the highest block of the column up, 0 below it. */
	@Override
	public int getSavedLightValue(LightLayer layer, TilePosc pos) {
		// Light is never spread here, so an unset block light is always 0 and unset sky light
		// depends on column height alone; the game spreads light from sources and open sky into
		// neighbouring tiles.
		if (layer == LightLayer.BLOCK) return blockLight.getOrDefault(pos, 0);
		Integer value = skyLight.get(pos);
		if (value != null) return value;
		return pos.y() >= getHeightValue(pos.x(), pos.z()) ? 15 : 0;
	}

	private static float brightness(int light) {
		return 0.05F + 0.95F * light / 15.0F;
	}

	@Override
	public float getBrightness(TilePosc pos, int lightEmission) {
		return brightness(Math.max(Math.max(getSavedLightValue(LightLayer.SKY, pos), getSavedLightValue(LightLayer.BLOCK, pos)), lightEmission));
	}

	@Override
	public float getLightBrightness(TilePosc pos) {
		return getBrightness(pos, 0);
	}

	@Override
	public int getLightmapCoord(TilePosc pos, int lightEmission) {
		return getLightmapCoord(getSavedLightValue(LightLayer.SKY, pos), Math.max(getSavedLightValue(LightLayer.BLOCK, pos), lightEmission));
	}

	@Override
	public int getLightmapCoord(int skyLight, int blockLight) {
		return skyLight << 20 | blockLight << 4;
	}

	@Override
	public Material getBlockMaterial(TilePosc pos) {
		return getBlockType(pos).getMaterial();
	}

	@Override
	public boolean isBlockOpaqueCube(TilePosc pos) {
		return getBlockType(pos).isSolidRender();
	}

	@Override
	public boolean isBlockNormalCube(TilePosc pos) {
		Block<?> block = getBlockType(pos);
		return block.getMaterial().isSolidBlocking() && block.renderAsNormalBlockOnCondition(this, pos);
	}

	public boolean isBlockNormalCube(int x, int y, int z) {
		return isBlockNormalCube(new TilePos(x, y, z));
	}

	@Override
	public double getBlockTemperature(TilePosc pos) {
		return getBlockBiome(pos).temperature;
	}

	@Override
	public double getBlockHumidity(TilePosc pos) {
		return getBlockBiome(pos).humidity;
	}

	@Override
	public double getBlockVariety(TilePosc pos) {
		return ((pos.x() * 7 + pos.z() * 13) & 15) / 15.0;
	}

	@Override
	public SeasonManager getSeasonManager() {
		return seasonManager;
	}

	@Override
	public Biome getBlockBiome(TilePosc pos) {
		return getBlockBiome(pos.x(), pos.y(), pos.z());
	}

	public Biome getBlockBiome(int x, int y, int z) {
		return biomes.getOrDefault(((long) x << 32) ^ (z & 0xFFFFFFFFL), defaultBiome);
	}

	@Override
	public boolean isRetro() {
		return worldType.retro;
	}

	public <T> T getBlockLogic(TilePosc pos, Class<T> logicClass) {
		Object logic = getBlockType(pos).logic;
		return logicClass.isInstance(logic) ? logicClass.cast(logic) : null;
	}

	public void playBlockEvent(TilePosc pos, int event, int value) {
		blockEvents.add(new BlockEvent(new TilePos(pos), event, value));
	}

	public void onBlockHit(Player player, TilePosc pos, Side side) {
	}

	public void playBlockSoundEffect(Entity entity, double x, double y, double z, Block<?> block, EnumBlockSoundEffectType type) {
		// These methods only record the sound in the list; the game plays it to listeners near the
		// position.
		sounds.add(new Sound(block.key + "." + type.name().toLowerCase(), x, y, z, 1.0F, 1.0F));
	}

	public void playSoundAtEntity(Entity entity, Entity at, String name, float volume, float pitch) {
		sounds.add(new Sound(name, at.x, at.y, at.z, volume, pitch));
	}

	public void playSoundEffect(Entity entity, SoundCategory category, double x, double y, double z, String name, float volume, float pitch) {
		sounds.add(new Sound(name, x, y, z, volume, pitch));
	}

	public long getWorldTime() {
		return worldTime;
	}

	public Weather getCurrentWeather() {
		return weatherManager.currentWeather;
	}

	public WorldType getWorldType() {
		return worldType;
	}

	public int getBlockId(int x, int y, int z) {
		return getBlockType(new TilePos(x, y, z)).id();
	}

	public int getBlockMetadata(int x, int y, int z) {
		return getBlockData(new TilePos(x, y, z));
	}

	public List<Entity> getEntitiesWithinAABBExcludingEntity(Entity excluded, AABBdc box) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity != excluded && box.intersectsAABB(entity.bb)) found.add(entity);
		}
		return found;
	}

	public IChunkProvider getChunkProvider() {
		return chunkProvider;
	}

	/** The height above the highest block that stops rain (solid or liquid), 0 for an empty column. */
	public int findTopSolidBlock(int x, int z) {
		TilePos pos = new TilePos();
		for (int y = HEIGHT - 1; y >= 0; y--) {
			Material m = getBlockMaterial(pos.set(x, y, z));
			if (m.isSolidBlocking() || m == Materials.WATER || m == Materials.LAVA) return y + 1;
		}
		return 0;
	}

	/** The height above the highest block of any kind, 0 for an empty column. */
	public int getHeightValue(int x, int z) {
		TilePos pos = new TilePos();
		for (int y = HEIGHT - 1; y >= 0; y--) {
			if (getBlockType(pos.set(x, y, z)) != Blocks.AIR) return y + 1;
		}
		return 0;
	}
}
