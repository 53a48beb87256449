/*
 * Wraps one OpenGL 2D texture object whose id is 0 until generate allocates it and again after
 * delete frees it, and bind, setupTexture and the size getters act on whatever is bound to
 * GL_TEXTURE_2D. setupTexture takes blur, clamp and mipmap flags from "texture" metadata, sets
 * filtering and wrapping, and uploads the image through the shared Buffer. With mipmapping on,
 * generateMipmaps fills fully transparent pixels with nearby colors and then uploads halved
 * levels, reusing the same ByteBuffer. generate must come before setupTexture, because bind does
 * nothing while the id is 0.
 */
package net.minecraft.client.render.texture;

import com.mojang.logging.LogUtils;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import net.minecraft.client.GLAllocation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.option.enums.MipmapType;
import net.minecraft.client.render.texture.meta.TextureProperties;
import net.minecraft.client.util.helper.Buffer;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.opengl.GL41;
import org.slf4j.Logger;

public class Texture {
	/**
	 * The Logger instance for the Texture class, marked as private, static, and final.
	 */
	private static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * When set, every MIP map level is uploaded to level 0 instead of its own level.
	 */
	public static boolean debugMipmap = false;

	/**
	 * Whether fully transparent pixels are filled with a nearby opaque color before
	 * generating MIP maps, to avoid dark fringes in the rendering.
	 */
	protected static final boolean fixArtifacts = true;
	/**
	 * The identifier of the texture object.
	 */
	protected int id;

	/**
	 * Hook for subclasses to perform initialization; does nothing by default.
	 */
	public void init() {

	}

	/**
	 * This is useful for extension, if this texture has metadata.
	 * The method to check if metadata exists.
	 *
	 * @return True if metadata exists, false otherwise.
	 */
	public boolean hasMeta(String key) {
		// Returns false in this class, so setupTexture uses nearest filtering, repeat wrapping and
		// no mipmaps unless a subclass overrides this.
		return false;
	}

	/**
	 * This method should be overridden if this texture has metadata
	 * @param key	The key to retrieve the metadata.
	 * @return	The metadata associated with the key, or null if not found.
	 */
	public @Nullable <T> T getMeta(String key, Class<T> aClass) {
		return null;
	}

	/**
	 * This method should be overridden if this texture has metadata.
	 * @param metaDefault If metadata isn't found, the default will be returned.
	 */
	public <T> T getOrDefaultMeta(String key, T metaDefault, Class<T> aClass) {
		return metaDefault;
	}
	
	
	/**
	 * Generate and create the texture.
	 * Attempts to generate the texture.
	 * @return `true` if the texture was successfully generated, `false` otherwise.
	 */
	public boolean generate() {
		// A repeated call keeps the existing id and returns false instead of allocating a second
		// object.
		if (this.isGenerated()) return false;
		this.id = GLAllocation.generateTexture();
		// An id of 0 after allocation is treated as failure, because 0 is also the "not generated"
		// marker.
		if (!this.isGenerated()) throw new RuntimeException("Texture not created!");
		return true;
	}

	/**
	 * Deletes the texture and its resources.
	 * @return Whether the texture has been freed or not.
	 */
	public boolean delete() {
		if (!isGenerated()) return false;
		GLAllocation.deleteTexture(id);
		// Resetting to 0 makes a second delete return false and makes bind refuse the freed id.
		this.id = 0;
		return true;
	}

	/**
	 * Binds this texture.
	 * @return True if bound successfully.
	 */
	public boolean bind() {
		if (!isGenerated()) return false;
		GL41.glBindTexture(GL41.GL_TEXTURE_2D, id);
		return true;
	}

	/**
	 * Set texture to 0 to unbind it.
	 */
	public void unbind() {
		// Clears whatever texture is bound to GL_TEXTURE_2D, not only this one.
		GL41.glBindTexture(GL41.GL_TEXTURE_2D, 0);
	}

	/**
	 * Checks if the texture has been generated.
	 * @return `true` if the texture has been generated, `false` otherwise.
	 */
	public boolean isGenerated() {
		return id != 0;
	}

	/**
	 * Reads level 0 of the currently bound texture, so this texture must be bound for the result
	 * to describe it.
	 */
	public int getWidth() {
		return GL41.glGetTexLevelParameteri(GL41.GL_TEXTURE_2D, 0, GL41.GL_TEXTURE_WIDTH);
	}
	
	public int getHeight() {
		return GL41.glGetTexLevelParameteri(GL41.GL_TEXTURE_2D, 0, GL41.GL_TEXTURE_HEIGHT);
	}
	
	/**
	 * A convenience method that returns the id of the texture object.
	 * @return The id of the texture object.
	 */
	public int id() {
		return this.id;
	}

	/**
	 * Sets up the texture based on the provided image.
	 * Defaults to using any metadata, otherwise uses defaults.
	 * @param image The buffered image to be used as the texture.
	 */
	public void setupTexture(BufferedImage image) {
		boolean blurTexture = false;
		boolean clampTexture = false;
		boolean mipmap = false;

		// getMeta is called only after hasMeta confirms the key, and the three flags keep their
		// false defaults otherwise.
		if(hasMeta("texture")) {
			TextureProperties properties = getMeta("texture", TextureProperties.class);

			blurTexture = properties.blur;
			clampTexture = properties.clamp;
			mipmap = properties.mipmap;
		}

		setupTexture(image, blurTexture, clampTexture, mipmap);
	}

	/**
	 * Setup the texture
	 */
	public void setupTexture(BufferedImage img, boolean blurTexture, boolean clampTexture, boolean mipmap) {
		// Every parameter and upload below applies to the bound texture, so this must run first.
		bind();

		if (blurTexture) {
			GL41.glTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_MIN_FILTER, GL41.GL_LINEAR);
			GL41.glTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_MAG_FILTER, GL41.GL_LINEAR);
		} else {
			GL41.glTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_MIN_FILTER, GL41.GL_NEAREST);
			GL41.glTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_MAG_FILTER, GL41.GL_NEAREST);
		}

		if (clampTexture) {
			GL41.glTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_WRAP_S, GL41.GL_CLAMP_TO_EDGE);
			GL41.glTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_WRAP_T, GL41.GL_CLAMP_TO_EDGE);
		} else {
			GL41.glTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_WRAP_S, GL41.GL_REPEAT);
			GL41.glTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_WRAP_T, GL41.GL_REPEAT);
		}

		int w = img.getWidth();
		int h = img.getHeight();
		// Buffer.buffer carries the level 0 upload and is then reused by generateMipmaps as
		// scratch space for every level.
		Buffer.put(img);
		GL41.glTexImage2D(GL41.GL_TEXTURE_2D, 0, GL41.GL_RGBA, w, h, 0, GL41.GL_RGBA, GL41.GL_UNSIGNED_BYTE, Buffer.buffer);
		
		if (mipmap) {
			Minecraft mc = Minecraft.getMinecraft();
			// The level count and the smooth or top-left choice come from the game settings, not
			// from the texture metadata.
			int levels = mc.gameSettings.mipmapLevels.value.intValue();
			boolean smooth = mc.gameSettings.mipmapType.value == MipmapType.SMOOTH;

			generateMipmaps(Buffer.buffer, img, levels, smooth);
		}
	}
	
	/**
	 * Generate MIP Mapping for the current image. Levels corresponds to the maximum number of MIP maps to generate. Smooth corresponds to whether to blend the colors of 4 pixels together
	 * or pick the top-left pixel of the 4 pixels
	 */
	protected void generateMipmaps(ByteBuffer buffer, BufferedImage image, int levels, boolean smooth) {
		LOGGER.info("Generating Mipmaps...");

		/* Stores the number of pixels per row/column of the base image */
		int width = image.getWidth();
		int height = image.getHeight();

		/* Fill the previous-data array with the contents of the image provided */
		int[] data = new int[width * height];
		int[] newData = null;
		for(int x = 0; x < width; x++) {
			for(int y = 0; y < height; y++) {
				// data holds ARGB ints from getRGB in row-major order, so pixel (x, y) sits at
				// width * y + x.
				data[width * y + x] = image.getRGB(x, y);
			}
		}

		if (fixArtifacts) {
			// Works from the largest tiles down, for example level 2 uses 4x4 tiles and then level
			// 1 uses 2x2 tiles. Filled pixels keep alpha 0, so a finer pass overwrites them again
			// and the nearest opaque color wins.
			for (int level = levels; level > 0; level--) {
				int lod = (int) Math.pow(2, level);

				// Integer division skips leftover columns or rows, so with width 10 and lod 4 the
				// last two columns are never filled.
				int tilesX = width / lod;
				int tilesY = height / lod;

				for (int x = 0; x < tilesX; x++) {
					for (int y = 0; y < tilesY; y++) {
						Integer nonTransparentColor = null;

						/* Loop through each pixel within the tile to find the first non-transparent color */
						for (int i = 0; i < lod; i++) {
							for (int j = 0; j < lod; j++) {
								int x0 = x * lod + i;
								int y0 = y * lod + j;

								/* Get the current pixel */
								int color = data[width * y0 + x0];

								/* If non-transparent, set the unmodified non-transparent color */
								if ((color >> 24 & 0xff) > 0) {
									nonTransparentColor = color;
									break;
								}
							}

							if (nonTransparentColor != null) {
								break;
							}
						}

						/* If we found a non-transparent color in the tile, then fill the tile in with the color */
						if (nonTransparentColor != null) {
							// Clearing alpha changes only the RGB of transparent pixels; that RGB
							// matters later when blendColor averages two fully transparent pixels.
							nonTransparentColor &= 0x00ffffff;

							/* Fill in any fully transparent pixels to the color we found */
							for (int i = 0; i < lod; i++) {
								for (int j = 0; j < lod; j++) {
									int x0 = x * lod + i;
									int y0 = y * lod + j;

									int color = data[width * y0 + x0];
									if ((color >> 24 & 0xff) == 0) {
										data[width * y0 + x0] = nonTransparentColor;
									}
								}
							}
						}
					}
				}
			}
		}

		/* Used for calculating correct offsets into the previous level's image data */
		int previousWidth = width;

		/* Width & Height dimensions of the new image data that is generated (halved each level) */
		int newWidth = width;
		int newHeight = height;

		/* For each MIP map level up to and including the base texture */
		for(int level = 0; level <= levels && newWidth > 0 && newHeight > 0; level++) {

			// Level 0 copies the filled base image and re-uploads it over the level 0 data sent by
			// setupTexture.
			newData = new int[newWidth * newHeight];

			for(int y = 0; y < newHeight; y ++) {
				for(int x = 0; x < newWidth; x++) {

					int color;

					/* Attempt to fetch the first LOD (base image layer) data if level is zero */
					if(level == 0) {
						color = data[width * y + x];
					} else {
						/* Calculate the index into the data array from the last mipmap bitmap */
						int x1 = x << 1;
						// (x1, y1) is the top-left of the 2x2 block in the previous level; with an
						// odd previous width such as 5, newWidth is 2 and column 4 is never read.
						int y1 = y << 1;

						if(smooth) {
							int color0 = data[previousWidth * y1 + x1]; /* Top Left */
							int color1 = data[previousWidth * y1 + (x1 + 1)]; /* Top Right */
							int color2 = data[previousWidth * (y1 + 1) + x1]; /* Bottom Left */
							int color3 = data[previousWidth * (y1 + 1) + (x1 + 1)]; /* Bottom Right */

							/* Blend the color */
							color = blendColor(blendColor(color0, color1), blendColor(color2, color3));
						} else {
							/* If we are not trying to make it smooth fetch the top-left pixel */
							color = data[previousWidth * y1 + x1];
						}
					}

					newData[y * newWidth + x] = color;

				}
			}

			/* Note the texture is already bound from the bind call in setupTexture */
			buffer.position(0).limit(buffer.capacity());
			for(int i = 0; i < newData.length; i++) {
				int color = newData[i];

				// Reorders the ARGB int into R, G, B, A bytes to match GL_RGBA with
				// GL_UNSIGNED_BYTE.
				buffer.put((byte) (color >> 16 & 0xff)); /* Red */
				buffer.put((byte) ((color >> 8) & 0xff)); /* Green */
				buffer.put((byte) ((color) & 0xff)); /* Blue */
				buffer.put((byte) ((color >> 24) & 0xff)); /* Alpha */
			}
			// After this, position is 0 and limit equals the newWidth * newHeight * 4 bytes just
			// written, which glTexImage2D then reads.
			buffer.limit(buffer.position()).flip();

			// With debugMipmap each level overwrites level 0, so the last and smallest level is
			// the one that stays visible.
			GL41.glTexImage2D(GL41.GL_TEXTURE_2D, (debugMipmap ? 0 : level), GL41.GL_RGBA, newWidth, newHeight, 0, GL41.GL_RGBA, GL41.GL_UNSIGNED_BYTE, buffer);

			if(!debugMipmap) {
				/* Set the GL_TEXTURE_MAX_LEVEL to the current level. This is an integer that represents which level of LOD is this image at. */
				GL41.glTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_MAX_LEVEL, level);
				GL41.glTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_MIN_FILTER, GL41.GL_NEAREST_MIPMAP_LINEAR);
			}

			/* Update data to contain the new newData (basically) */
			data = newData;

			/* Out with the old; In with the new... */
			previousWidth = newWidth;

			// For a 16x16 image with 4 levels, the sizes go 16, 8, 4, 2, 1.
			newWidth /= 2;
			newHeight /= 2;
		}
	}

	/**
	 * <p>Gets the mean of two colors.</p>
	 * <p>Override this method if you're doing weird coloring.</p>
	 *
	 * @param color0 The first color value.
	 * @param color1 The second color value.
	 * @return The mean of the two colors as an integer.
	 */
	protected int blendColor(int color0, int color1) {
		int alpha0 = (color0 >> 24 & 0xff);
		int alpha1 = (color1 >> 24 & 0xff);

		// The average uses the original alphas, before the zero handling below changes them.
		int alphaAvg = (alpha0 + alpha1) / 2;

		// With both pixels transparent, weights of 1 give a plain RGB mean, keep the divisor
		// nonzero and leave alphaAvg at 0.
		if (alpha0 == 0 && alpha1 == 0) {
			alpha0 = 1;
			alpha1 = 1;
		} else {
			// The transparent pixel takes the other's RGB and alphaAvg is halved again; alpha0 0
			// and alpha1 200 give (0 + 200) / 2 / 2 = 50.
			if (alpha0 == 0) {
				color0 = color1;
				alphaAvg /= 2;
			}

			if (alpha1 == 0) {
				color1 = color0;
				alphaAvg /= 2;
			}
		}
		
		int r0 = (color0 >> 16 & 0xff) * alpha0;
		int g0 = (color0 >> 8 & 0xff) * alpha0;
		int b0 = (color0 >> 0 & 0xff) * alpha0;

		int r1 = (color1 >> 16 & 0xff) * alpha1;
		int g1 = (color1 >> 8 & 0xff) * alpha1;
		int b1 = (color1 >> 0 & 0xff) * alpha1;

		// Channels are weighted by alpha, so opaque red (alpha 255) blended with pure blue at
		// alpha 85 gives r = 65025 / 340 = 191, b = 21675 / 340 = 63 and alpha 170.
		int rAvg = (r0 + r1) / (alpha0 + alpha1);
		int gAvg = (g0 + g1) / (alpha0 + alpha1);
		int bAvg = (b0 + b1) / (alpha0 + alpha1);
		
		// Repacks the averages into one ARGB int, the same layout the mipmap loop reads.
		return alphaAvg << 24 | rAvg << 16 | gAvg << 8 | bAvg << 0;
	}
}
