/* Stand-in for the host game's TileEntityRenderer, not its code. */
package net.minecraft.client.render.tileentity;

import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.core.block.entity.TileEntity;

public class TileEntityRenderer<T extends TileEntity> {
	public void doRender(TessellatorGeneral tessellator, T tileEntity, double x, double y, double z, float partialTick) {
	}
}
