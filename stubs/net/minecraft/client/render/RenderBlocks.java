/* Stand-in for the host game's RenderBlocks, not its code. */
package net.minecraft.client.render;

import net.minecraft.client.render.block.model.BlockModel;
import net.minecraft.client.render.block.model.BlockModelStandard;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;
import org.joml.primitives.AABBdc;

public class RenderBlocks {
	public static final RenderBlocks instance = new RenderBlocks();
	/** Corners of each face of the unit cube, by Direction order: three digits a corner. */
	private static final String[] FACES = {"000010110100", "100110111101", "001101111011", "000001011010", "010011111110", "000100101001"};
	/** The foliage tint that blocks in inventories take. */
	private static final float[] INVENTORY_TINT = {0.48F, 0.74F, 0.31F};
	public boolean useInventoryTint = true;
	/** Off while a model renders without culling. */
	public boolean cull = true;

	/** Draws each side that the model shows, shaded by the light in front of it. */
	public boolean renderStandardBlock(TessellatorGeneral tessellator, WorldSource world, BlockModel<?> model, AABBdc bounds, TilePosc pos, float r, float g, float b) {
		BlockModelStandard<?> standard = (BlockModelStandard<?>) model;
		int data = world.getBlockData(pos);
		boolean drawn = false;
		TilePos neighbour = new TilePos();
		for (Side side : Side.values()) {
			pos.add(side.direction, neighbour);
			if (cull && !standard.shouldSideBeRendered(world, bounds, neighbour, side)) continue;
			float light = world.getBrightness(neighbour, 0);
			renderFace(tessellator, pos, side.direction, standard.getBlockTextureFromSideAndMetadata(side, data), r * light, g * light, b * light);
			drawn = true;
		}
		return drawn;
	}

	/** Draws every side at the origin, tinted when useInventoryTint is on. */
	public void renderStandalone(TessellatorGeneral tessellator, BlockModelStandard<?> model, int data) {
		float[] c = useInventoryTint ? INVENTORY_TINT : new float[]{1.0F, 1.0F, 1.0F};
		for (Side side : Side.values()) {
			renderFace(tessellator, new TilePos(), side.direction, model.getBlockTextureFromSideAndMetadata(side, data), c[0], c[1], c[2]);
		}
	}

	public void renderFace(TessellatorGeneral tessellator, TilePosc pos, Direction direction, IconCoordinate icon, float r, float g, float b) {
		String corners = FACES[direction.ordinal()];
		tessellator.setColor4f(r, g, b, 1.0F);
		for (int i = 0; i < 4; i++) {
			double u = icon == null ? 0.0 : i == 1 || i == 2 ? icon.getIconUMax() : icon.getIconUMin();
			double v = icon == null ? 0.0 : i < 2 ? icon.getIconVMax() : icon.getIconVMin();
			tessellator.addVertexWithUV(pos.x() + corners.charAt(i * 3) - '0', pos.y() + corners.charAt(i * 3 + 1) - '0', pos.z() + corners.charAt(i * 3 + 2) - '0', u, v);
		}
	}
}
