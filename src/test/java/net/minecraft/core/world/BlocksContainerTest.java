/*
 * Checks BlocksContainer as an overlay on a world. Positions it has not been given read as air
 * with no data or tile entity. Writes stay in the container while the world keeps its own block.
 * Light, biome, temperature and season are answered by the world unless a light reference entity
 * is set. Each test gets a fresh empty world and container from the fields.
 */
package net.minecraft.core.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.junit.jupiter.api.Test;

class BlocksContainerTest {
	private final World world = new World();
	private final BlocksContainer container = new BlocksContainer(world);

	@Test
	void keepsTypeDataAndTileEntityApartFromTheWorld() {
		TilePos pos = new TilePos(1, 2, 3);
		TileEntity chest = new TileEntity();
		// Type, data and tile entity are written at one position. Lookups with a new, equal
		// TilePos must find them, so positions are matched by value.
		container.setBlockTypeData(pos, Blocks.STONE, 4);
		container.setTileEntity(pos, chest);
		assertSame(Blocks.STONE, container.getBlockType(new TilePos(1, 2, 3)));
		assertEquals(4, container.getBlockData(pos));
		assertSame(chest, container.getTileEntity(pos));
		assertSame(Blocks.AIR, world.getBlockType(pos));

		// Setting only the type resets that position's data to 0 and drops its tile entity.
		container.setBlockType(pos, Blocks.DIRT);
		assertNull(container.getTileEntity(pos));
		assertEquals(0, container.getBlockData(pos));

		container.clear();
		assertSame(Blocks.AIR, container.getBlockType(pos));
	}

	@Test
	void untouchedPositionsReadAsAirEvenOverWorldBlocks() {
		TilePos pos = new TilePos(0, 0, 0);
		// The world holds stone with data 2 here, yet the container still reports air, data 0 and
		// no tile entity.
		world.setBlockTypeData(pos, Blocks.STONE, 2);
		assertSame(Blocks.AIR, container.getBlockType(pos));
		assertEquals(0, container.getBlockData(pos));
		assertNull(container.getTileEntity(pos));
	}

	@Test
	void dataOrTileEntityOnAnUntouchedPositionCopiesTheWorldBlock() {
		TilePos a = new TilePos(0, 0, 0);
		TilePos b = new TilePos(5, 0, 0);
		world.setBlockTypeData(a, Blocks.STONE, 2);
		world.setBlockTypeData(b, Blocks.DIRT, 7);
		// Setting only data at an untouched position first copies the world's block type. Setting
		// a tile entity at b copies both the type and data 7.
		container.setBlockData(a, 9);
		assertSame(Blocks.STONE, container.getBlockType(a));
		assertEquals(9, container.getBlockData(a));

		TileEntity tileEntity = new TileEntity();
		container.setTileEntity(b, tileEntity);
		assertSame(Blocks.DIRT, container.getBlockType(b));
		assertEquals(7, container.getBlockData(b));
		assertSame(tileEntity, container.getTileEntity(b));
	}

	@Test
	void storesAFreshKeySoTheCallersPositionCanMove() {
		TilePos pos = new TilePos(1, 1, 1);
		container.setBlockType(pos, Blocks.STONE);
		// Moving the caller's TilePos after the write must not move the entry. The old coordinates
		// still hold stone and the new ones read air.
		pos.set(2, 2, 2);
		assertSame(Blocks.STONE, container.getBlockType(new TilePos(1, 1, 1)));
		assertSame(Blocks.AIR, container.getBlockType(pos));
	}

	@Test
	void lightAndClimateComeFromTheWorldUnlessAReferenceEntityIsSet() {
		TilePos pos = new TilePos(0, 10, 0);
		// Stone at y 20 sits above pos, and the BLOCK light layer there is set to 15. The
		// container's brightness and lightmap must equal the world's, with temperature 1.5 and the
		// biome taken from column (0, 0).
		world.setBlockType(new TilePos(0, 20, 0), Blocks.STONE);
		world.setLightValue(LightLayer.BLOCK, pos, 15);
		Biome desert = new Biome("biome.desert", 1.5, 0.0);
		world.setBiome(0, 0, desert);
		assertEquals(world.getBrightness(pos, 0), container.getBrightness(pos, 0));
		assertEquals(world.getLightmapCoord(pos, 0), container.getLightmapCoord(pos, 0));
		assertEquals(1.5, container.getBlockTemperature(pos));
		assertSame(desert, container.getBlockBiome(pos));
		assertSame(world.getSeasonManager().getCurrentSeason(), container.getSeasonManager().getCurrentSeason());

		Entity entity = new Entity(world);
		entity.setPos(0, 30, 0);
		container.setLightReferenceEntity(entity);
		// With a reference entity at y 30, above the stone, brightness and lightmap come from the
		// entity at partialTick 0.5 instead of from pos. They therefore exceed the world's
		// brightness at y 5 beneath the stone.
		container.partialTick = 0.5F;
		assertEquals(entity.getBrightness(0.5F), container.getBrightness(pos, 0));
		assertEquals(entity.getLightmap(0.5F), container.getLightmapCoord(pos, 0));
		assertTrue(container.getBrightness(pos, 0) > world.getBrightness(new TilePos(0, 5, 0), 0));
	}

	@Test
	void normalCubeCheckAsksTheBlockWithTheContainer() {
		WorldSource[] asked = new WorldSource[1];
		Block<BlockLogic> block = new Block<>("probe", 900, Materials.STONE, 1.0F, new BlockLogic()) {
			@Override
			public boolean renderAsNormalBlockOnCondition(WorldSource source, TilePosc pos) {
				asked[0] = source;
				return true;
			}
		};
		TilePos pos = new TilePos(0, 0, 0);
		// The probe block records the source it was asked with, and the container must pass
		// itself, not the world.
		container.setBlockType(pos, block);
		assertTrue(container.isBlockNormalCube(pos));
		assertSame(container, asked[0]);
	}
}
