/* Stand-in for the host game's CompareFunc, not its code. */
package net.minecraft.client.render.renderer;

public enum CompareFunc {
	LESS, LESS_EQUAL
}
