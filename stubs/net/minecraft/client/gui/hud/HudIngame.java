/* Stand-in for the host game's HudIngame, not its code. */
package net.minecraft.client.gui.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.hud.component.HudComponentMovable;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Direction;

public class HudIngame extends Gui {
	private final Minecraft mc;
	public final List<HudComponentMovable> components = new ArrayList<>();
	public float destroyProgress;

	public HudIngame(Minecraft mc) {
		this.mc = mc;
	}

	public void addComponent(HudComponentMovable component) {
		components.add(component);
	}

	/** Renders each visible component over the scaled screen. */
	public void renderGameOverlay(float partialTick, boolean screenOpen, int mouseX, int mouseY) {
		int width = mc.resolution.getScaledWidthScreenCoords();
		int height = mc.resolution.getScaledHeightScreenCoords();
		for (HudComponentMovable component : components) {
			if (component.isVisible()) component.render(this, width, height, partialTick);
		}
	}

	/** The compass direction of the player's yaw: 0 faces south, 90 west. */
	public static Direction getFacingDirection(Player player) {
		int quarter = Math.floorMod(Math.round(player.yRot / 90.0F), 4);
		return new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[quarter];
	}

	/** Clock time of the world; a day is 24000 ticks and starts at 6:00. */
	public static String getTimeString(Minecraft mc) {
		long ticks = mc.currentWorld.getWorldTime() % 24000L;
		return String.format("%d:%02d", (ticks / 1000L + 6L) % 24L, ticks % 1000L * 60L / 1000L);
	}
}
