/* Stand-in for the host game's BlendFactor, not its code. */
package net.minecraft.client.render.renderer;

public enum BlendFactor {
	SRC_ALPHA, ONE_MINUS_SRC_ALPHA
}
