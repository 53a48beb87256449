/*
 * Checks FogManager on the stone-floor test client with a first-person camera on the player: how
 * fog brightness steps toward the light at the camera, what setupFog writes into a FogState for
 * each pass and condition, and which clear colour updateFogColor leaves in GL. Each test builds
 * its own client and FogManager through field initialisers, and the colour is read back from GL's
 * clear value rather than from the manager. Any screen a test opens is cleared after it.
 */
package net.minecraft.client.render;

import static net.minecraft.client.render.WorldRendererTest.floor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.render.FogManager.FogState;
import net.minecraft.client.render.FogManager.FogState.Mode;
import net.minecraft.client.render.camera.EntityCameraFirstPerson;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.weather.Weathers;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL41;

class FogManagerTest {
	/** The camera's tile. */
	private static final TilePos EYES = new TilePos(0, 65, 0);
	private final Minecraft mc = floor();
	private final FogManager fog = new FogManager(mc);

	{
		// Runs after the field initialisers above, so mc already exists when the camera is made.
		mc.activeCamera = new EntityCameraFirstPerson(mc, mc.thePlayer);
	}

	@AfterEach
	void closeScreen() {
		mc.currentScreen = null;
	}

	/**
	 * Reads GL_COLOR_CLEAR_VALUE back as RGBA, the channel order the expected arrays use.
	 */
	private static float[] clearColour() {
		float[] colour = new float[4];
		GL41.glGetFloatv(GL41.GL_COLOR_CLEAR_VALUE, colour);
		return colour;
	}

	/**
	 * Start and end are compared to 1e-4, density to 1e-6.
	 */
	private static void assertFog(FogState state, Mode mode, float start, float end, float density) {
		assertEquals(mode, state.fogMode);
		assertEquals(start, state.fogStart, 1e-4);
		assertEquals(end, state.fogEnd, 1e-4);
		assertEquals(density, state.fogDensity, 1e-6);
	}

	@Test
	void brightnessStepsTowardTheCameraLightAndTheColourBecomesGlsClearColour() {
		mc.currentWorld.setLightValue(LightLayer.SKY, EYES, 0);
		// Light 0 is 0.05; render distance 8 of 32 pulls the target to 0.05 * 0.25 + 0.75.
		fog.updateBrightness();
		// The first step goes from 0 to a tenth of the 0.7625 target; the second adds a tenth of
		// the remaining 0.68625, giving 0.144875, and the previous value moves to
		// fogBrightnessOld.
		assertEquals(0.07625F, fog.fogBrightness, 1e-6);
		fog.updateBrightness();
		assertEquals(0.07625F, fog.fogBrightnessOld, 1e-6);
		assertEquals(0.144875F, fog.fogBrightness, 1e-6);

		// With a far distance of 128 the normal pass is linear from a quarter of it, 32, to 128.
		assertFog(fog.setupFog(FogManager.FOG_MODE_NORMAL, 128.0F, 1.0F, new FogState()), Mode.LINEAR, 32.0F, 128.0F, 1.0F);

		// At partial tick 0 the old brightness, 0.07625, scales every channel: red and green move
		// by toSky from 0.7 and 0.8 toward 0.5 and 0.7, blue stays 1 and alpha is 0.
		fog.updateFogColor(0.0F);
		float toSky = 1.0F - (float) Math.pow(32.0, -0.25);
		float[] expected = {(0.7F - 0.2F * toSky) * 0.07625F, (0.8F - 0.1F * toSky) * 0.07625F, 0.07625F, 0.0F};
		assertArrayEquals(expected, clearColour(), 1e-5F);
	}

	@Test
	void fogFollowsThePassWeatherDimensionPhotoModeSettingAndFluids() {
		FogState state = new FogState();
		fog.fogRed = 0.3F;
		// The sky pass starts at 0, ends at 0.8 of the far distance, 102.4, and takes its colour
		// from fogRed.
		assertFog(fog.setupFog(FogManager.FOG_MODE_SKY, 128.0F, 1.0F, state), Mode.LINEAR, 0.0F, 102.4F, 1.0F);
		assertEquals(0.3F, state.fogColor.x);
		// With far 1024 the end comes out at 512 and the start at a quarter of that, 128.
		assertFog(fog.setupFog(0, 1024.0F, 1.0F, state), Mode.LINEAR, 128.0F, 512.0F, 1.0F);
		mc.currentWorld.weatherManager.currentWeather = Weathers.OVERWORLD_FOG;
		// Fog weather gives 32 to 256 for the same far distance.
		assertFog(fog.setupFog(0, 1024.0F, 1.0F, state), Mode.LINEAR, 32.0F, 256.0F, 1.0F);
		mc.currentWorld.weatherManager.currentWeather = null;
		mc.currentWorld.dimension = Dimension.NETHER;
		// In the Nether the fog runs from 0 to the far distance.
		assertFog(fog.setupFog(0, 128.0F, 1.0F, state), Mode.LINEAR, 0.0F, 128.0F, 1.0F);
		mc.currentWorld.dimension = Dimension.OVERWORLD;
		ScreenPhotoMode photo = new ScreenPhotoMode();
		// Photo-mode fog 0.75 sets the end to 0.75 of 1024, 768, and the start is again a quarter,
		// 192.
		photo.fog = 0.75F;
		mc.currentScreen = photo;
		assertFog(fog.setupFog(0, 1024.0F, 1.0F, state), Mode.LINEAR, 192.0F, 768.0F, 1.0F);
		mc.currentScreen = null;

		// With the fog setting off the normal pass turns to EXP with density 0, while the sky pass
		// keeps its linear fog.
		mc.gameSettings.fog.value = false;
		assertFog(fog.setupFog(0, 128.0F, 1.0F, state), Mode.EXP, 128.0F, 512.0F, 0.0F);
		assertFog(fog.setupFog(FogManager.FOG_MODE_SKY, 128.0F, 1.0F, state), Mode.LINEAR, 0.0F, 102.4F, 1.0F);
		// Fluid at the eye tile gives EXP fog even with the setting off: density 0.1 in water, 2.0
		// in lava.
		mc.currentWorld.setBlockType(EYES, Blocks.FLUID_WATER_STILL);
		assertEquals(0.1F, fog.setupFog(0, 128.0F, 1.0F, state).fogDensity);
		assertEquals(Mode.EXP, state.fogMode);
		mc.currentWorld.setBlockType(EYES, Blocks.FLUID_LAVA_STILL);
		assertEquals(2.0F, fog.setupFog(0, 128.0F, 1.0F, state).fogDensity);
	}

	@Test
	void colourTakesTheWeatherTintFluidColoursBrightnessAndTheModelViewerColour() {
		// Equal old and new brightness make the partial tick irrelevant.
		fog.fogBrightness = fog.fogBrightnessOld = 0.5F;
		fog.updateFogColor(1.0F);
		float[] clear = clearColour();
		// Fog weather scales each channel of the plain colour by 0.8.
		mc.currentWorld.weatherManager.currentWeather = Weathers.OVERWORLD_FOG;
		fog.updateFogColor(1.0F);
		assertArrayEquals(new float[]{clear[0] * 0.8F, clear[1] * 0.8F, clear[2] * 0.8F, 0.0F}, clearColour(), 1e-5F);

		// Water at the eyes replaces the colour with a fixed dark blue, with the weather still
		// set.
		mc.currentWorld.setBlockType(EYES, Blocks.FLUID_WATER_STILL);
		fog.updateFogColor(1.0F);
		assertArrayEquals(new float[]{0.01F, 0.01F, 0.1F, 0.0F}, clearColour(), 1e-6F);
		// With biome water on, the colour is the water colorizer's value at (0.7, 0.5), each 8-bit
		// channel divided by 1020, that is scaled to 0 to 1 and quartered.
		mc.gameSettings.biomeWater.value = true;
		fog.updateFogColor(1.0F);
		int water = Colorizers.water.getColor(0.7, 0.5);
		float[] expected = {(water >> 16 & 255) / 1020.0F, (water >> 8 & 255) / 1020.0F, (water & 255) / 1020.0F, 0.0F};
		assertArrayEquals(expected, clearColour(), 1e-6F);
		// Lava at the eyes gives its own fixed colour.
		mc.currentWorld.setBlockType(EYES, Blocks.FLUID_LAVA_STILL);
		fog.updateFogColor(1.0F);
		assertArrayEquals(new float[]{0.3F, 0.05F, 0.0F, 0.0F}, clearColour(), 1e-6F);

		// The model viewer's grey wins even with lava at the eyes.
		mc.currentScreen = new ScreenModelViewer();
		fog.updateFogColor(1.0F);
		assertArrayEquals(new float[]{0.2F, 0.2F, 0.2F, 0.0F}, clearColour(), 1e-6F);
	}
}
