/* Stand-in for the host game's TextureAtlas, not its code. */
package net.minecraft.client.render.texture.stitcher;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.render.texture.Texture;

public class TextureAtlas {
	public final Map<String, Texture> layerTextureMap = new HashMap<>();
	private final Texture texture = new Texture();

	public TextureAtlas() {
		layerTextureMap.put("emissive", new Texture());
	}

	/** Uploads blank atlas layers on first use, then binds the base layer. */
	public void bind() {
		if (!texture.isGenerated()) {
			texture.generate();
			texture.setupTexture(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB));
			Texture emissive = layerTextureMap.get("emissive");
			emissive.generate();
			emissive.setupTexture(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB));
		}
		texture.bind();
	}
}
