/*
 * Checks WorldRenderer's tick and frame work: fov smoothing, camera and hand ticks, fog
 * brightness, rain particles and sounds, the order of sections in a full frame, turning the player
 * from mouse, keys and controller, frames with no world, and the rain and snow columns. It also
 * holds helpers the other render tests share: floor() builds the standard client, weather()
 * installs precipitation and fov() reads the fov back from a projection. Results come from shared
 * recorders such as Debug.sections, the tessellator's drawn vertices, the particle list and the
 * world's sounds.
 */
package net.minecraft.client.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.gui.hud.component.HudComponentMovable;
import net.minecraft.client.input.ControllerInput;
import net.minecraft.client.input.InputType;
import net.minecraft.client.render.camera.EntityCamera;
import net.minecraft.client.render.camera.EntityCameraFirstPerson;
import net.minecraft.client.render.particle.ParticleSmoke;
import net.minecraft.client.render.particle.ParticleWaterDrop;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.window.CursorShape;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.animal.MobCow;
import net.minecraft.core.util.debug.Debug;
import net.minecraft.core.util.helper.Time;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.weather.IPrecipitation.Type;
import net.minecraft.core.world.weather.WeatherPrecipitation;

import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL41;
import org.useless.dragonfly.models.entity.StaticEntityModel;

class WorldRendererTest {
	/** A fresh client; its player stands on a stone floor (y 63), eyes (y) 65.62 in tile y 65, looking along +z. */
	static Minecraft floor() {
		// Covers a 31 x 31 patch, x and z from -15 to 15, reusing one TilePos for every set.
		Minecraft mc = TestClient.fresh();
		TilePos pos = new TilePos();
		for (int x = -15; x <= 15; x++) for (int z = -15; z <= 15; z++) mc.currentWorld.setBlockType(pos.set(x, 63, z), Blocks.STONE);
		mc.thePlayer.setPos(0.5, 65.62, 0.5);
		return mc;
	}

	/**
	 * Builds precipitation of the given type with the rain sound and texture, installs it as the
	 * current weather and returns it so a test can also hand it to a biome.
	 */
	static WeatherPrecipitation weather(Minecraft mc, Type type) {
		WeatherPrecipitation weather = new WeatherPrecipitation("weather.rain", 0.5F, 0.3F, type, "/assets/minecraft/textures/environment/rain.png");
		mc.currentWorld.weatherManager.currentWeather = weather;
		return weather;
	}

	/**
	 * For a perspective matrix m11 is 1 / tan(fov / 2), so 2 * atan(1 / m11) gives back the
	 * vertical fov in degrees; 70 degrees means an m11 of about 1.428.
	 */
	static float fov(WorldRenderer renderer) {
		return (float) Math.toDegrees(2.0 * Math.atan(1.0 / renderer.getProjectionMatrix(new Matrix4f(), 1.0F).m11()));
	}

	/**
	 * Mouse, focus, controller, input type and Time.delta are static or client-wide, so they are
	 * put back for the next test.
	 */
	@AfterEach
	void releaseInput() {
		Minecraft mc = Minecraft.getMinecraft();
		mc.skipRenderWorld = mc.inGameHasFocus = Mouse.grabbed = false;
		mc.controllerInput = null;
		mc.inputType = InputType.MOUSE;
		Mouse.x = Mouse.y = 0;
		Time.delta = 0.0;
	}

	@Test
	void tickSmoothsFovTicksTheCameraStepsFogAndHandAndRains() {
		Minecraft mc = floor();
		weather(mc, Type.RAIN_LIKE);
		// The smoothed modifier starts at 1 and halves its gap to 1.3 each tick: 1.15, 1.225,
		// 1.2625, each multiplying the 70-degree fov.
		mc.thePlayer.fovModifier = 1.3F;
		WorldRenderer renderer = new WorldRenderer(mc);
		for (float modifier : new float[]{1.15F, 1.225F, 1.2625F}) {
			renderer.updateRenderer();
			assertEquals(70.0F * modifier, fov(renderer), 1e-3);
		}
		// Three ticks leave a first-person camera on the player with a tick count of 3.
		EntityCamera camera = (EntityCamera) mc.activeCamera;
		assertTrue(camera instanceof EntityCameraFirstPerson);
		assertSame(mc.thePlayer, camera.mob);
		assertEquals(3, camera.ticks);
		// Three tenth-steps from 0 toward 1 give 1 - 0.9^3 = 0.271, and the hand has risen 0.4,
		// 0.8, 1.
		assertEquals(0.271F, renderer.fogManager.fogBrightness, 1e-5);
		assertEquals(1.0F, renderer.itemRenderer.getEquippedProgress(1.0F));
		// 100 tries a tick at full intensity, all on the floor around the camera.
		assertEquals(300, mc.particleEngine.particles.size());
		// Every drop sits at 64.1, just above the top of the floor at y 63.
		for (Object particle : mc.particleEngine.particles) assertEquals(64.1, ((ParticleWaterDrop) particle).y, 1e-5);
		// A further tick plays the rain sound at volume 0.1.
		renderer.updateRenderer();
		World.Sound sound = mc.currentWorld.sounds.get(0);
		assertEquals("ambient.weather.rain", sound.name());
		assertEquals(0.1F, sound.volume(), 1e-6);

		// With fovModification off a new renderer ignores the 1.3 modifier and keeps 70.
		mc.gameSettings.fovModification.value = false;
		renderer = new WorldRenderer(mc);
		renderer.updateRenderer();
		assertEquals(70.0F, fov(renderer), 1e-3);
	}

	@Test
	void rainMakesSmokeOnLavaNothingWhereTheBiomeBlocksItAndHalvesWithoutFancyGraphics() {
		Minecraft mc = floor();
		WeatherPrecipitation rain = weather(mc, Type.RAIN_LIKE);
		// Without fancy graphics one tick spawns 25 particles.
		mc.gameSettings.fancyGraphics.value = 0;
		WorldRenderer renderer = new WorldRenderer(mc);
		renderer.updateRenderer();
		assertEquals(25, mc.particleEngine.particles.size());

		TilePos pos = new TilePos();
		// Over lava every particle becomes smoke, 25 a tick for four ticks, and no rain sound is
		// played.
		for (int x = -15; x <= 15; x++) for (int z = -15; z <= 15; z++) mc.currentWorld.setBlockType(pos.set(x, 63, z), Blocks.FLUID_LAVA_STILL);
		mc.particleEngine.particles.clear();
		for (int i = 0; i < 4; i++) renderer.updateRenderer();
		assertEquals(100, mc.particleEngine.particles.size());
		for (Object particle : mc.particleEngine.particles) assertTrue(particle instanceof ParticleSmoke);
		assertTrue(mc.currentWorld.sounds.isEmpty());

		// A biome built with the current rain, and a cold biome under snow, both spawn nothing.
		mc.particleEngine.particles.clear();
		mc.currentWorld.defaultBiome = new Biome("biome.dry", 1.0, 0.0, rain);
		renderer.updateRenderer();
		mc.currentWorld.defaultBiome = new Biome("biome.cold", 0.0, 0.5);
		weather(mc, Type.SNOW_LIKE);
		renderer.updateRenderer();
		assertTrue(mc.particleEngine.particles.isEmpty());
	}

	@Test
	void frameDrawsTheWorldInOrderThenTheHud() {
		Minecraft mc = floor();
		weather(mc, Type.RAIN_LIKE);
		List<Float> hud = new ArrayList<>();
		// Records the partial tick the HUD is drawn with, showing it is drawn once with the
		// frame's tick.
		mc.hudIngame.addComponent(new HudComponentMovable("test", 10, 10, null) {
			@Override
			public void render(HudIngame gui, int width, int height, float partialTick) {
				hud.add(partialTick);
			}
		});
		MobCow cow = new MobCow(mc.currentWorld);
		cow.setPos(3.5, 64, 2.5);
		mc.currentWorld.addEntity(cow);
		// The cow's log and the static recorders are cleared so only this frame's calls are
		// checked.
		EntityRendererDispatcher.instance.getRenderer(cow).calls.clear();
		Debug.sections.clear();
		StaticEntityModel.rendered.clear();
		WorldRenderer renderer = new WorldRenderer(mc);
		renderer.updateCameraAndRender(0.5F);
		// The cow reaches its renderer relative to the camera at the player's eyes.
		assertEquals("render 3.0 " + (64 - 65.62) + " 2.0", EntityRendererDispatcher.instance.getRenderer(cow).calls.get(0));
		// Sections are logged in the order the frame enters them, with the HUD after the world's
		// clouds.
		assertEquals(List.of("world", "misc", "post", "sky", "misc", "aurora", "update", "terrain", "entities", "particles",
				"outline", "debugoverlays", "water", "weather", "clouds", "misc", "post", "misc", "hud", "misc"), Debug.sections);
		// The camera's own player is not drawn, only its hand, after the weather: two quads on each of 21 x 21 columns.
		assertEquals(List.of("arms"), StaticEntityModel.rendered);
		assertEquals(441 * 8, GLRenderer.getTessellator().drawn.size());
		assertEquals(List.of(0.5F), hud);
		// A frame leaves nothing on GLRenderer.frames and the viewport at the full 320 x 240
		// window.
		assertTrue(GLRenderer.frames.isEmpty());
		int[] viewport = new int[4];
		GL41.glGetIntegerv(GL41.GL_VIEWPORT, viewport);
		assertArrayEquals(new int[]{0, 0, 320, 240}, viewport);

		Debug.sections.clear();
		// With clouds off the clouds section is not entered.
		mc.gameSettings.clouds.value = false;
		renderer.updateCameraAndRender(0.5F);
		assertFalse(Debug.sections.contains("clouds"));
	}

	@Test
	void mouseKeysAndControllerTurnThePlayer() {
		Minecraft mc = floor();
		// These flags let the frame take the mouse deltas as turning.
		mc.skipRenderWorld = true;
		mc.inGameHasFocus = true;
		Mouse.grabbed = true;
		WorldRenderer renderer = new WorldRenderer(mc);
		mc.mouseInput.deltaX = 10.0;
		mc.mouseInput.deltaY = 10.0;
		// Sensitivity 0.5 gives factor 1, and the player turns 0.15 degrees a unit.
		renderer.updateCameraAndRender(1.0F);
		// A delta of 10 turns yaw by 1.5 and pitch by -1.5.
		assertEquals(1.5F, mc.thePlayer.yRot, 1e-5);
		assertEquals(-1.5F, mc.thePlayer.xRot, 1e-5);
		// Inverted, the same deltas raise pitch by 1.5, back to 0.
		mc.gameSettings.invertMouse.value = true;
		renderer.updateCameraAndRender(1.0F);
		assertEquals(0.0F, mc.thePlayer.xRot, 1e-5);
		// Smoothing lets yaw gain only 0.75, half of the 1.5 step, reaching 3.75 from 3.
		mc.gameSettings.smoothCamera.value = true;
		renderer.updateCameraAndRender(1.0F);
		assertEquals(3.75F, mc.thePlayer.yRot, 1e-5);

		// Without a grabbed mouse, key turning is scaled by Time.delta: 0.016 s gives 2.4 degrees,
		// 150 a second.
		Mouse.grabbed = false;
		mc.thePlayer.yRot = 0.0F;
		Time.delta = 0.016;
		mc.gameSettings.keyLookRight.pressed = true;
		renderer.updateCameraAndRender(1.0F);
		assertTrue(mc.thePlayer.input.pressedLookRight);
		assertEquals(2.4F, mc.thePlayer.yRot, 1e-4);
		// Sneaking halves the key turn to 1.2.
		mc.thePlayer.sneaking = true;
		renderer.updateCameraAndRender(1.0F);
		assertEquals(3.6F, mc.thePlayer.yRot, 1e-4);
		// A full right stick adds 4.8 more.
		mc.gameSettings.showFrameTimes.value = true;
		mc.controllerInput = new ControllerInput();
		mc.controllerInput.joyRight.x = 1.0;
		renderer.updateCameraAndRender(1.0F);
		assertEquals(3.6F + 4.8F, mc.thePlayer.yRot, 1e-4);
	}

	@Test
	void withoutAWorldTheGuiProjectionIsSetAndAnOpenScreenChoosesTheCursor() {
		// With no world the frame draws only the open screen on the GUI projection.
		Minecraft mc = TestClient.fresh();
		mc.currentWorld = null;
		List<int[]> renders = new ArrayList<>();
		mc.currentScreen = new Screen() {
			@Override
			public void render(int mouseX, int mouseY, float partialTick) {
				renders.add(new int[]{mouseX, mouseY});
				setDesiredCursor(CursorShape.HAND);
			}
		};
		// Mouse (160, 0) reaches the screen as (80, 119): halved to the 160 x 120 GUI, with y
		// counted from the other edge, 120 - 0 - 1.
		Mouse.x = 160;
		Mouse.y = 0;
		WorldRenderer renderer = new WorldRenderer(mc);
		renderer.updateCameraAndRender(0.5F);
		Matrix4f gui = new Matrix4f();
		mc.getGuiProjectionMatrix(gui);
		assertEquals(gui, GLRenderer.projectionM4f());
		assertArrayEquals(new int[]{80, 119}, renders.get(0));
		// The cursor shape is the one the screen asked for during render.
		assertEquals(CursorShape.HAND, mc.gameWindow.getCursorShape());
		// With dynamic cursor off the shape stays the arrow, and in controller mode the screen
		// gets the controller cursor, (7, 0).
		mc.gameSettings.dynamicCursor.value = false;
		mc.inputType = InputType.CONTROLLER;
		mc.controllerInput = new ControllerInput();
		mc.controllerInput.cursorX = 7.0;
		renderer.updateCameraAndRender(0.5F);
		assertEquals(CursorShape.ARROW, mc.gameWindow.getCursorShape());
		assertArrayEquals(new int[]{7, 0}, renders.get(1));

		// A screen that closes itself during render still leaves nothing on GLRenderer.frames.
		mc.currentScreen = new Screen() {
			@Override
			public void render(int mouseX, int mouseY, float partialTick) {
				mc.currentScreen = null;
			}
		};
		renderer.updateCameraAndRender(0.5F);
		assertTrue(GLRenderer.frames.isEmpty());
	}

	@Test
	void weatherDrawsTwoQuadsPerColumnSkippingBlockedBiomesWithAlphaFromIntensityAndDistance() {
		Minecraft mc = floor();
		mc.activeCamera = new EntityCameraFirstPerson(mc, mc.thePlayer);
		// Intensity 0.6 and power 0.5 fix the alphas expected below.
		mc.currentWorld.weatherManager.intensity = 0.6F;
		mc.currentWorld.weatherManager.power = 0.5F;
		WorldRenderer renderer = new WorldRenderer(mc);
		List<double[]> drawn = GLRenderer.getTessellator().drawn;
		// Columns run x-major from -10 to 10; the camera's column is 220, the one 10 blocks along x is 430.
		float[][] alphas = {{0.24F, 0.15F}, {0.25F, 0.125F}, {0.25F, 0.125F}};
		for (Type type : Type.values()) {
			WeatherPrecipitation weather = weather(mc, type);
			drawn.clear();
			renderer.renderRainSnow(0.0F);
			// All 21 x 21 columns are drawn as two quads of four vertices.
			assertEquals(441 * 8, drawn.size());
			assertEquals(alphas[type.ordinal()][0], drawn.get(220 * 8)[8], 1e-5);
			assertEquals(alphas[type.ordinal()][1], drawn.get(430 * 8)[8], 1e-5);

			// A biome built with the current weather on the 21 columns x -10 to 10 of row 3
			// removes them, leaving 420; the row is reset before the next type.
			Biome dry = new Biome("biome.dry", 1.0, 0.0, weather);
			for (int x = -10; x <= 10; x++) mc.currentWorld.setBiome(x, 3, dry);
			drawn.clear();
			renderer.renderRainSnow(0.0F);
			assertEquals(420 * 8, drawn.size());
			for (int x = -10; x <= 10; x++) mc.currentWorld.setBiome(x, 3, mc.currentWorld.defaultBiome);
		}
		// The weather pass leaves nothing on GLRenderer.frames.
		assertTrue(GLRenderer.frames.isEmpty());
	}
}
