/* Stand-in for the host game's CameraUtil, not its code. */
package net.minecraft.client.render.camera;

import net.minecraft.core.block.material.Material;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;

public class CameraUtil {
	/** Whether the block holding the camera is of that material. */
	public static boolean isUnderLiquid(ICamera camera, World world, Material material, float partialTick) {
		return world.getBlockMaterial(new TilePos(camera.getX(partialTick), camera.getY(partialTick), camera.getZ(partialTick))) == material;
	}
}
