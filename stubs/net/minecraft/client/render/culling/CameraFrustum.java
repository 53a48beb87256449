/* Stand-in for the host game's CameraFrustum, not its code. */
package net.minecraft.client.render.culling;

import net.minecraft.client.render.renderer.GLRenderer;
import org.joml.Matrix4f;

public class CameraFrustum {
	public static final CameraFrustum instance = new CameraFrustum();
	/** View-projection matrix of the last recalculation. */
	public final Matrix4f viewProjection = new Matrix4f();

	public static void recalcFrustrum() {
		GLRenderer.projectionM4f().mul(GLRenderer.viewM4f(), instance.viewProjection);
	}
}
