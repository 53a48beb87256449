/* Stand-in for the host game's SaveFormatDirectory, not its code. */
package net.minecraft.core.world.save;

import java.io.File;

public class SaveFormatDirectory implements ISaveFormat {
	public final File savesDir;

	public SaveFormatDirectory(File savesDir) {
		this.savesDir = savesDir;
	}

	@Override
	public File getLevelData(String folderName) {
		File folder = new File(savesDir, folderName);
		return folder.isDirectory() ? folder : null;
	}
}
