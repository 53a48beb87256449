/* Stand-in for the host game's WorldClient, not its code. */
package net.minecraft.client.world;

import net.minecraft.client.render.camera.ICamera;
import net.minecraft.core.world.World;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public class WorldClient extends World {
	/** The empty world guidebook previews are built in. */
	public static WorldClient EMPTY_WORLD = new WorldClient();
	public final Vector3f skyColor = new Vector3f(0.5F, 0.7F, 1.0F);
	public final Vector3f fogColor = new Vector3f(0.7F, 0.8F, 1.0F);

	public Vector3fc getSkyColor(ICamera camera, float partialTick) {
		return skyColor;
	}

	public Vector3fc getFogColor(ICamera camera, float partialTick) {
		return fogColor;
	}
}
