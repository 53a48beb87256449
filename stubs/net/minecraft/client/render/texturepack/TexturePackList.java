/* Stand-in for the host game's TexturePackList, not its code. */
package net.minecraft.client.render.texturepack;

import java.io.InputStream;

public class TexturePackList {
	/** Opens a file of the selected pack, which is the built-in one on the class path; null if absent. */
	public InputStream getResourceAsStream(String path) {
		return TexturePackList.class.getResourceAsStream(path);
	}
}
