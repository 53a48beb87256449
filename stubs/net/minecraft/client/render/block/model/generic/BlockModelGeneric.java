/* Stand-in for the host game's BlockModelGeneric, not its code. */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.client.render.block.model.BlockModel;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;
import org.useless.dragonfly.models.block.StaticBlockModel;

public class BlockModelGeneric<T extends BlockLogic> extends BlockModel<T> {
	public final BlockModelMojangData data;
	public boolean render3D = true;
	public boolean forceCullSelf;

	public BlockModelGeneric(Block<T> block, BlockModelMojangData data) {
		super(block);
		this.data = data;
	}

	public StaticBlockModel getModelFromData(int blockData) {
		return data.asModel();
	}

	/** Hides a face against an opaque cube, and against the same block when forceCullSelf is set. */
	public boolean cullSide(WorldSource world, TilePosc pos, Direction direction) {
		TilePos neighbour = pos.add(direction, new TilePos());
		return world.isBlockOpaqueCube(neighbour) || forceCullSelf && world.getBlockType(neighbour) == block;
	}

	public BlockModelGeneric<T> render3D(boolean render3D) {
		this.render3D = render3D;
		return this;
	}

	public BlockModelGeneric<T> forceCullSelf(boolean forceCullSelf) {
		this.forceCullSelf = forceCullSelf;
		return this;
	}

	@Override
	public IconCoordinate getOverlayTexture(int blockData) {
		return getModelFromData(blockData).particleTexture;
	}

	/** Draws each face of the model that its cull direction does not hide. */
	@Override
	public boolean render(TessellatorGeneral tessellator, WorldSource world, TilePosc pos) {
		boolean drawn = false;
		for (StaticBlockModel.Face face : getModelFromData(world.getBlockData(pos)).faces) {
			if (renderBlocks.cull && face.cullface() != null && cullSide(world, pos, face.cullface())) continue;
			float light = world.getBrightness(pos.add(face.direction(), new TilePos()), 0);
			renderBlocks.renderFace(tessellator, pos, face.direction(), face.texture(), light, light, light);
			drawn = true;
		}
		return drawn;
	}

	@Override
	public void renderStandalone(TessellatorGeneral tessellator, int blockData, int lightmapCoord) {
		for (StaticBlockModel.Face face : getModelFromData(blockData).faces) {
			renderBlocks.renderFace(tessellator, new TilePos(), face.direction(), face.texture(), 1.0F, 1.0F, 1.0F);
		}
	}
}
