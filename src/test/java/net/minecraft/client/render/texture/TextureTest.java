/*
 * Tests GL texture objects against a fresh client created before each test. It covers id
 * generation, binding, upload parameters, mipmap levels, sampling modes and alpha-weighted colour
 * blending. The parameter checks query whatever texture is currently bound, so they rely on
 * setupTexture leaving its texture bound. levelOne rebuilds the client to set the mipmap type,
 * uploads a 2×2 image and reads mipmap level 1 back as a single ARGB pixel.
 */
package net.minecraft.client.render.texture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import net.minecraft.client.TestClient;
import net.minecraft.client.option.enums.MipmapType;
import net.minecraft.client.render.texture.meta.TextureProperties;
import net.minecraft.client.util.helper.Buffer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL41;

class TextureTest {
	@BeforeEach
	void client() {
		TestClient.fresh();
	}

	private static BufferedImage image(int size, int argb) {
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) image.setRGB(x, y, argb);
		return image;
	}

	/** A texture whose "texture" metadata asks for blur, clamp and mipmaps. */
	private static Texture withMeta() {
		// This anonymous subclass answers only the texture key, and builds fresh properties on
		// each getMeta call.
		return new Texture() {
			@Override
			public boolean hasMeta(String key) {
				return key.equals("texture");
			}

			@Override
			@SuppressWarnings("unchecked")
			public <T> T getMeta(String key, Class<T> aClass) {
				TextureProperties properties = new TextureProperties();
				properties.blur = properties.clamp = properties.mipmap = true;
				return (T) properties;
			}
		};
	}

	@Test
	void generatesBindsUploadsAndDeletes() {
		Texture texture = new Texture();
		// bind fails before generate. generate succeeds once, and a second call keeps the same
		// non-zero id.
		assertFalse(texture.bind());
		assertTrue(texture.generate());
		int id = texture.id();
		assertNotEquals(0, id);
		assertFalse(texture.generate());
		assertEquals(id, texture.id());

		texture.setupTexture(image(8, 0xFFFF0000));
		assertEquals(8, texture.getWidth());
		assertEquals(8, texture.getHeight());
		// Without metadata the upload uses nearest filtering and repeat wrapping, and leaves the
		// texture bound.
		assertEquals(GL41.GL_NEAREST, GL41.glGetTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_MIN_FILTER));
		assertEquals(GL41.GL_REPEAT, GL41.glGetTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_WRAP_S));
		assertEquals(id, GL41.glGetInteger(GL41.GL_TEXTURE_BINDING_2D));

		assertTrue(texture.delete());
		// delete answers true only the first time, after which bind fails again.
		assertFalse(texture.delete());
		assertFalse(texture.bind());
	}

	@Test
	void metadataTurnsOnBlurClampAndMipmapsWithLevelsFromTheSettings() {
		TestClient.fresh().gameSettings.mipmapLevels.value = 4;
		Texture texture = withMeta();
		texture.generate();
		texture.setupTexture(image(16, 0xFF00FF00));
		assertEquals(GL41.GL_LINEAR, GL41.glGetTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_MAG_FILTER));
		assertEquals(GL41.GL_CLAMP_TO_EDGE, GL41.glGetTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_WRAP_T));
		// MAX_LEVEL follows the mipmapLevels setting, and 4 levels over a 16-pixel image give
		// widths 16, 8, 4, 2, 1.
		assertEquals(4, GL41.glGetTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_MAX_LEVEL));
		int[] sizes = new int[5];
		for (int level = 0; level <= 4; level++) sizes[level] = GL41.glGetTexLevelParameteri(GL41.GL_TEXTURE_2D, level, GL41.GL_TEXTURE_WIDTH);
		assertEquals("[16, 8, 4, 2, 1]", java.util.Arrays.toString(sizes));
		texture.delete();
		// Levels stop at one pixel: a 4x4 image keeps three.
		texture = withMeta();
		texture.generate();
		texture.setupTexture(image(4, 0xFF00FF00));
		assertEquals(2, GL41.glGetTexParameteri(GL41.GL_TEXTURE_2D, GL41.GL_TEXTURE_MAX_LEVEL));
		texture.delete();
	}

	/** Level 1 of the mipmaps of a 2x2 image, read back from GL as ARGB. */
	private static int levelOne(BufferedImage image, MipmapType type) {
		TestClient.fresh().gameSettings.mipmapType.value = type;
		Texture texture = new Texture();
		texture.generate();
		texture.setupTexture(image, false, false, true);
		Buffer.buffer.clear();
		GL41.glGetTexImage(GL41.GL_TEXTURE_2D, 1, GL41.GL_RGBA, GL41.GL_UNSIGNED_BYTE, Buffer.buffer);
		texture.delete();
		// The buffer holds the bytes as R, G, B, A. Masking each with 0xFF drops sign extension
		// before they are shifted into ARGB order.
		return (Buffer.buffer.get(3) & 0xFF) << 24 | (Buffer.buffer.get(0) & 0xFF) << 16 | (Buffer.buffer.get(1) & 0xFF) << 8 | Buffer.buffer.get(2) & 0xFF;
	}

	@Test
	void smoothSamplingAveragesWhileTopLeftPicksThePixel() {
		BufferedImage image = image(2, 0xFF0000FF);
		image.setRGB(0, 0, 0xFFFF0000);
		// The image has one red and three blue pixels. SMOOTH averages them to red 255 / 4 = 63
		// (0x3F) and blue 765 / 4 = 191 (0xBF). TOP_LEFT keeps the red pixel at (0, 0).
		assertEquals(0xFF3F00BF, levelOne(image, MipmapType.SMOOTH));
		assertEquals(0xFFFF0000, levelOne(image, MipmapType.TOP_LEFT));
	}

	@Test
	void transparentPixelsTakeTheColourOfAnOpaqueNeighbour() {
		BufferedImage image = image(2, 0);
		image.setRGB(1, 1, 0xFF00FF00);
		// Only (1, 1) is opaque green. The top-left pick stays fully transparent but takes the
		// green colour instead of black.
		assertEquals(0x0000FF00, levelOne(image, MipmapType.TOP_LEFT));
	}

	@Test
	void blendColorWeighsByAlphaAndHandlesTransparentPixels() {
		Texture texture = new Texture();
		// Blending 0xFFFF0000 with 0x550000FF gives alpha (255 + 85) / 2 = 170, red 255·255 / 340
		// ≈ 191 and blue 255·85 / 340 ≈ 63, so colour is weighted by each pixel's alpha.
		assertEquals(170 << 24 | 191 << 16 | 63, texture.blendColor(0xFFFF0000, 0x550000FF));
		assertEquals(50 << 24 | 0x102030, texture.blendColor(0x00FFFFFF, 0xC8102030));
		// Two fully transparent pixels give alpha 0 and the plain average 127 (0x7F) per channel.
		// A transparent pixel against an opaque one takes the opaque colour.
		assertEquals(0x007F7F7F, texture.blendColor(0x00FFFFFF, 0x00000000));
	}
}
