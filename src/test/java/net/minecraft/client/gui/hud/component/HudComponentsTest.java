/*
 * Checks two HUD components, the oxygen bar and the info overlay. Each is added to a fresh
 * client's HUD, the overlay is rendered, and the recorded icons or font calls are compared as name
 * or text with coordinates. Oxygen tests put the player in still water and vary air supply, game
 * mode and immersive mode. Overlay tests fix the player's position, facing, time and weather, then
 * check which rows each mode and setting shows, right alignment, hiding, and the preview's sample
 * rows.
 */
package net.minecraft.client.gui.hud.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.gui.hud.component.layout.Layout;
import net.minecraft.client.gui.hud.component.layout.LayoutAbsolute;
import net.minecraft.client.gui.hud.component.layout.LayoutSnap;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.font.TextRenderCall;
import net.minecraft.core.Global;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.player.gamemode.Gamemodes;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.weather.Weathers;

import org.junit.jupiter.api.Test;

class HudComponentsTest {
	/** Icons as "name@x,y", text as "text@x,y". */
	private static String icons(Gui gui) {
		// Icon names are cut to what follows their first 18 characters, leaving names such as
		// "air" or "air_pop".
		return gui.icons.stream().map(i -> i.icon().name.substring(18) + "@" + i.x() + "," + i.y()).toList().toString();
	}

	private static List<String> rows(Minecraft mc) {
		return mc.font.drawn.stream().map(c -> c.text + "@" + c.x + "," + c.y).toList();
	}

	/** The HUD draws the bar over the scaled 160 by 120 screen with the layout's placement. */
	private static String bubbles(Minecraft mc, int air) {
		mc.thePlayer.airSupply = air;
		mc.hudIngame.icons.clear();
		mc.hudIngame.renderGameOverlay(0, false, 0, 0);
		return icons(mc.hudIngame);
	}

	@Test
	void oxygenBarDrawsBubblesUnderWater() {
		Minecraft mc = TestClient.fresh();
		HudComponentOxygenBar bar = new HudComponentOxygenBar("oxygen", new LayoutSnap(ComponentAnchor.BOTTOM_CENTER));
		mc.hudIngame.addComponent(bar);
		// With still water in tile 0,1,0 and the player at height 1.62 in that column, the bar
		// treats the player as under water.
		mc.thePlayer.setPos(0, 1.62, 0);
		mc.currentWorld.setBlockType(new TilePos(0, 1, 0), Blocks.FLUID_WATER_STILL);
		// Full air of 300 draws ten bubbles 8 apart at y 110, spanning x 40 to 120 so they centre
		// on the 160 wide screen.
		assertEquals("[air@40,110, air@48,110, air@56,110, air@64,110, air@72,110, air@80,110, air@88,110, air@96,110, air@104,110, air@112,110]", bubbles(mc, 300));
		// At 30 air per bubble, 31 leaves one whole bubble and a popping second for the remaining
		// point. Empty air draws none.
		assertEquals("[air@40,110, air_pop@48,110]", bubbles(mc, 31));
		assertEquals("[]", bubbles(mc, 0));

		Gui gui = new Gui();
		// The preview draws a fixed five whole bubbles and a popping sixth, starting at the screen
		// centre 80,60 given by the absolute layout.
		bar.renderPreview(gui, new LayoutAbsolute(0.5F, 0.5F, ComponentAnchor.TOP_LEFT), 160, 120);
		assertEquals("[air@80,60, air@88,60, air@96,60, air@104,60, air@112,60, air_pop@120,60]", icons(gui));
	}

	@Test
	void oxygenBarHiddenOutOfWaterInCreativeAndWithoutHotbar() {
		Minecraft mc = TestClient.fresh();
		mc.hudIngame.addComponent(new HudComponentOxygenBar("oxygen", new LayoutSnap(ComponentAnchor.TOP_LEFT)));
		assertEquals("[]", bubbles(mc, 300));
		mc.thePlayer.setPos(0, 1.62, 0);
		mc.currentWorld.setBlockType(new TilePos(0, 1, 0), Blocks.FLUID_WATER_STILL);
		mc.thePlayer.gamemode = Gamemodes.CREATIVE;
		assertEquals("[]", bubbles(mc, 300));
		mc.thePlayer.gamemode = Gamemodes.SURVIVAL;
		// Immersive mode 2 hides the bar, while mode 1 keeps all ten bubbles, counted by splitting
		// on "air@".
		mc.gameSettings.immersiveMode.value = 2;
		assertEquals("[]", bubbles(mc, 300));
		mc.gameSettings.immersiveMode.value = 1;
		assertEquals(10, bubbles(mc, 300).split("air@").length - 1);
	}

	/** A player at 1.25, 64, -3.55 facing north on day 2 at 8:00, in fog, carrying the given tools. */
	private static Minecraft overlay(Layout layout, ItemStack... tools) {
		Minecraft mc = TestClient.fresh();
		mc.thePlayer.setPos(1.25, 64, -3.55);
		mc.thePlayer.yRot = 180;
		mc.currentWorld.worldTime = 50000;
		mc.lingDebugFPS = "0 fps";
		mc.currentWorld.weatherManager.currentWeather = Weathers.OVERWORLD_FOG;
		// Tools placed from slot 20 on still add their rows, so they need not be held.
		for (int i = 0; i < tools.length; i++) mc.thePlayer.inventory.mainInventory[20 + i] = tools[i];
		mc.hudIngame.addComponent(new HudComponentInfoOverlay("overlay", layout));
		return mc;
	}

	private static List<String> draw(Minecraft mc, int mode) {
		// Mode 0 joins related values on one row and mode 1 gives each value its own row. Mode 2
		// also splits them and colours each row.
		mc.gameSettings.overlayMode.value = mode;
		mc.font.drawn.clear();
		mc.hudIngame.renderGameOverlay(0, false, 0, 0);
		return rows(mc);
	}

	private static ItemStack stack(net.minecraft.core.item.Item item) {
		return new ItemStack(item, 1, 0);
	}

	@Test
	void infoOverlayShowsRowsOfTheCarriedTools() {
		Minecraft mc = overlay(new LayoutSnap(ComponentAnchor.TOP_LEFT));
		List<String> rows = draw(mc, 0);
		// With no tools only the version and frame rate rows show, 10 apart from 2,2.
		assertEquals(2, rows.size());
		assertTrue(rows.get(0).endsWith(Global.VERSION + "@2,2"));
		assertEquals("0 fps@2,12", rows.get(1));

		mc = overlay(new LayoutSnap(ComponentAnchor.TOP_LEFT), stack(Items.TOOL_COMPASS));
		// Coordinates keep one decimal place, and facing yRot 180 reads North.
		assertEquals(List.of("x: 1.2 y: 64.0 z: -3.6@2,22", "North@2,32"), draw(mc, 0).subList(2, 4));
		assertEquals(List.of("x: 1.2@2,22", "y: 64.0@2,32", "z: -3.6@2,42", "North@2,52"), draw(mc, 1).subList(2, 6));

		mc = overlay(new LayoutSnap(ComponentAnchor.TOP_LEFT), stack(Items.TOOL_CLOCK));
		assertEquals(List.of("8:00 Day 2@2,22"), draw(mc, 0).subList(2, 3));
		assertEquals(List.of("8:00@2,22", "Day 2@2,32"), draw(mc, 1).subList(2, 4));

		mc = overlay(new LayoutSnap(ComponentAnchor.TOP_LEFT), stack(Items.TOOL_CALENDAR));
		assertEquals(List.of("Summer@2,22", "Fog@2,32", "Grasslands@2,42"), draw(mc, 0).subList(2, 5));
		// The world type's default weather takes no row, nor does a world without seasons.
		mc.currentWorld.weatherManager.currentWeather = Weathers.OVERWORLD_CLEAR;
		mc.currentWorld.seasonManager.currentSeason = null;
		assertEquals(List.of("Grasslands@2,22"), draw(mc, 0).subList(2, 3));
	}

	@Test
	void infoOverlayModeTwoColoursAndCreativeShowsAll() {
		Minecraft mc = overlay(new LayoutSnap(ComponentAnchor.TOP_LEFT));
		mc.thePlayer.gamemode = Gamemodes.CREATIVE;
		// Creative shows every row without tools: eleven in mode 2, each with its own colour and a
		// shadow, and eight in mode 0.
		assertEquals(11, draw(mc, 2).size());
		assertEquals(List.of(-160, -1, -32640, -8323200, -8355585, -1, -128, -128, -8323073, -32513, -1),
			mc.font.drawn.stream().map(c -> c.color).toList());
		assertTrue(mc.font.drawn.stream().allMatch(c -> c.shadow));
		assertEquals(8, draw(mc, 0).size());
	}

	@Test
	void infoOverlayHiddenRowsLeaveNoGap() {
		Minecraft mc = overlay(new LayoutSnap(ComponentAnchor.TOP_LEFT), stack(Items.TOOL_COMPASS), stack(Items.TOOL_CALENDAR));
		GameSettings s = mc.gameSettings;
		s.versionInOverlay.value = false;
		s.overlayShowCoords.value = false;
		s.overlayShowSeason.value = false;
		s.overlayShowWeather.value = false;
		// The rows left after the switches close up, still 10 apart from y 2.
		assertEquals(List.of("0 fps@2,2", "North@2,12", "Grasslands@2,22"), draw(mc, 1));
		s.fpsInOverlay.value = false;
		s.overlayShowDirection.value = false;
		assertEquals(List.of("Grasslands@2,2"), draw(mc, 1));
	}

	@Test
	void infoOverlayRightAlignsForRightAnchorsAndHidesWithDebugScreen() {
		// The text ends 2 units inside the right edge of the 130 wide component.
		Minecraft mc = overlay(new LayoutSnap(ComponentAnchor.TOP_RIGHT));
		// Right anchors keep x at 128, while the row's y shifts with the anchor: 12 for top right,
		// then 16 and 20 for centre and bottom right.
		assertEquals("0 fps@128,12", draw(mc, 0).get(1));
		mc = overlay(new LayoutAbsolute(1, 0.5F, ComponentAnchor.CENTER_RIGHT));
		assertEquals("0 fps@128,16", draw(mc, 0).get(1));
		mc = overlay(new LayoutSnap(ComponentAnchor.BOTTOM_RIGHT));
		assertEquals("0 fps@128,20", draw(mc, 0).get(1));
		mc = overlay(new LayoutAbsolute(0.5F, 0, ComponentAnchor.BOTTOM_CENTER));
		// A centre anchor keeps left alignment. Anchoring the bottom at the top edge puts the rows
		// above the screen, at y -100.
		assertEquals("0 fps@17,-100", draw(mc, 0).get(1));

		mc.gameSettings.showDebugScreen.value = true;
		assertEquals(List.of(), draw(mc, 0));
		mc.gameSettings.showDebugScreen.value = false;
		mc.gameSettings.immersiveMode.value = 2;
		assertEquals(List.of(), draw(mc, 0));
	}

	@Test
	void infoOverlayPreviewDrawsSampleRows() {
		Minecraft mc = TestClient.fresh();
		HudComponentInfoOverlay overlay = new HudComponentInfoOverlay("overlay", new LayoutSnap(ComponentAnchor.TOP_LEFT));
		// The preview shows sample values with no tools carried and no version row.
		overlay.renderPreview(new Gui(), new LayoutSnap(ComponentAnchor.TOP_LEFT), 160, 120);
		assertEquals(List.of("60 fps@2,2", "x: 372.8 y: 64.3 z: 38472.3@2,12", "North@2,22", "8:32 Day 500@2,32", "Summer@2,42", "Fog@2,52", "Grasslands@2,62"), rows(mc));
		mc.font.drawn.clear();
		mc.gameSettings.overlayMode.value = 2;
		// Placed by its own layout, aligned by the one passed in.
		overlay.renderPreview(new Gui(), new LayoutSnap(ComponentAnchor.TOP_RIGHT), 160, 120);
		// Right-aligned rows start at 128 minus six units per character, so the six characters of
		// "60 fps" start at 92.
		assertEquals(List.of("60 fps@92,2", "x: 372.8@80,12", "y: 64.3@86,22", "z: 38472.3@68,32", "North@98,42", "8:32@104,52", "Day 500@86,62"), rows(mc).subList(0, 7));
		// The z row is fourth here because the preview has no version row, yet it takes the colour
		// of the fifth row of the live mode 2 overlay.
		assertEquals(-8355585, mc.font.drawn.get(3).color);
	}
}
