/*
 * Checks the block model dispatcher against a fresh test client. Reload builds a model for each
 * listed block, and each of those models answers its own block. A world change reaches models that
 * were handed out before it. Registering a block twice throws, blocks with no model share one
 * empty model, and loading a data model by an unknown id falls back to the cache's missing model.
 */
package net.minecraft.client.render.block.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.TestClient;
import net.minecraft.client.render.block.model.generic.BlockModelGeneric;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.Test;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

class BlockModelDispatcherTest {
	@Test
	void everyListedBlockGetsItsOwnModelLoadedThroughThePackList() {
		TestClient.fresh();
		BlockModelDispatcher dispatcher = BlockModelDispatcher.getInstance();
		// reload must run before the lookups. The stone model's first face of its first model data
		// is expected to carry the registered stone texture.
		dispatcher.reload();
		BlockModel<?> stone = dispatcher.getDispatch(Blocks.STONE);
		assertSame(Blocks.STONE, stone.block);
		assertSame(TextureRegistry.getTexture("minecraft:block/stone"), ((BlockModelGeneric<?>) stone).getModelFromData(0).faces.get(0).texture());
		assertSame(Blocks.LEAVES_OAK, dispatcher.getDispatch(Blocks.LEAVES_OAK).block);
		int registered = 0;
		for (Block<?> block : Blocks.blocksList) {
			if (block != null && dispatcher.hasDispatch(block)) {
				assertSame(block, dispatcher.getDispatch(block).block);
				registered++;
			}
		}
		// Only non-null blocks with a dispatch are counted, and each must map back to itself. The
		// total is just a lower bound, so adding or dropping a few block models keeps this
		// passing.
		assertTrue(registered > 300);

		World world = new World();
		// The stone model fetched before the world change must see the new world, so
		// onWorldChanged updates the existing model object itself.
		dispatcher.onWorldChanged(world);
		assertSame(world, stone.world);
	}

	@Test
	void aSecondRegistrationThrowsAndUnregisteredBlocksGetTheEmptyModel() {
		TestClient.fresh();
		BlockModelDispatcher dispatcher = BlockModelDispatcher.getInstance();
		// STONE already has a model after the fresh client, so a second addDispatch for it must
		// throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> dispatcher.addDispatch(new BlockModelEmpty<>(Blocks.STONE)));
		// This block has no entry in the dispatch list, so both lookups must answer the same
		// shared modelEmpty instance.
		Block<BlockLogic> unlisted = new Block<>("unlisted", 901, Materials.STONE, 1.0F, new BlockLogic());
		assertInstanceOf(BlockModelEmpty.class, dispatcher.getDispatch(unlisted));
		assertSame(BlockModelDispatcher.modelEmpty, dispatcher.getDispatch(unlisted));
	}

	@Test
	void anUnknownIdGivesTheMissingModel() {
		TestClient.fresh();
		assertSame(BlockModelMojangData.Cache.getMissingModel(), BlockModelDispatcher.loadDataModel("minecraft:block/no_such_model"));
		assertEquals("minecraft:block/stone", BlockModelDispatcher.loadDataModel("minecraft:block/stone").textures.get("all"));
	}
}
