/* Stand-in for the host game's Buffer, not its code. */
package net.minecraft.client.util.helper;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import org.lwjgl.BufferUtils;

public class Buffer {
	public static ByteBuffer buffer = BufferUtils.createByteBuffer(1024 * 1024 * 4);

	/** Fills the buffer with the image's pixels as R, G, B, A bytes, row by row. */
	public static void put(BufferedImage image) {
		buffer.clear();
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				int argb = image.getRGB(x, y);
				buffer.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
			}
		}
		buffer.flip();
	}
}
