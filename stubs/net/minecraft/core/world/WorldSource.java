/* Stand-in for the host game's WorldSource, not its code. */
package net.minecraft.core.world;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.pos.TilePosc;
import net.minecraft.core.world.season.SeasonManager;

public interface WorldSource {
	Block<?> getBlockType(TilePosc pos);

	boolean isBlockOpaqueCube(TilePosc pos);

	int getHeightBlocks();

	TileEntity getTileEntity(TilePosc pos);

	int getBlockData(TilePosc pos);

	float getBrightness(TilePosc pos, int lightEmission);

	int getLightmapCoord(TilePosc pos, int lightEmission);

	int getLightmapCoord(int skyLight, int blockLight);

	float getLightBrightness(TilePosc pos);

	Material getBlockMaterial(TilePosc pos);

	boolean isBlockNormalCube(TilePosc pos);

	double getBlockTemperature(TilePosc pos);

	double getBlockHumidity(TilePosc pos);

	double getBlockVariety(TilePosc pos);

	SeasonManager getSeasonManager();

	Biome getBlockBiome(TilePosc pos);

	int getSavedLightValue(LightLayer layer, TilePosc pos);

	boolean isRetro();
}
