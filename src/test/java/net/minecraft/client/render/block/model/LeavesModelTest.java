/*
 * Exercises leaf block models under the fast and fancy graphics flag and in retro worlds.
 * facesDrawn rebuilds the same neighbourhood in the shared world before each count. The number of
 * quads the tessellator receives then shows which sides were culled. The graphics flag is static,
 * so every test that switches it relies on fancyOff to reset it to fast afterwards, and later
 * tests start from the same state.
 */
package net.minecraft.client.render.block.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.TestClient;
import net.minecraft.client.render.block.model.generic.BlockModelGenericLeaves;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.weather.Weathers;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LeavesModelTest {
	private final World world = new World();
	private final TilePos pos = new TilePos(0, 10, 0);

	@AfterEach
	void fancyOff() {
		BlockModelGenericLeaves.setGraphicsLevel(false);
	}

	/** Leaves at pos with more leaves to the north and stone to the east; the rest is air. */
	private int facesDrawn(BlockModel<?> model) {
		world.setBlockType(pos, Blocks.LEAVES_OAK);
		world.setBlockType(new TilePos(0, 10, -1), Blocks.LEAVES_OAK);
		world.setBlockType(new TilePos(1, 10, 0), Blocks.STONE);
		TessellatorGeneral tessellator = new TessellatorGeneral();
		tessellator.startDrawingQuads();
		model.render(tessellator, world, pos);
		tessellator.draw();
		// Each quad is four vertices, so with leaves to the north, stone to the east and air
		// elsewhere, fast leaves cull both north and east and draw 4 faces. Fancy leaves cull only
		// east and draw 5.
		return tessellator.drawn.size() / 4;
	}

	@Test
	void genericLeavesSwapModelAndCullingWithTheGraphicsFlag() {
		TestClient.fresh();
		BlockModelGenericLeaves<?> leaves = (BlockModelGenericLeaves<?>) BlockModelDispatcher.getInstance().getDispatch(Blocks.LEAVES_OAK);

		BlockModelGenericLeaves.setGraphicsLevel(true);
		assertSame(TextureRegistry.getTexture("minecraft:block/leaves/oak_fancy"), leaves.getModelFromData(0).particleTexture);
		// In fancy mode the face toward the neighbouring leaves is kept, so cullSide answers false
		// for north.
		assertEquals(5, facesDrawn(leaves));
		assertFalse(leaves.cullSide(world, pos, Direction.NORTH));

		BlockModelGenericLeaves.setGraphicsLevel(false);
		// Fast mode must hand back the fast model object itself, with the fast particle texture.
		assertSame(leaves.fast, leaves.getModelFromData(0));
		assertSame(TextureRegistry.getTexture("minecraft:block/leaves/oak_fast"), leaves.getModelFromData(0).particleTexture);
		assertEquals(4, facesDrawn(leaves));
		assertTrue(leaves.cullSide(world, pos, Direction.NORTH));
		assertTrue(leaves.cullSide(world, pos, Direction.EAST));
		assertFalse(leaves.cullSide(world, pos, Direction.UP));
		// Up borders air and is drawn, and a null direction is not culled.
		assertFalse(leaves.cullSide(world, pos, null));
	}

	@Test
	void leavesPickFancyPlainOrRetroTextures() {
		TestClient.fresh();
		// The model built with the extra true argument switches to retro textures in a retro
		// world. The plain model built below without it keeps the normal oak texture there.
		BlockModelLeaves<?> leaves = new BlockModelLeaves<>(Blocks.LEAVES_OAK_RETRO, "minecraft:block/leaves/oak", true);
		leaves.onWorldChanged(world);
		assertSame(TextureRegistry.getTexture("minecraft:block/leaves/oak"), leaves.getBlockTextureFromSideAndMetadata(Side.TOP, 0));
		BlockModelGenericLeaves.setGraphicsLevel(true);
		assertSame(TextureRegistry.getTexture("minecraft:block/leaves/oak_fancy"), leaves.getBlockTextureFromSideAndMetadata(Side.TOP, 0));

		World retro = new World();
		// A WorldType built with true as its second argument is what makes this world retro for
		// the leaves.
		retro.worldType = new WorldType(Weathers.OVERWORLD_CLEAR, true);
		leaves.onWorldChanged(retro);
		assertSame(TextureRegistry.getTexture("minecraft:block/leaves/oak_retro_fancy"), leaves.getBlockTextureFromSideAndMetadata(Side.NORTH, 3));
		BlockModelGenericLeaves.setGraphicsLevel(false);
		assertSame(TextureRegistry.getTexture("minecraft:block/leaves/oak_retro"), leaves.getBlockTextureFromSideAndMetadata(Side.NORTH, 3));
		BlockModelLeaves<?> plain = new BlockModelLeaves<>(Blocks.LEAVES_OAK, "minecraft:block/leaves/oak");
		plain.onWorldChanged(retro);
		assertSame(TextureRegistry.getTexture("minecraft:block/leaves/oak"), plain.getBlockTextureFromSideAndMetadata(Side.NORTH, 3));
	}

	@Test
	void fastLeavesHideFacesAgainstThemselvesAndRetroDropsTheInventoryTint() {
		TestClient.fresh();
		BlockModelLeaves<?> leaves = new BlockModelLeaves<>(Blocks.LEAVES_OAK, "minecraft:block/leaves/oak", true);
		leaves.onWorldChanged(world);
		// This is the same scene as the generic leaves check, so the same counts of 4 faces in
		// fast mode and 5 in fancy mode apply.
		assertEquals(4, facesDrawn(leaves));
		BlockModelGenericLeaves.setGraphicsLevel(true);
		assertEquals(5, facesDrawn(leaves));

		World retro = new World();
		retro.worldType = new WorldType(Weathers.OVERWORLD_CLEAR, true);
		leaves.onWorldChanged(retro);
		TessellatorGeneral tessellator = new TessellatorGeneral();
		leaves.renderStandalone(tessellator, 0, 0);
		// Component 5 of the first standalone vertex is 1.0 in the retro world and drops below 1.0
		// once the normal world is restored.
		assertEquals(1.0, tessellator.vertices.get(0)[5]);
		assertTrue(leaves.renderBlocks.useInventoryTint);
		leaves.onWorldChanged(world);
		// Clearing the recorded vertices makes get(0) read the new draw instead of the one from
		// the retro world.
		tessellator.vertices.clear();
		leaves.renderStandalone(tessellator, 0, 0);
		assertTrue(tessellator.vertices.get(0)[5] < 1.0);
	}
}
