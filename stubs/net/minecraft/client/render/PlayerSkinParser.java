/* Stand-in for the host game's PlayerSkinParser, not its code. */
package net.minecraft.client.render;

import java.awt.image.BufferedImage;

public class PlayerSkinParser {
	public static PlayerSkinParser instanceAlex = new PlayerSkinParser(true);
	public static PlayerSkinParser instanceSteve = new PlayerSkinParser(false);
	/** Slim skins have 3 pixel wide arms. */
	public final boolean slim;

	public PlayerSkinParser(boolean slim) {
		this.slim = slim;
	}

	/** Brings an old 64 by 32 skin to 64 by 64. */
	public BufferedImage parse(BufferedImage image) {
		if (image.getHeight() * 2 != image.getWidth()) return image;
		BufferedImage full = new BufferedImage(image.getWidth(), image.getWidth(), BufferedImage.TYPE_INT_ARGB);
		full.getGraphics().drawImage(image, 0, 0, null);
		return full;
	}
}
