/* Stand-in for the host game's TextureManager, not its code. */
package net.minecraft.client.render;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import net.minecraft.client.render.texture.Texture;
import net.minecraft.client.render.texturepack.TexturePackList;

public class TextureManager {
	private final TexturePackList packList;
	private final Map<String, Texture> textures = new HashMap<>();
	/** Images asked for by URL, each fetched once in the background. */
	public final Map<String, Download> downloads = new ConcurrentHashMap<>();
	/** The texture bound last. */
	public Texture bound;

	public TextureManager(TexturePackList packList) {
		this.packList = packList;
	}

	/** Loads a PNG from the texture pack; a missing file gives a 2 by 2 placeholder. */
	public Texture loadTexture(String path) {
		return textures.computeIfAbsent(path, p -> {
			BufferedImage image = null;
			try (InputStream in = packList.getResourceAsStream(p)) {
				if (in != null) image = ImageIO.read(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return upload(image != null ? image : new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB));
		});
	}

	private static Texture upload(BufferedImage image) {
		Texture texture = new Texture();
		texture.generate();
		texture.setupTexture(image);
		return texture;
	}

	public void bindTexture(Texture texture) {
		if (texture.bind()) bound = texture;
	}

	/** Binds the image at url once fetched and answers true; until then binds the fallback, if any. */
	public boolean bindDownloadableTexture(String url, String fallback, PlayerSkinParser parser) {
		if (url != null) {
			Download download = downloads.computeIfAbsent(url, u -> new Download(u, parser));
			if (download.image != null) {
				if (download.texture == null) download.texture = upload(download.image);
				bindTexture(download.texture);
				return true;
			}
		}
		if (fallback != null) bindTexture(loadTexture(fallback));
		return false;
	}

	public static class Download {
		public final String url;
		public final PlayerSkinParser parser;
		public volatile BufferedImage image;
		public volatile boolean failed;
		Texture texture;

		Download(String url, PlayerSkinParser parser) {
			this.url = url;
			this.parser = parser;
			Thread thread = new Thread(this::fetch, "Texture download");
			thread.setDaemon(true);
			thread.start();
		}

		private void fetch() {
			try (InputStream in = new URL(url).openStream()) {
				BufferedImage read = ImageIO.read(in);
				image = read != null && parser != null ? parser.parse(read) : read;
				failed = read == null;
			} catch (IOException e) {
				failed = true;
			}
		}
	}
}
