/*
 * Builds a 17 by 17 dirt floor at height 63, a local player above it pitched 45 degrees down with
 * a compass in slot 8, and a HUD with the info overlay and oxygen bar. Each of up to 40 ticks
 * advances the controller and world renderer, digs the first tile the mouse-over reports, and
 * renders two frames. Progress prints each tick until that tile is air; then the last frame's
 * overlay rows and the GL clear colour print.
 */
import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.hud.component.ComponentAnchor;
import net.minecraft.client.gui.hud.component.HudComponentInfoOverlay;
import net.minecraft.client.gui.hud.component.HudComponentOxygenBar;
import net.minecraft.client.gui.hud.component.layout.LayoutSnap;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.client.render.WorldRenderer;
import net.minecraft.client.render.font.TextRenderCall;
import net.minecraft.client.world.WorldClient;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.Time;
import net.minecraft.core.util.phys.HitResult;
import net.minecraft.core.world.pos.TilePos;

import org.lwjgl.opengl.GL41;

/**
 * Plays the host game's part for two seconds of game time: a client, a dirt floor, the local
 * player looking down at the block in front, and the attack button held on it.
 */
public final class Example {
	public static void main(String[] args) {
		Minecraft mc = new Minecraft(854, 480, new Session("Player"));
		WorldClient world = new WorldClient();
		for (int x = -8; x <= 8; x++) {
			for (int z = -8; z <= 8; z++) world.setBlockType(new TilePos(x, 63, z), Blocks.DIRT);
		}
		mc.currentWorld = world;
		PlayerControllerSP controller = new PlayerControllerSP(mc);
		PlayerLocal player = (PlayerLocal) controller.createPlayer(world);
		player.setPos(0.5, 65.62, 0.5);
		player.xRot = player.xRotO = 45.0F;
		player.inventory.mainInventory[8] = new ItemStack(Items.TOOL_COMPASS, 1, 0);
		world.addEntity(player);
		mc.thePlayer = player;
		WorldRenderer worldRenderer = new WorldRenderer(mc);
		mc.hudIngame.addComponent(new HudComponentInfoOverlay("info_overlay", new LayoutSnap(ComponentAnchor.TOP_LEFT)));
		mc.hudIngame.addComponent(new HudComponentOxygenBar("oxygen_bar", new LayoutSnap(ComponentAnchor.BOTTOM_CENTER)));
		// Timed HUD elements, such as the held-item tooltip, read this as the seconds each
		// rendered frame uses up, and each tick renders two frames.
		Time.delta = 0.025;

		// Stays null until the first tile hit. From then on the same position is dug every tick,
		// whatever the mouse-over later reports.
		HitResult.Tile target = null;
		long start = System.nanoTime();
		int frames = 0;
		for (int tick = 1; tick <= 40; tick++) {
			controller.tick();
			worldRenderer.updateRenderer();
			if (target == null && mc.objectMouseOver instanceof HitResult.Tile hit) {
				target = hit;
				controller.startDestroyBlock(target.pos, target.side, 0.5, 0.5, false);
				System.out.println("Attack held on " + world.getBlockType(target.pos) + " at " + target.pos);
			} else if (target != null) {
				controller.continueDestroyBlock(target.pos, target.side, 0.5, 0.5);
			}
			for (float pt : new float[]{0.0F, 0.5F}) {
				// Average rate since start is frames times 1e9 over elapsed nanoseconds, so 10
				// frames in 0.5e9 ns read "20 fps".
				mc.lingDebugFPS = (int) (++frames * 1e9 / (System.nanoTime() - start)) + " fps";
				// Clearing the recorded text before every frame leaves only the last frame's rows
				// for the printout after the loop.
				mc.font.drawn.clear();
				// Copies the controller's dig progress, interpolated by pt, into the HUD and world
				// renderer before the frame draws.
				controller.render(pt);
				worldRenderer.updateCameraAndRender(pt);
			}
			if (target != null) {
				System.out.printf("tick %2d: progress %.3f, block %s%n", tick, mc.hudIngame.destroyProgress, world.getBlockType(target.pos));
				if (world.getBlockType(target.pos) == Blocks.AIR) {
					System.out.println("The block at " + target.pos + " is now air.");
					break;
				}
			}
		}

		System.out.println("HUD rows drawn by the info overlay in the last frame:");
		for (TextRenderCall row : mc.font.drawn) System.out.println("  " + row.text);
		float[] fog = new float[4];
		// The clear colour has four components, and only red, green and blue are printed.
		GL41.glGetFloatv(GL41.GL_COLOR_CLEAR_VALUE, fog);
		System.out.printf("Fog colour read back from GL: %.3f %.3f %.3f%n", fog[0], fog[1], fog[2]);
	}
}
