/*
 * Draws a centered, shadowed text label above the bottom of the screen. The label appears when the
 * held item's id or the selected slot changes and fades out as a shared `time` countdown runs
 * down. The `updateAndRender` overloads detect that change (only while the tooltip option is on)
 * and reset the countdown. The `setString` overloads let callers show any text, such as an
 * option's name and value, with the same countdown. `render` lowers `time` only while the game is
 * unpaused.
 */
package net.minecraft.client.gui;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.Option;
import net.minecraft.client.render.renderer.BlendFactor;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.util.helper.Colors;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.Time;

public class HeldItemTooltipElement extends Gui {
    private final Minecraft mc;

    private int lastItemID;
    private int lastSelectedSlot;

    private String string;
    private int color;

    private double time = 0;
    private final double displayTime = 2.5;
    private final double fadeTime = 0.5;

    public HeldItemTooltipElement(Minecraft mc) { this.mc = mc; }

    public void updateAndRender(Minecraft mc, int width, int height, int screenPadding) {
        if (mc.gameSettings.heldItemTooltips.value) {
            ItemStack item = mc.thePlayer.getCurrentEquippedItem();
            int id = getItemID(item);
            int slot = mc.thePlayer.inventory.getCurrentSlot();

            // `lastItemID` starts at 0, so a first call with an empty hand (id -1) still counts as
            // a change and clears the label.
            if (id != lastItemID || slot != lastSelectedSlot) {
                updateString(item);
                time = displayTime;
                lastItemID = id;
                lastSelectedSlot = slot;
            }
        }
        render(mc, width, height, screenPadding);
    }

    public void updateAndRender(Minecraft mc, int x, int y) {
        if (mc.gameSettings.heldItemTooltips.value) {
            ItemStack item = mc.thePlayer.getCurrentEquippedItem();
            int id = getItemID(item);
            int slot = mc.thePlayer.inventory.getCurrentSlot();

            if (id != lastItemID || slot != lastSelectedSlot) {
                updateString(item);
                time = displayTime;
                lastItemID = id;
                lastSelectedSlot = slot;
            }
        }
        render(mc, x, y);
    }

    private void updateString(ItemStack item) {
        if (item == null) {
            string = null;
            return;
        }
        string = item.getDisplayName();
        // The color is set only for a non-null item, but a null item nulls the string, so the
        // stale color is never drawn.
        color = Colors.allChatColors[item.getDisplayColor()].getARGB();
    }

    public void setOptionNameAndValueString(Option<?> option) {
        setString(option.getDisplayStringName() + ": " + mc.gameSettings.getDisplayString(option));
    }

    public void setString(String string) { setString(string, 0xFFFFFF); }

    public void setString(String string, int color) {
        this.string = string;
        this.color = color;
        time = displayTime;
    }

    public void render(Minecraft mc, int width, int height, int screenPadding) {
        // The label sits 50 pixels plus padding above the bottom edge; for example, height 240 and
        // padding 10 give y = 180.
        render(mc, width / 2, height - 50 - screenPadding);
    }

    public void render(Minecraft mc, int x, int y) {
        if (string == null) return;
        if (time < 0) return;

        // Alpha stays at 1 until the last `fadeTime` of the countdown, then falls linearly; time
        // 0.25 gives 0.5, so `alphaInt` is 127.
        double alpha = time < fadeTime ? time / fadeTime : 1;

        if (!mc.isGamePaused) {
            time -= Time.delta;
        }

        int alphaInt = (int) (alpha * 255);
        // Near the end of the fade, the alpha truncates to 0 and the frame is skipped.
        if (alphaInt < 1) return;

        // The alpha byte of the stored color is replaced by the fade alpha.
        int rgb = (color & 0xFFFFFF) | (alphaInt << 24);

        if (alphaInt < 255) {
            GLRenderer.enableState(State.BLEND);
            GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        }

        mc.font.renderCentered(string, x, y).setShadow().setColor(rgb).call();
        GLRenderer.disableState(State.BLEND);
    }

    private int getItemID(ItemStack stack) {
        if (stack == null) return -1;
        return stack.getItem().id;
    }
}
