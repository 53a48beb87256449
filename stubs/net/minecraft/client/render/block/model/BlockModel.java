/* Stand-in for the host game's BlockModel, not its code. */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.RenderBlocks;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.world.World;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

public class BlockModel<T extends BlockLogic> {
	public final Block<T> block;
	public RenderBlocks renderBlocks = RenderBlocks.instance;
	/** The world given by the last onWorldChanged. */
	public World world;

	public BlockModel(Block<T> block) {
		this.block = block;
	}

	public void onWorldChanged(World world) {
		this.world = world;
	}

	public IconCoordinate getOverlayTexture(int data) {
		return null;
	}

	/** Renders with every side shown. */
	public boolean renderNoCulling(TessellatorGeneral tessellator, WorldSource world, TilePosc pos) {
		renderBlocks.cull = false;
		try {
			return render(tessellator, world, pos);
		} finally {
			renderBlocks.cull = true;
		}
	}

	public boolean render(TessellatorGeneral tessellator, WorldSource world, TilePosc pos) {
		return false;
	}

	public void renderStandalone(TessellatorGeneral tessellator, int data, int lightmapCoord) {
	}

	public boolean isRetro() {
		return world != null && world.isRetro();
	}
}
