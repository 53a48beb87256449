/*
 * Gives every test the one shared client. fresh() reuses the singleton or builds a 320 by 240 one,
 * then replaces settings, particles, HUD, world renderer, world and player, and clears recorded
 * font and tessellator calls plus camera, screen and mouse-over, so each test starts alike.
 */
package net.minecraft.client;

import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.ParticleEngine;
import net.minecraft.client.render.RenderGlobal;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.world.WorldClient;

/** The one client of a test run (it owns the GL context), reset to a fresh world and player. */
public final class TestClient {
	private TestClient() {
	}

	public static Minecraft fresh() {
		Minecraft mc = Minecraft.getMinecraft();
		if (mc == null) mc = new Minecraft(320, 240, new Session("Tester"));
		mc.gameSettings = new GameSettings();
		mc.font.drawn.clear();
		mc.particleEngine = new ParticleEngine();
		mc.hudIngame = new HudIngame(mc);
		mc.renderGlobal = new RenderGlobal(mc);
		mc.currentWorld = new WorldClient();
		mc.thePlayer = new PlayerLocal(mc, mc.currentWorld, mc.session, 0);
		mc.currentWorld.addEntity(mc.thePlayer);
		mc.activeCamera = null;
		mc.currentScreen = null;
		mc.objectMouseOver = null;
		GLRenderer.getTessellator().drawn.clear();
		return mc;
	}

	/**
	 * Reads the singleton directly, so a client must already have been built, for example by
	 * fresh().
	 */
	public static FontRenderer font() {
		return Minecraft.getMinecraft().font;
	}
}
