/* Stand-in for the host game's ISaveFormat, not its code. */
package net.minecraft.core.world.save;

import java.io.File;

public interface ISaveFormat {
	/** The saved world's folder, or null when there is none of that name. */
	File getLevelData(String folderName);
}
