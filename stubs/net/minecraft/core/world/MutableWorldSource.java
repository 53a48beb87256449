/* Stand-in for the host game's MutableWorldSource, not its code. */
package net.minecraft.core.world;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.world.pos.TilePosc;

public interface MutableWorldSource extends WorldSource {
	boolean setBlockType(TilePosc pos, Block<?> block);

	boolean setBlockData(TilePosc pos, int data);

	boolean setBlockTypeData(TilePosc pos, Block<?> block, int data);

	void setLightValue(LightLayer layer, TilePosc pos, int value);

	void setTileEntity(TilePosc pos, TileEntity tileEntity);

	void removeTileEntity(TilePosc pos);
}
