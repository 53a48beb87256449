/*
 * Checks WorldRenderer's camera-side work on the stone-floor test client: what getMouseOver picks
 * under the crosshair, the projection and view matrices, and which camera orientCamera installs
 * for each view mode. The player's eyes are at (0.5, 65.62, 0.5) looking along +z, so blocks and
 * pigs are placed on that line at growing z. Tests change player fields, game settings and screens
 * directly and read matrices back through JOML. The open screen and the static Mouse.dWheel are
 * reset after each test so zoom and photo mode do not carry over.
 */
package net.minecraft.client.render;

import static net.minecraft.client.render.WorldRendererTest.floor;
import static net.minecraft.client.render.WorldRendererTest.fov;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.render.camera.EntityCamera;
import net.minecraft.client.render.camera.EntityCameraFirstPerson;
import net.minecraft.client.render.camera.EntityCameraIsometric;
import net.minecraft.client.render.camera.EntityCameraSleeping;
import net.minecraft.client.render.camera.EntityCameraThirdPersonFront;
import net.minecraft.client.render.camera.EntityCameraThirdPersonRear;
import net.minecraft.client.render.camera.ICamera;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.animal.MobPig;
import net.minecraft.core.util.phys.HitResult;
import net.minecraft.core.world.pos.TilePos;

import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;

class WorldRendererCameraTest {
	private final Minecraft mc = floor();
	private final PlayerLocal player = mc.thePlayer;
	private final WorldRenderer renderer = new WorldRenderer(mc);

	{
		// Runs after the field initialisers above, so the camera is made for this client's player.
		mc.activeCamera = new EntityCameraFirstPerson(mc, player);
	}

	@AfterEach
	void closeScreen() {
		mc.currentScreen = null;
		Mouse.dWheel = 0;
	}

	/**
	 * Spawns a pig with feet at y 64 at the given z on the player's line of sight and adds it to
	 * the world, where picking can see it.
	 */
	private MobPig pig(double z) {
		MobPig pig = new MobPig(mc.currentWorld);
		pig.setPos(0.5, 64, z);
		mc.currentWorld.addEntity(pig);
		return pig;
	}

	/**
	 * Picks at partial tick 1 and reduces the result to the hit entity, the hit tile's position,
	 * or null for anything else.
	 */
	private Object picked() {
		renderer.getMouseOver(1.0F);
		return mc.objectMouseOver instanceof HitResult.Entity hit ? hit.entity
				: mc.objectMouseOver instanceof HitResult.Tile tile ? tile.pos : null;
	}

	/**
	 * The angle of the view's x axis in its x-y plane, which is the roll when yaw and pitch give
	 * an identity rotation.
	 */
	private static float roll(Matrix4f view) {
		return (float) Math.toDegrees(Math.atan2(view.m01(), view.m00()));
	}

	@Test
	void picksTheBlockUnderTheCrosshairOrANearerEntity() {
		// Stone at z 3 lies in front of the eyes and is picked; a pig at z 2 is nearer and wins.
		mc.currentWorld.setBlockType(new TilePos(0, 65, 3), Blocks.STONE);
		assertEquals(new TilePos(0, 65, 3), picked());
		MobPig pig = pig(2.0);
		assertSame(pig, picked());
	}

	@Test
	void entitiesBehindTheBlockPastEntityReachOrDeadAreSkippedButOneAroundTheEyeIsPicked() {
		// Stone at z 2 hides the pig at z 3.3, and a dead pig in front of the stone is skipped as
		// well.
		mc.currentWorld.setBlockType(new TilePos(0, 65, 2), Blocks.STONE);
		MobPig pig = pig(3.3);
		assertEquals(new TilePos(0, 65, 2), picked());
		pig.setPos(0.5, 64, 1.5);
		pig.health = 0;
		assertEquals(new TilePos(0, 65, 2), picked());

		mc.currentWorld.setBlockType(new TilePos(0, 65, 2), Blocks.AIR);
		pig.health = 20;
		// Entity reach is 3: the grown box starts 3.1 from the eye here, 2.4 below.
		pig.setPos(0.5, 64, 4.0);
		// With the stone gone nothing else lies in line, so an out-of-reach pig leaves the result
		// null.
		assertNull(picked());
		pig.setPos(0.5, 64, 3.3);
		assertSame(pig, picked());

		// A pig whose box surrounds the eye is picked even with stone directly ahead at z 1.
		mc.currentWorld.setBlockType(new TilePos(0, 65, 1), Blocks.STONE);
		pig.setPos(0.5, 64, 0.5);
		assertSame(pig, picked());
	}

	@Test
	void projectionFollowsTheFovSettingAndViewThePitchAndYaw() {
		player.xRot = player.xRotO = 30.0F;
		player.yRot = player.yRotO = 45.0F;
		mc.gameSettings.viewBobbing.value = false;
		// Bobbing is off so the matrices hold only pitch and yaw; the perspective uses a 70-degree
		// fov, the 320 x 240 window aspect, near 0.05 and far 256, twice the farPlaneDistance of
		// 128.
		Matrix4f projection = renderer.getProjectionMatrix(new Matrix4f(), 0.5F);
		assertTrue(projection.equals(new Matrix4f().perspective((float) Math.toRadians(70.0), 320.0F / 240.0F, 0.05F, 256.0F), 1e-5F));
		assertEquals(128.0F, renderer.farPlaneDistance);
		// The yaw of 45 enters as 225, half a turn further, and orientCamera yields the same
		// rotation.
		Matrix4f expected = new Matrix4f().rotateX((float) Math.toRadians(30.0)).rotateY((float) Math.toRadians(225.0));
		assertTrue(renderer.getViewMatrix(new Matrix4f(), 0.5F).equals(expected, 1e-5F));
		assertTrue(renderer.orientCamera(new Matrix4f(), 0.5F).equals(expected, 1e-5F));
	}

	@Test
	void fovDropsUnderWaterHalvesOnDeathNarrowsWhenZoomingAndPhotoModeIsOrthographic() {
		// Water at the eye tile narrows the fov from 70 to 60, but only while fovModification is
		// on.
		mc.currentWorld.setBlockType(new TilePos(0, 65, 0), Blocks.FLUID_WATER_STILL);
		assertEquals(60.0F, fov(renderer), 1e-3);
		mc.gameSettings.fovModification.value = false;
		assertEquals(70.0F, fov(renderer), 1e-3);
		mc.gameSettings.fovModification.value = true;
		mc.currentWorld.setBlockType(new TilePos(0, 65, 0), Blocks.AIR);

		// A dead player with deathTime 499 sees half the fov, 35.
		player.health = 0;
		player.deathTime = 499;
		assertEquals(35.0F, fov(renderer), 1e-3);
		player.health = 20;

		// The zoomed fov matches 5 + 53 / (1 + e^k): with no wheel movement k is 0, giving 5 +
		// 26.5 = 31.5; a wheel of 4 makes k 1.1, giving about 5 + 53 / 4.004 = 18.24.
		renderer.zooming = true;
		assertEquals(31.5F, fov(renderer), 1e-3);
		Mouse.dWheel = 4;
		assertEquals(5.0 + 2.0 * 26.5 / (1.0 + Math.exp(1.1)), fov(renderer), 1e-3);
		// Leaving zoom restores 70 even with the wheel value still set.
		renderer.zooming = false;
		assertEquals(70.0F, fov(renderer), 1e-3);

		// Photo mode switches to an orthographic box: zoom 1 on the 320 x 240 window gives 160 x
		// 120, panX moves it by +10 in x and panY by -5 in y.
		ScreenPhotoMode photo = new ScreenPhotoMode();
		photo.zoom = 1.0F;
		photo.panX = 10.0F;
		photo.panY = 5.0F;
		mc.currentScreen = photo;
		Matrix4f expected = new Matrix4f().translate(1, 1, 0).ortho(0, 160, 0, 120, -256, 256).translate(10, -5, 0);
		assertTrue(renderer.getProjectionMatrix(new Matrix4f(), 1.0F).equals(expected, 1e-5F));
	}

	@Test
	void viewAddsDeathAndHurtRollBobbingAndPortalWobble() {
		// Facing -z with no pitch, the camera rotation is the identity.
		player.yRot = player.yRotO = -180.0F;
		// The same matrix is passed to every call and each result matches a single effect, so
		// getViewMatrix overwrites it rather than adding to it.
		Matrix4f view = new Matrix4f();
		assertTrue(renderer.getViewMatrix(view, 0.0F).equals(new Matrix4f(), 1e-6F));
		// Death at deathTime 200 rolls the view 20 degrees.
		player.health = 0;
		player.deathTime = 200;
		assertEquals(20.0F, roll(renderer.getViewMatrix(view, 0.0F)), 1e-3);
		player.health = 20;
		// A hurtTime of 5 rolls it -14 * sin(pi / 16) degrees.
		player.hurtTime = 5;
		assertEquals(-14.0F * Math.sin(Math.PI / 16.0), roll(renderer.getViewMatrix(view, 0.0F)), 1e-3);
		player.hurtTime = 0;

		// A camera velocity of 0.1 lowers the view by 0.1 with no sideways shift; turning bobbing
		// off removes it.
		player.cameraVelocity = player.cameraVelocityOld = 0.1F;
		assertEquals(-0.1F, renderer.getViewMatrix(view, 0.0F).m31(), 1e-6);
		assertEquals(0.0F, view.m30(), 1e-6);
		mc.gameSettings.viewBobbing.value = false;
		assertEquals(0.0F, renderer.getViewMatrix(view, 0.0F).m31(), 1e-6);

		// A portal time of 1 stretches one axis by 1 / (5/6 - 0.04)^2.
		player.timeInPortal = player.prevTimeInPortal = 1.0F;
		assertEquals(1.0F / 0.629378F, renderer.getViewMatrix(view, 0.0F).determinant(), 1e-4);
		// A tick later the axis has turned; the view is still only stretched, by 1 / (5/5.25 - 0.02)^2.
		renderer.updateRenderer();
		player.timeInPortal = player.prevTimeInPortal = 0.5F;
		assertEquals(1.150306F, renderer.getViewMatrix(view, 0.0F).determinant(), 1e-4);
		// With screen motion effects off the portal stretch is gone and the determinant returns to
		// 1.
		mc.gameSettings.screenMotionEffects.value = false;
		assertEquals(1.0F, renderer.getViewMatrix(view, 0.0F).determinant(), 1e-5);

		// Lock camera ignores the 30-degree pitch, leaving the identity.
		player.xRot = player.xRotO = 30.0F;
		mc.gameSettings.lockCamera.value = true;
		assertTrue(renderer.getViewMatrix(view, 0.0F).equals(new Matrix4f(), 1e-6F));
		// Photo mode's tilt 30 and rotation 1.0 give a 30-degree pitch and 90-degree yaw, and the
		// bobbing switched back on adds no offset here.
		ScreenPhotoMode photo = new ScreenPhotoMode();
		photo.tilt = 30.0F;
		photo.rotation = 1.0F;
		mc.currentScreen = photo;
		mc.gameSettings.viewBobbing.value = true;
		Matrix4f expected = new Matrix4f().rotateX((float) Math.toRadians(30.0)).rotateY((float) Math.toRadians(90.0));
		assertTrue(renderer.getViewMatrix(view, 0.0F).equals(expected, 1e-5F));
	}

	@Test
	void cameraFollowsTheViewModeAndKeepsOneOfTheRightType() {
		Matrix4f view = new Matrix4f();
		ICamera first = mc.activeCamera;
		// orientCamera keeps a camera that already fits the view mode.
		renderer.orientCamera(view, 1.0F);
		assertSame(first, mc.activeCamera);
		// Mode 1 installs a rear camera 4 behind the player, z 0.5 - 4 = -3.5, kept on the next
		// call.
		mc.gameSettings.thirdPersonView.value = 1;
		renderer.orientCamera(view, 1.0F);
		ICamera rear = mc.activeCamera;
		assertTrue(rear instanceof EntityCameraThirdPersonRear);
		assertEquals(-3.5, rear.getZ(1.0F), 1e-9);
		renderer.orientCamera(view, 1.0F);
		assertSame(rear, mc.activeCamera);
		// Mode 2 installs a front camera 4 ahead, z 4.5; mode 3 then keeps that camera instead of
		// replacing it.
		mc.gameSettings.thirdPersonView.value = 2;
		renderer.orientCamera(view, 1.0F);
		assertTrue(mc.activeCamera instanceof EntityCameraThirdPersonFront);
		assertEquals(4.5, mc.activeCamera.getZ(1.0F), 1e-9);
		ICamera front = mc.activeCamera;
		mc.gameSettings.thirdPersonView.value = 3;
		renderer.orientCamera(view, 1.0F);
		assertSame(front, mc.activeCamera);
		// Back at mode 0 a new first-person camera is made, not the one from the start.
		mc.gameSettings.thirdPersonView.value = 0;
		renderer.orientCamera(view, 1.0F);
		assertTrue(mc.activeCamera instanceof EntityCameraFirstPerson);
		assertNotSame(first, mc.activeCamera);

		// Sleeping installs a sleeping camera whose bed tile is the player's tile, kept on the
		// next call.
		player.sleeping = true;
		renderer.orientCamera(view, 1.0F);
		EntityCameraSleeping sleeping = (EntityCameraSleeping) mc.activeCamera;
		assertEquals(new TilePos(0, 65, 0), new TilePos(sleeping.bedX, sleeping.bedY, sleeping.bedZ));
		renderer.orientCamera(view, 1.0F);
		assertSame(sleeping, mc.activeCamera);
		player.sleeping = false;

		// Photo mode installs an isometric camera, yet the next call does not keep it; the camera
		// then in place still follows the player.
		mc.currentScreen = new ScreenPhotoMode();
		renderer.orientCamera(view, 1.0F);
		ICamera isometric = mc.activeCamera;
		assertTrue(isometric instanceof EntityCameraIsometric);
		renderer.orientCamera(view, 1.0F);
		assertNotSame(isometric, mc.activeCamera);
		assertSame(player, ((EntityCamera) mc.activeCamera).mob);
	}
}
