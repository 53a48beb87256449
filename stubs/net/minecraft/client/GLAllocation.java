/* Stand-in for the host game's GLAllocation, not its code. */
package net.minecraft.client;

import org.lwjgl.opengl.GL41;

public class GLAllocation {
	public static int generateTexture() {
		return GL41.glGenTextures();
	}

	public static void deleteTexture(int id) {
		GL41.glDeleteTextures(id);
	}
}
