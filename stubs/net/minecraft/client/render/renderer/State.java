/* Stand-in for the host game's State, not its code. */
package net.minecraft.client.render.renderer;

public enum State {
	BLEND, DEPTH_TEST, CULL_FACE
}
