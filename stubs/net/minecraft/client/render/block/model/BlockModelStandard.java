/* Stand-in for the host game's BlockModelStandard, not its code. */
package net.minecraft.client.render.block.model;

import java.util.Arrays;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;
import org.joml.primitives.AABBdc;

public class BlockModelStandard<T extends BlockLogic> extends BlockModel<T> {
	/** Texture of each side, by Side order. */
	protected final IconCoordinate[] textures = new IconCoordinate[6];
	public int renderLayer;

	public BlockModelStandard(Block<T> block) {
		super(block);
	}

	public BlockModelStandard<T> setAllTextures(String name) {
		return setAllTextures(TextureRegistry.getTexture(name));
	}

	public BlockModelStandard<T> setAllTextures(IconCoordinate icon) {
		Arrays.fill(textures, icon);
		return this;
	}

	public BlockModelStandard<T> setTex(String name, Side... sides) {
		for (Side side : sides) textures[side.ordinal()] = TextureRegistry.getTexture(name);
		return this;
	}

	public BlockModelStandard<T> onRenderLayer(int layer) {
		this.renderLayer = layer;
		return this;
	}

	public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
		return textures[side.ordinal()];
	}

	/** A side shows unless the block at the neighbour position is an opaque cube. */
	public boolean shouldSideBeRendered(WorldSource world, AABBdc bounds, TilePosc neighbour, Side side) {
		return !world.isBlockOpaqueCube(neighbour);
	}

	@Override
	public IconCoordinate getOverlayTexture(int data) {
		return getBlockTextureFromSideAndMetadata(Side.NORTH, data);
	}

	@Override
	public boolean render(TessellatorGeneral tessellator, WorldSource world, TilePosc pos) {
		return renderBlocks.renderStandardBlock(tessellator, world, this, block.getBoundsFromState(world, pos), pos, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public void renderStandalone(TessellatorGeneral tessellator, int data, int lightmapCoord) {
		renderBlocks.renderStandalone(tessellator, this, data);
	}
}
