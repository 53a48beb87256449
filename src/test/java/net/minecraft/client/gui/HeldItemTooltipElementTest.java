/*
 * Checks the held-item tooltip by rendering single frames on a 320 by 240 screen, with Time.delta
 * as the seconds each frame uses up, and comparing the recorded font calls. One test covers the
 * timed fade for a held stack, a restart when the selected slot changes, and nothing for an empty
 * hand. The other covers the tooltip setting, option text set through setOptionNameAndValueString,
 * and pausing.
 */
package net.minecraft.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;
import net.minecraft.client.render.renderer.BlendFactor;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.Time;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class HeldItemTooltipElementTest {
	private static final Item RUBY = new Item("item.ruby", 31000);

	static {
		RUBY.color = 12;
	}

	/** One frame on a 320 by 240 screen; the text drawn as "text@x,y #argb". */
	private static List<String> frame(Minecraft mc, HeldItemTooltipElement tooltip) {
		mc.font.drawn.clear();
		tooltip.updateAndRender(mc, 320, 240, 10);
		return mc.font.drawn.stream().map(c -> c.text + "@" + c.x + "," + c.y + " #" + Integer.toHexString(c.color)).toList();
	}

	@Test
	void showsTheHeldItemNameAndFadesOut() {
		Minecraft mc = TestClient.fresh();
		HeldItemTooltipElement tooltip = new HeldItemTooltipElement(mc);
		mc.thePlayer.inventory.mainInventory[0] = new ItemStack(RUBY, 1, 0);
		Time.delta = 0.75;
		// 2.5 s shown: 2.5, 1.75 and 1.0 at full alpha, 0.25 at half, then nothing.
		List<String> full = List.of("item.ruby@133,180 #ffff5555");
		assertEquals(full, frame(mc, tooltip));
		assertEquals(full, frame(mc, tooltip));
		assertEquals(full, frame(mc, tooltip));
		// Clearing the blend source first proves that the faded frame sets SRC_ALPHA blending
		// itself.
		GLRenderer.blendSource = null;
		assertEquals(List.of("item.ruby@133,180 #7fff5555"), frame(mc, tooltip));
		assertEquals(BlendFactor.SRC_ALPHA, GLRenderer.blendSource);
		// With -0.5 s left the text is gone.
		assertEquals(List.of(), frame(mc, tooltip));

		// The same item in another slot starts again; an empty hand shows nothing.
		mc.thePlayer.inventory.mainInventory[3] = new ItemStack(RUBY, 5, 0);
		mc.thePlayer.inventory.currentItem = 3;
		assertEquals(full, frame(mc, tooltip));
		mc.thePlayer.inventory.currentItem = 4;
		assertEquals(List.of(), frame(mc, tooltip));
	}

	@Test
	void pauseFreezesAndOptionTextShowsWithTooltipsOff() {
		Minecraft mc = TestClient.fresh();
		mc.gameSettings.heldItemTooltips.value = false;
		HeldItemTooltipElement tooltip = new HeldItemTooltipElement(mc);
		mc.thePlayer.inventory.mainInventory[0] = new ItemStack(RUBY, 1, 0);
		assertEquals(List.of(), frame(mc, tooltip));

		tooltip.setOptionNameAndValueString(mc.gameSettings.fog);
		Time.delta = 1.0;
		// While paused the timer does not run, so four frames of 1.0 s all keep the option text.
		mc.isGamePaused = true;
		for (int i = 0; i < 4; i++) assertEquals(List.of("Fog: ON@139,180 #ffffffff"), frame(mc, tooltip));
		mc.isGamePaused = false;
		// After unpausing, three more 1.0 s frames still show the text before it disappears, so
		// the paused frames used none of its time.
		assertEquals(1, frame(mc, tooltip).size());
		assertEquals(1, frame(mc, tooltip).size());
		assertEquals(1, frame(mc, tooltip).size());
		assertEquals(List.of(), frame(mc, tooltip));
	}

	@AfterEach
	void reset() {
		// Time.delta is static and fresh() leaves the pause flag alone, so both are cleared here
		// for later tests.
		Time.delta = 0;
		Minecraft.getMinecraft().isGamePaused = false;
	}
}
