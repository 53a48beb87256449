/*
 * Checks ItemRenderer on the stone-floor test client: how the equip height moves when the held
 * item changes, what renderItemInFirstPerson draws for an item, an empty hand or a carried block,
 * and what renderOverlays draws for fire, a block at the head and water. Output is read from
 * shared recorders: the tessellator's drawn vertices, whose field 3 is compared against icon U
 * bounds, and StaticEntityModel's names and matrices. The instance initialiser clears those static
 * recorders and the model matrix, since they outlive a single test.
 */
package net.minecraft.client.render;

import static net.minecraft.client.render.WorldRendererTest.floor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.motion.CarriedBlock;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.world.pos.TilePos;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL41;
import org.useless.dragonfly.models.entity.StaticEntityModel;

class ItemRendererTest {
	private final Minecraft mc = floor();
	private final PlayerLocal player = mc.thePlayer;
	private final ItemRenderer items = new ItemRenderer(mc);
	private final List<double[]> drawn = GLRenderer.getTessellator().drawn;

	{
		StaticEntityModel.rendered.clear();
		StaticEntityModel.renderedWith.clear();
		GLRenderer.modelM4f().identity();
	}

	/**
	 * Runs one updateEquippedItem per expected height and checks the height at partial tick 1
	 * after each.
	 */
	private void ticks(float... heights) {
		for (float height : heights) {
			items.updateEquippedItem();
			assertEquals(height, items.getEquippedProgress(1.0F), 1e-6);
		}
	}

	private static IconCoordinate overlay(Block<?> block) {
		return BlockModelDispatcher.getInstance().getDispatch(block).getOverlayTexture(0);
	}

	@Test
	void handLowersForANewItemSwapsItNearTheBottomAndDrawsItsModel() {
		// From 0 the hand rises 0.4 a tick until it stops at 1; a new item then lowers it by 0.4 a
		// tick.
		ticks(0.4F, 0.8F, 1.0F);
		player.inventory.setCurrentItem(new ItemStack(Items.AMMO_SNOWBALL, 1, 0));
		ticks(0.6F, 0.2F);
		// Partial tick 0.5 lies halfway between the last two heights, 0.6 and 0.2.
		assertEquals(0.4F, items.getEquippedProgress(0.5F), 1e-6);
		// At height 0.2 the old, empty hand is still the one drawn, so only the arms model shows.
		items.renderItemInFirstPerson(1.0F);
		assertEquals(List.of("arms"), StaticEntityModel.rendered);
		// The next tick bottoms out at 0 and takes the snowball, which then rises again.
		ticks(0.0F, 0.4F, 0.8F, 1.0F);
		drawn.clear();
		items.renderItemInFirstPerson(1.0F);
		// One quad of four vertices carries the snowball's item icon; the model list still holds
		// only the earlier arms entry.
		assertEquals(4, drawn.size());
		assertEquals(TextureRegistry.getTexture("minecraft:item/" + Items.AMMO_SNOWBALL.key).getIconUMax(), drawn.get(1)[3]);
		assertEquals(1, StaticEntityModel.rendered.size());
	}

	@Test
	void aSameIdStackIsAdoptedAtOnceAndAResetDropsTheHand() {
		// Starting at 0 with a new item, the first tick stays at 0 as the item is taken, then the
		// hand rises.
		player.inventory.setCurrentItem(new ItemStack(Items.AMMO_PEBBLE, 1, 0));
		ticks(0.0F, 0.4F, 0.8F, 1.0F);
		// A larger stack of the same item and third argument is taken at once, so the hand stays
		// at 1.
		player.inventory.setCurrentItem(new ItemStack(Items.AMMO_PEBBLE, 5, 0));
		ticks(1.0F);
		// Changing only the third argument counts as a new item and lowers the hand.
		player.inventory.setCurrentItem(new ItemStack(Items.AMMO_PEBBLE, 5, 1));
		ticks(0.6F);
		// resetEquippedProgress drops the hand to 0 at once; the next tick stays at 0 before it
		// climbs.
		items.resetEquippedProgress();
		assertEquals(0.0F, items.getEquippedProgress(1.0F));
		ticks(0.0F, 0.4F);
	}

	@Test
	void emptyHandDrawsThePlayersArmMirroredWhenLeftHandedOrElseTheCarriedBlock() {
		items.renderItemInFirstPerson(1.0F);
		player.leftHanded = true;
		items.renderItemInFirstPerson(1.0F);
		assertEquals(List.of("arms", "arms"), StaticEntityModel.rendered);
		// Left-handed drawing negates the arm's x translation and keeps y and z, mirroring it in
		// x.
		Matrix4f right = StaticEntityModel.renderedWith.get(0), left = StaticEntityModel.renderedWith.get(1);
		assertNotEquals(0.0F, right.m30());
		assertEquals(-right.m30(), left.m30(), 1e-5);
		assertEquals(right.m31(), left.m31(), 1e-5);
		assertEquals(right.m32(), left.m32(), 1e-5);

		// With a carried block the arms model is not drawn again but the block's geometry is, and
		// nothing is left on GLRenderer.frames or in the model matrix.
		player.setHeldObject(new CarriedBlock(Blocks.STONE.id(), 0, null));
		drawn.clear();
		items.renderItemInFirstPerson(1.0F);
		assertEquals(2, StaticEntityModel.rendered.size());
		assertFalse(drawn.isEmpty());
		assertTrue(GLRenderer.frames.isEmpty());
		assertEquals(new Matrix4f(), GLRenderer.modelM4f());
	}

	@Test
	void overlaysDrawFireTheBlockTheHeadIsInAndWater() {
		// Burning draws two quads of the fire texture and leaves depth testing enabled.
		player.remainingFireTicks = 20;
		items.renderOverlays(1.0F);
		assertEquals(8, drawn.size());
		assertEquals(TextureRegistry.getTexture("minecraft:block/fire").getIconUMax(), drawn.get(0)[3]);
		assertTrue(GLRenderer.enabled.contains(State.DEPTH_TEST));
		player.remainingFireTicks = 0;

		// A full block at the eye tile draws one quad with its overlay texture, tinted with red
		// 0.1 and alpha 0.5.
		mc.currentWorld.setBlockType(new TilePos(0, 65, 0), Blocks.GRANITE);
		drawn.clear();
		items.renderOverlays(1.0F);
		assertEquals(4, drawn.size());
		assertEquals(overlay(Blocks.GRANITE).getIconUMax(), drawn.get(0)[3]);
		assertEquals(0.1F, GLRenderer.color[0]);
		assertEquals(0.5F, GLRenderer.color[3]);
		// The player's own tile is no full block: the first full one among the tiles probed around it.
		player.setPos(0.1, 65.1, 0.1);
		mc.currentWorld.setBlockType(new TilePos(0, 65, 0), Blocks.GLASS);
		mc.currentWorld.setBlockType(new TilePos(-1, 64, -1), Blocks.MARBLE);
		drawn.clear();
		items.renderOverlays(1.0F);
		assertEquals(overlay(Blocks.MARBLE).getIconUMax(), drawn.get(0)[3]);
		// The probes reach the positive side of the player's tile too.
		player.setPos(0.9, 65.5, 0.5);
		mc.currentWorld.setBlockType(new TilePos(1, 65, 0), Blocks.GRANITE);
		drawn.clear();
		items.renderOverlays(1.0F);
		assertEquals(overlay(Blocks.GRANITE).getIconUMax(), drawn.get(0)[3]);

		// Water at the eyes draws one quad with the water texture bound at alpha 0.5; the expected
		// first U, 3.5, holds for the position and yaw set here.
		mc.currentWorld.setBlockType(new TilePos(0, 65, 0), Blocks.FLUID_WATER_STILL);
		player.setPos(0.5, 65.62, 0.5);
		player.yRot = 32.0F;
		drawn.clear();
		items.renderOverlays(1.0F);
		assertEquals(4, drawn.size());
		assertEquals(3.5, drawn.get(0)[3], 1e-6);
		assertEquals(mc.textureManager.loadTexture("/assets/minecraft/textures/misc/water.png").id(), GL41.glGetInteger(GL41.GL_TEXTURE_BINDING_2D));
		assertEquals(0.5F, GLRenderer.color[3]);
	}
}
