/*
 * Checks the guidebook's mob page by rendering it at a fixed offset and reading back recorded font
 * calls and page icons as positions relative to that offset. The client helper registers sheep
 * with the entity dispatcher and an encounter stat whose count decides whether the mob was met.
 * The info helper gives eight drops. Tests cover the discovered layout with its clickable preview,
 * heart rows and drop tooltips, the masked undiscovered page, and a mob class with no preview.
 */
package net.minecraft.client.gui.guidebook.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.guidebook.GuidebookSection;
import net.minecraft.client.render.EntityRendererDispatcher;
import net.minecraft.client.render.Scissor;
import net.minecraft.client.render.entity.EntityRenderer;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.State;
import net.minecraft.core.achievement.stat.StatList;
import net.minecraft.core.entity.EntityDispatcher;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.animal.MobSheep;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.Test;

class GuidebookPageMobTest {
	/** Unknown keys translate to themselves, so these keys are the text shown. */
	private static final String DESC = "aaaaaaaaaa bbbbbbbbbb cccc end.\r\nNext word";
	/**
	 * Both are subtracted when reading back, so expected positions are relative to the page
	 * origin.
	 */
	private static final int X = 20, Y = 10;

	/** A client that has met sheep, and a page for them with eight drops, the first "1-3" clocks. */
	private static Minecraft client(boolean met) {
		Minecraft mc = TestClient.fresh();
		EntityDispatcher.getInstance().addEntity(MobSheep.class, "sheep");
		StatList.mobEncounterStats.put("sheep", "encounter.sheep");
		mc.statsCounter.values.put("encounter.sheep", met ? 1 : 0);
		return mc;
	}

	private static MobInfoRegistry.MobInfo info(int health) {
		MobInfoRegistry.MobDrop[] drops = new MobInfoRegistry.MobDrop[8];
		// A drop from 1 to 3 is labelled "1-3". The others, from 2 to 2, show a single "2".
		drops[0] = new MobInfoRegistry.MobDrop(new ItemStack(Items.TOOL_CLOCK, 2, 0), 1, 3);
		for (int i = 1; i < 8; i++) drops[i] = new MobInfoRegistry.MobDrop(new ItemStack(Items.TOOL_COMPASS, 1, 0), 2, 2);
		return new MobInfoRegistry.MobInfo("Sheep", DESC, health, 100, drops);
	}

	private static List<String> text(Minecraft mc) {
		return mc.font.drawn.stream().map(c -> c.text + "@" + (c.x - X) + "," + (c.y - Y)).toList();
	}

	private static List<String> icons(Gui page) {
		return page.icons.stream().map(i -> (i.icon() == null ? "rect" : i.icon().name.substring(18)) + "@" + (i.x() - X) + "," + (i.y() - Y)).toList();
	}

	private static GuidebookPageMob render(Minecraft mc, Class<? extends Mob> mobClass, int health, int mouseX, int mouseY) {
		GuidebookPageMob page = new GuidebookPageMob(new GuidebookSection(), mobClass, info(health));
		mc.font.drawn.clear();
		page.render(mc.textureManager, mc.font, X, Y, mouseX, mouseY, 1);
		return page;
	}

	@Test
	void discoveredPageShowsStatsDescriptionDropsAndPreview() {
		Minecraft mc = client(true);
		// Picking up clocks marks the first drop discovered so its "1-3" label shows. The next
		// test, with only compasses picked up, expects that label absent.
		mc.thePlayer.stats.put(Items.TOOL_CLOCK.getStat("stat_picked_up"), 1);
		EntityRenderer<?> renderer = EntityRendererDispatcher.instance.getRenderer(MobSheep.class);
		renderer.calls.clear();
		GuidebookPageMob page = render(mc, MobSheep.class, 8, 0, 0);

		// DESC wraps into rows 10 apart: the first two words, then "cccc end.", then "Next word"
		// after the CRLF break, each row keeping a trailing space.
		assertEquals(List.of("Sheep@66,8", "Health@66,20", "Score: 100@66,41",
			"aaaaaaaaaa bbbbbbbbbb @8,84", "cccc end. @8,94", "Next word @8,104", "Drops@8,118", "1-3@7,140"), text(mc));
		List<String> icons = icons(page);
		assertEquals("rect@0,0", icons.get(0));
		// Eight health gives four hearts, two health each, in icons 1 to 8. They sit 8 apart from
		// x 66, each a container followed by its fill at the same spot.
		assertEquals(List.of("heart/container@66,30", "heart/full@66,30", "heart/container@74,30", "heart/full@74,30"), icons.subList(1, 5));
		// Drop boxes begin at icon 9, seven to a row, 21 apart from x 6 to 132. The eighth drop
		// wraps to a row 20 lower.
		assertEquals(List.of("rect@6,129", "rect@27,129", "rect@132,129", "rect@6,149"),
			List.of(icons.get(9), icons.get(10), icons.get(15), icons.get(16)));
		assertEquals(List.of("renderPreview 0.0 0.0 0.0"), renderer.calls);
		// Scissor, depth test and lighting are all off again once the page has drawn.
		assertFalse(Scissor.enabled || GLRenderer.enabled.contains(State.DEPTH_TEST) || GLRenderer.lightEnabled);

		// Clicking the preview cycles the variant and plays the living sound.
		page.onMouseDown(X, Y, X + 30, Y + 40, 0);
		World.Sound sound = mc.currentWorld.sounds.get(0);
		assertEquals("mob.sheep", sound.name());
		assertEquals(0.25F, sound.volume());
		assertTrue(sound.pitch() >= 0.8F && sound.pitch() <= 1.2F);
		// x 9 lies outside the preview, so no second sound plays.
		page.onMouseDown(X, Y, X + 9, Y + 40, 0);
		assertEquals(1, mc.currentWorld.sounds.size());
	}

	@Test
	void heartsAboveFortyAndHoveredDropTooltip() {
		Minecraft mc = client(true);
		mc.thePlayer.stats.put(Items.TOOL_COMPASS.getStat("stat_picked_up"), 1);
		// The hovered drop is the last, at column 0 of row 1.
		render(mc, MobSheep.class, 60, X + 7, Y + 150);
		List<String> text = text(mc);
		// Above forty health the hearts give way to a count: 60 health shows "x 30".
		assertTrue(text.containsAll(List.of("Health@66,20", "x 30@78,30", "Score: 100@66,41")));
		// The hovered compass stack holds one, so its tooltip is the bare name.
		assertEquals("item.tool.compass@15,142", text.get(text.size() - 1));
		assertFalse(text.contains("1-3@7,140"));
		assertTrue(text.contains("2@19,160"));
		// Hovering the first of the eight drops draws its tooltip once.
		render(mc, MobSheep.class, 60, X + 7, Y + 130);
		// The clock stack holds two, so its tooltip adds "x2".
		assertEquals(1, text(mc).stream().filter(t -> t.startsWith("item.tool.clock x2@")).count());

		GuidebookPageMob page = render(mc, MobSheep.class, 25, 0, 0);
		List<String> icons = icons(page);
		// With 25 health, ten hearts fill the first row, ending with icon 20 at x 138. The second
		// row, 4 lower, holds the eleventh and twelfth full hearts at 66 and 74 and a half heart
		// for the odd point at 82.
		assertEquals("heart/full@138,30", icons.get(20));
		assertEquals(List.of("heart/container@74,34", "heart/full@74,34", "heart/container@82,34", "heart/half@82,34"), icons.subList(23, 27));
		// A half heart that opens a row steps down like a full heart.
		icons = icons(render(mc, MobSheep.class, 21, 0, 0));
		assertEquals(List.of("heart/container@66,34", "heart/half@66,34"), icons.subList(21, 23));
	}

	@Test
	void undiscoveredPageMasksTheNameAndIgnoresClicks() {
		Minecraft mc = client(false);
		GuidebookPageMob page = render(mc, MobSheep.class, 8, 0, 0);
		assertEquals(List.of("?????@66,8", "You have not met this @8,84", "creature yet. @8,94"), text(mc));
		// Only the rect at icon 0 remains, with no hearts or drop boxes.
		assertEquals(1, page.icons.size());
		page.onMouseDown(X, Y, X + 30, Y + 40, 0);
		assertEquals(List.of(), mc.currentWorld.sounds);

		// Creative mode or the setting turned off reveal it.
		mc.gameSettings.hideUndiscoveredItems.value = false;
		render(mc, MobSheep.class, 8, 0, 0);
		assertEquals("Sheep@66,8", text(mc).get(0));
	}

	/** No (World) constructor, so the dispatcher cannot build one. */
	static class Unbuildable extends Mob {
		Unbuildable() {
			super(null);
		}
	}

	@Test
	void mobThatCannotBeCreatedLeavesAPageWithoutPreview() {
		Minecraft mc = client(false);
		mc.gameSettings.hideUndiscoveredItems.value = false;
		EntityRenderer<?> renderer = EntityRendererDispatcher.instance.getRenderer(Mob.class);
		renderer.calls.clear();
		// The renderer registered for Mob records no preview call, and the click below plays no
		// sound.
		GuidebookPageMob page = render(mc, Unbuildable.class, 8, 0, 0);
		assertEquals("Sheep@66,8", text(mc).get(0));
		assertEquals(List.of(), renderer.calls);
		page.onMouseDown(X, Y, X + 30, Y + 40, 0);
		assertEquals(List.of(), mc.currentWorld.sounds);
	}
}
