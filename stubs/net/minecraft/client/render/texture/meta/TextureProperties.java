/* Stand-in for the host game's TextureProperties, not its code. */
package net.minecraft.client.render.texture.meta;

public class TextureProperties {
	public boolean blur, clamp, mipmap;
}
