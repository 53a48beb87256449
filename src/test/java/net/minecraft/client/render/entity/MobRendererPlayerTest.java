/*
 * Drives the player mob renderer through the entity renderer dispatcher on a fresh test client,
 * then inspects what it left behind. That covers which static models rendered, which bones are
 * visible, the bound texture, name tags recorded by the font, and vertices recorded by the shared
 * tessellator. renderer() must run first in each test, since it creates the client, points the
 * camera at the client's own player and clears the static render log. Players are placed along z
 * to sit at chosen distances from that camera. transform() reads back the model matrix that
 * preRenderTransform builds.
 */
package net.minecraft.client.render.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;
import net.minecraft.client.render.EntityRendererDispatcher;
import net.minecraft.client.render.PlayerSkinParser;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.camera.EntityCamera;
import net.minecraft.client.render.font.TextRenderCall;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.motion.CarriedBlock;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.player.gamemode.Gamemodes;
import net.minecraft.core.world.BlocksContainer;
import net.minecraft.core.world.pos.TilePos;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.useless.dragonfly.models.entity.StaticEntityModel;

class MobRendererPlayerTest {
	private Minecraft mc;
	/**
	 * This is the GL renderer's shared tessellator. render() clears its record, so each call sees
	 * only its own vertices.
	 */
	private final TessellatorGeneral tess = GLRenderer.getTessellator();

	private MobRendererPlayer renderer() {
		mc = TestClient.fresh();
		mc.activeCamera = new EntityCamera(mc, mc.thePlayer);
		// StaticEntityModel.rendered is static and survives between tests, so it is cleared here
		// before any render.
		StaticEntityModel.rendered.clear();
		return (MobRendererPlayer) EntityRendererDispatcher.instance.getRenderer(Player.class);
	}

	private Player player(String name, double z) {
		Player p = new Player(mc.currentWorld);
		p.username = name;
		p.setPos(0, 0, z);
		return p;
	}

	/** Renders through the dispatcher; answers the name tags drawn. */
	private List<TextRenderCall> render(Player p, float partialTick) {
		mc.font.drawn.clear();
		tess.drawn.clear();
		EntityRendererDispatcher.instance.renderEntity(tess, p, partialTick);
		// The list is copied so that the next render, which clears the font log, can't change a
		// list already returned.
		return List.copyOf(mc.font.drawn);
	}

	@Test
	void rendersTheBodyWithConfiguredBonesSkinAndNameTag() {
		MobRendererPlayer r = renderer();
		Player p = player("Sam", 5);
		// Turning off hat and left pant in the player's config must hide exactly those bones while
		// jacket stays visible. The bound texture must be the one loaded for the player's own
		// entity texture.
		p.playerConfig.hat = false;
		p.playerConfig.pantLeft = false;
		List<TextRenderCall> tags = render(p, 1.0F);
		assertEquals(List.of("main"), StaticEntityModel.rendered);
		StaticEntityModel main = r.getModel("main");
		assertFalse(main.getTransform("hat").visible);
		assertFalse(main.getTransform("leftPant").visible);
		assertTrue(main.getTransform("jacket").visible);
		assertSame(mc.textureManager.loadTexture(p.getEntityTexture()), mc.textureManager.bound);
		assertEquals("Sam", tags.get(0).text);
	}

	@Test
	void modelChoiceFollowsDevSwitchesIdentityAndSlimness() {
		MobRendererPlayer r = renderer();
		Player p = player(MobRendererPlayer.Specials.MELON.username, 0);
		// The melon suffix appears only while both the player's devModel and the devModels game
		// setting are on. Switching either off falls back to the plain model. The second argument
		// true asks for the first-person arms model.
		assertEquals("main.melon", r.getActiveModel(p, false).name);
		assertEquals("arms.melon", r.getActiveModel(p, true).name);
		p.playerConfig.devModel = false;
		assertEquals("main", r.getActiveModel(p, false).name);
		p.playerConfig.devModel = true;
		mc.gameSettings.devModels.value = false;
		assertEquals("arms", r.getActiveModel(p, true).name);
		mc.gameSettings.devModels.value = true;

		Player q = player("Someone", 0);
		q.uuid = UUID.fromString("2c3bfa2c-95b0-48a8-baa2-9f3802190d86");
		// The fixed UUID picks main.cookie for the body, yet with slimModel set the arms come out
		// as arms.slim. After a random UUID the slim body is main.slim.
		assertEquals("main.cookie", r.getActiveModel(q, false).name);
		q.slimModel = true;
		assertEquals("arms.slim", r.getActiveModel(q, true).name);
		q.uuid = UUID.randomUUID();
		assertEquals("main.slim", r.getActiveModel(q, false).name);
	}

	private static Matrix4f transform(MobRendererPlayer r, Player p) {
		// Pushing a frame and resetting the model matrix to identity makes the copy hold only what
		// preRenderTransform adds. Popping afterwards leaves the renderer's stack as it was.
		GLRenderer.pushFrame();
		GLRenderer.modelM4f().identity();
		r.preRenderTransform(p, 0, 0, 0, 0, 0);
		Matrix4f m = new Matrix4f(GLRenderer.modelM4f());
		GLRenderer.popFrame();
		return m;
	}

	private static float upY(Matrix4f m) {
		// This is the normalised y of the transformed up vector. It is 1 when upright, 0 when the
		// body lies flat, and the cosine of the tilt angle in between.
		return m.transformDirection(new Vector3f(0, 1, 0)).normalize().y;
	}

	@Test
	void bodyTransformsScaleDwarfsAndMelonsTipTheDyingAndLayTheSleeping() {
		MobRendererPlayer r = renderer();
		Player p = player("Sam", 0);
		// m11 is the y scale, 0.0625 × 0.9375 for a plain player. A dwarf with the watermelon name
		// expects y 0.0625 × 0.421875 and x 0.0625 × 0.9375 × 0.6 × 0.9.
		assertEquals(0.0625 * 0.9375, transform(r, p).m11(), 1e-7);
		p.dwarf = true;
		p.username = MobRendererPlayer.Specials.WATERMELON.username;
		Matrix4f m = transform(r, p);
		assertEquals(0.0625 * 0.421875, m.m11(), 1e-7);
		assertEquals(0.0625 * 0.9375 * 0.6 * 0.9, m.m00(), 1e-7);

		p.sneaking = true;
		assertNull(r.setupAnimations(p, null, 0.0F, 1));
		p.sneaking = false;
		p.dwarf = false;
		p.deathTime = 5;
		// At deathTime 5 the expected tilt is sqrt(0.32) × 90 ≈ 50.9 degrees, so upY ≈ cos 50.9° ≈
		// 0.63. At deathTime 20 the body lies flat.
		assertEquals(Math.cos(Math.toRadians(Math.sqrt(0.32) * 90)), upY(transform(r, p)), 1e-5);
		p.deathTime = 20;
		assertEquals(0.0, upY(transform(r, p)), 1e-5);

		p.deathTime = 0;
		p.sleeping = true;
		p.sleepOffX = 1;
		m = transform(r, p);
		assertEquals(0.0, upY(m), 1e-5);
		// Sleeping lays the body flat and translates it by sleepOffX along x and by −4.5 / 16 ≈
		// −0.281 along y.
		assertEquals(new Vector3f(1, -4.5F * 0.0625F, 0), m.getTranslation(new Vector3f()));
	}

	@Test
	void firstPersonHandHidesTheOtherArmAndFollowsSleeves() {
		MobRendererPlayer r = renderer();
		Player p = player("Sam", 0);
		p.playerConfig.sleeveLeft = false;
		// Passing true draws the left hand: the right arm is hidden and the left sleeve follows
		// its config flag. Passing false swaps which arm is shown.
		r.drawFirstPersonHand(tess, p, true);
		StaticEntityModel arms = r.getModel("arms");
		assertEquals(List.of("arms"), StaticEntityModel.rendered);
		assertFalse(arms.getTransform("rightArm").visible);
		assertTrue(arms.getTransform("leftArm").visible);
		assertFalse(arms.getTransform("leftSleeve").visible);
		assertTrue(arms.getTransform("rightSleeve").visible);
		r.drawFirstPersonHand(tess, p, false);
		assertTrue(arms.getTransform("rightArm").visible);
		assertFalse(arms.getTransform("leftArm").visible);
	}

	@Test
	void nameTagPlacementFollowsCameraSleepAndSneaking() {
		renderer();
		Player p = player("Sam", 5);
		mc.activeCamera = new EntityCamera(mc, p);
		// While the camera follows p itself, no name tag is drawn for it.
		assertEquals(List.of(), render(p, 1.0F));

		mc.activeCamera = new EntityCamera(mc, mc.thePlayer);
		render(p, 1.0F);
		double awakeY = tess.drawn.get(0)[1];
		p.sleeping = true;
		render(p, 1.0F);
		// Component 1 of the first tag vertex sits exactly 1.5 lower for a sleeping player.
		assertEquals(awakeY - 1.5, tess.drawn.get(0)[1], 1e-9);

		p.sleeping = false;
		p.sneaking = true;
		List<TextRenderCall> tags = render(p, 1.0F);
		// A sneaking player's tag is drawn faint, with alpha 0x20, and the tessellator gets only
		// four vertices, the first at x −10.
		assertEquals(0x20FFFFFF, tags.get(0).color);
		assertEquals(4, tess.drawn.size());
		assertEquals(-10.0, tess.drawn.get(0)[0]);
		assertEquals(0.25, tess.drawn.get(0)[8]);
	}

	@Test
	void nameTagsHideSpectatorsAndFarPlayers() {
		renderer();
		Player p = player("Sam", 40);
		// At distance 40 the tag shows, but sneaking hides it there. At 70 it is hidden even
		// without sneaking.
		assertEquals(1, render(p, 1.0F).size());
		p.sneaking = true;
		assertEquals(0, render(p, 1.0F).size());
		p.sneaking = false;
		p.setPos(0, 0, 70);
		assertEquals(0, render(p, 1.0F).size());

		p.setPos(0, 0, 5);
		p.gamemode = Gamemodes.SPECTATOR;
		// A spectator's tag is hidden from a normal viewer and shown again once the viewing player
		// is a spectator too.
		assertEquals(0, render(p, 1.0F).size());
		mc.thePlayer.gamemode = Gamemodes.SPECTATOR;
		assertEquals(1, render(p, 1.0F).size());
	}

	private static String png(Path dir, String name) throws Exception {
		File file = dir.resolve(name + ".png").toFile();
		// Writes a blank 64×32 ARGB image and returns its file URI, so skin and cape downloads
		// read from the temp directory.
		ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB), "png", file);
		return file.toURI().toString();
	}

	@Test
	void skinAndCapeBindOnceFetchedAndTheCapeLiftsWhenFalling(@TempDir Path dir) throws Exception {
		MobRendererPlayer r = renderer();
		Player p = player("Sam", 5);
		p.slimModel = true;
		p.skinURL = png(dir, "skin");
		p.capeURL = dir.resolve("missing.png").toUri().toString();
		render(p, 0.0F);
		// Waits up to five seconds for the missing cape's download to be marked failed. A failed
		// cape is then not drawn.
		for (long end = System.currentTimeMillis() + 5000; !mc.textureManager.downloads.get(p.capeURL).failed && System.currentTimeMillis() < end; ) Thread.sleep(10);
		render(p, 0.0F);
		assertFalse(StaticEntityModel.rendered.contains("cape"));
		p.capeURL = png(dir, "cape");
		render(p, 0.0F);
		// With slimModel set, the skin download is parsed with the Alex parser.
		assertSame(PlayerSkinParser.instanceAlex, mc.textureManager.downloads.get(p.skinURL).parser);

		TextureManager.Download cape = mc.textureManager.downloads.get(p.capeURL);
		assertNotNull(cape);
		// Waits up to five seconds for the cape image, since the cape shows up in the render log
		// only after its image has arrived.
		for (long end = System.currentTimeMillis() + 5000; cape.image == null && System.currentTimeMillis() < end; ) Thread.sleep(10);
		render(p, 0.0F);
		assertTrue(StaticEntityModel.rendered.contains("cape"));
		assertEquals(Math.toRadians(-5.0), r.getModel("cape").getTransform("cape").rotX, 1e-6);
		p.yd = p.ydO = -0.5;
		render(p, 0.0F);
		// At rest the cape hangs at −5 degrees. Falling with yd and ydO of −0.5 lifts it to −35.
		assertEquals(Math.toRadians(-35.0), r.getModel("cape").getTransform("cape").rotX, 1e-6);
		// Frames within one tick advance the flutter only by the time between them.
		render(p, 0.5F);
		double wobble = p.wobbleTimer;
		render(p, 0.5F);
		assertEquals(wobble, p.wobbleTimer);
	}

	@Test
	void aCarriedBlockIsDrawnThroughTheBlockModelsAndLeavesTheContainerEmpty() throws Exception {
		MobRendererPlayer r = renderer();
		Player p = player("Sam", 5);
		p.setPos(3, 2, 5);
		p.setHeldObject(new CarriedBlock(Blocks.STONE.id(), 0, null));
		render(p, 1.0F);
		// The stone carried at (3, 2, 5) gives six faces of four vertices before the name tag's
		// four, and every one of those 24 vertices has |x| = 0.5.
		assertEquals(24, tess.drawn.size() - 4, "six faces besides the tag");
		for (double[] v : tess.drawn.subList(0, 24)) {
			assertEquals(0.5, Math.abs(v[0]), 1e-9);
		}
		// The private container field is read by reflection to check it is empty after drawing,
		// with (3, 3, 5) above the player reading as air.
		var field = MobRendererPlayer.class.getDeclaredField("container");
		field.setAccessible(true);
		BlocksContainer container = (BlocksContainer) field.get(r);
		assertTrue(container.getEntries().isEmpty());
		assertSame(Blocks.AIR, container.getBlockType(new TilePos(3, 3, 5)));
	}
}
