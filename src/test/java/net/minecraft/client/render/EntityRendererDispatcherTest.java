/*
 * Checks how EntityRendererDispatcher hands entities to their renderers: the position it passes,
 * which renderer a class resolves to, and what world and view state it spreads. Every test starts
 * from dispatcher(), which resets the client and reloads the shared static instance, so lookups
 * cached by earlier tests are dropped. Renderers log each call as text in their calls list, and
 * the tests compare those logs.
 */
package net.minecraft.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;
import net.minecraft.client.render.camera.EntityCamera;
import net.minecraft.client.render.entity.EntityRenderer;
import net.minecraft.client.render.entity.MobRendererPlayer;
import net.minecraft.client.render.entity.MobRendererZombie;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.monster.MobZombie;
import net.minecraft.core.entity.monster.MobZombiePig;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.entity.projectile.ProjectileSnowball;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.Test;

class EntityRendererDispatcherTest {
	/**
	 * A MobZombie subclass with no registration of its own, used to see that lookup falls back to
	 * the nearest registered superclass.
	 */
	static class Husk extends MobZombie {
		Husk(World world) {
			super(world);
		}
	}

	/**
	 * A direct Mob subclass, used to see that lookup stops at Mob rather than going on to Entity.
	 */
	static class Critter extends Mob {
		Critter(World world) {
			super(world);
		}
	}

	private static EntityRendererDispatcher dispatcher() {
		TestClient.fresh();
		EntityRendererDispatcher.instance.reload();
		return EntityRendererDispatcher.instance;
	}

	@Test
	void renderEntityPassesTheInterpolatedPositionLessRenderPosThenPostRender() {
		EntityRendererDispatcher d = dispatcher();
		MobZombie zombie = new MobZombie(Minecraft.getMinecraft().currentWorld);
		// At partial tick 0.25 the lerped position is 10 + 2 * 0.25 = 10.5, 4 - 4 * 0.25 = 3 and
		// -2 + 4 * 0.25 = -1; less the render position (0.5, 0, 1) that gives the logged 10.0,
		// 3.0, -2.0.
		zombie.xo = 10; zombie.x = 12;
		zombie.yo = 4; zombie.y = 0;
		zombie.zo = -2; zombie.z = 2;
		EntityRendererDispatcher.renderPosX = 0.5;
		EntityRendererDispatcher.renderPosY = 0.0;
		EntityRendererDispatcher.renderPosZ = 1.0;
		try {
			d.renderEntity(GLRenderer.getTessellator(), zombie, 0.25F);
		} finally {
			// The render position is static, so it is put back even if rendering throws; Y was
			// already 0.
			EntityRendererDispatcher.renderPosX = EntityRendererDispatcher.renderPosZ = 0.0;
		}
		assertEquals(List.of("render 10.0 3.0 -2.0", "postRender 10.0 3.0 -2.0"), d.getRenderer(zombie).calls);

		EntityRenderer<MobZombie> renderer = d.getRenderer(zombie);
		renderer.calls.clear();
		// The preview gets the given coordinates as they are, not the lerped 10.5, 3, -1, and logs
		// no postRender.
		d.renderEntityPreviewWithPosYaw(GLRenderer.getTessellator(), zombie, 1, 2, 3, 0, 1);
		assertEquals(List.of("renderPreview 1.0 2.0 3.0"), renderer.calls);
	}

	@Test
	void classesResolveToTheirNearestRegisteredSuperclassCachedUntilReload() {
		EntityRendererDispatcher d = dispatcher();
		// MobZombiePig gets a zombie renderer, but its own instance rather than MobZombie's.
		assertInstanceOf(MobRendererPlayer.class, d.getRenderer(Player.class));
		assertInstanceOf(MobRendererZombie.class, d.getRenderer(MobZombiePig.class));
		assertNotSame(d.getRenderer(MobZombie.class), d.getRenderer(MobZombiePig.class));

		// Husk gets the very instance registered for MobZombie.
		EntityRenderer<Husk> husk = d.getRenderer(Husk.class);
		assertSame(d.getRenderer(MobZombie.class), husk);
		assertSame(d.getRenderer(Mob.class), d.getRenderer(Critter.class));
		assertNotSame(d.getRenderer(Entity.class), d.getRenderer(Critter.class));

		// reload empties the cache: Husk then resolves to a new instance, which is again
		// MobZombie's.
		d.reload();
		assertNotSame(husk, d.getRenderer(Husk.class));
		assertSame(d.getRenderer(MobZombie.class), d.getRenderer(Husk.class));
	}

	@Test
	void worldChangesReachEveryRendererAndTheCachedViewMeasuresDistance() {
		EntityRendererDispatcher d = dispatcher();
		// Resolves Husk before the world change so a cached lookup is among those checked.
		d.getRenderer(Husk.class);
		World world = new World();
		d.onWorldChanged(world);
		for (Class<? extends Entity> c : List.of(Entity.class, Mob.class, Player.class, MobZombie.class, MobZombiePig.class, Husk.class, ProjectileSnowball.class)) {
			assertSame(world, d.getRenderer(c).world, c.getSimpleName());
		}

		Mob mob = new MobZombie(world);
		mob.setPos(2, 5, 3);
		// xo is set to 0 so at partial tick 0.5 the lerped x is 1; yaw is 10 + 20 * 0.5 = 20 and
		// pitch 0 - 20 * 0.5 = -10.
		mob.xo = 0;
		mob.yRotO = 10; mob.yRot = 30;
		mob.xRotO = 0; mob.xRot = -20;
		d.cacheActiveRenderInfo(new EntityCamera(Minecraft.getMinecraft(), mob), 0.5F);
		assertEquals(20.0F, d.viewLerpYaw);
		assertEquals(-10.0F, d.viewLerpPitch);
		double eyeY = d.viewLerpPosY;
		// Offsets 3, 4 and 0 from the lerped view position give 9 + 16 + 0 = 25; eyeY is read back
		// so the eye height need not be known.
		assertEquals(25.0, d.distanceToLerpSquared(1 + 3, eyeY + 4, 3), 1e-9);
	}
}
