/*
 * Draws a movable HUD column of text rows: optional version and FPS lines, then coordinates and
 * facing, time and day count, season, weather and biome. Each of these later groups appears only
 * when its per-row setting is on and the player either is in creative mode or holds the matching
 * item anywhere in the inventory. Every row goes through drawString, which left-pads it or
 * right-aligns it inside the component's width, depending on whether the layout is anchored to a
 * right edge. One line counter advances once per drawn row, so rows that are skipped leave no
 * gaps. renderPreview draws the same rows with fixed sample values.
 */
package net.minecraft.client.gui.hud.component;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.gui.hud.component.layout.Layout;
import net.minecraft.client.gui.hud.component.layout.LayoutAbsolute;
import net.minecraft.client.gui.hud.component.layout.LayoutSnap;
import net.minecraft.core.Global;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.player.gamemode.Gamemodes;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.helper.Utils;
import net.minecraft.core.world.biome.Biomes;
import net.minecraft.core.world.season.Season;
import net.minecraft.core.world.season.Seasons;
import net.minecraft.core.world.weather.Weather;
import net.minecraft.core.world.weather.Weathers;

public class HudComponentInfoOverlay extends HudComponentMovable {
    public HudComponentInfoOverlay(String key, Layout layout) {
        // The 130 by 112 box is the component's size; getXSize() later returns the 130 used for
        // right alignment.
        super(key, 130, 112, layout);
    }

    @Override
    public boolean isVisible() {
        // The overlay is hidden whenever the debug screen is open, or when the immersive mode
        // setting turns overlays off.
        return mc.gameSettings.immersiveMode.drawOverlays() && !mc.gameSettings.showDebugScreen.value;
    }

    /**
     * Left-aligned text starts 2 pixels inside x. Right-aligned text ends 2 pixels inside the
     * right edge. For example, with width 130 and a string 50 wide, xOffset is 50 + 2 - 130 = -78,
     * so the text spans x+78 to x+128.
     */
    private void drawString(String string, int x, int y, int argb, boolean rightAligned) {
        int xOffset = -2;
        if (rightAligned) xOffset = mc.font.stringWidth(string) + 2 - this.getXSize();

        this.mc.font.render(string, x - xOffset, y).setShadow().setColor(argb).call();
    }

    @Override
    public void render(HudIngame hud, int xSizeScreen, int ySizeScreen, float partialTick) {
        int x = getLayout().getComponentX(this, xSizeScreen);
        int y = getLayout().getComponentY(this, ySizeScreen);
        boolean rightAligned = false;

        // Only absolute and snap layouts expose an anchor, and any other layout keeps left
        // alignment. Any of the three right-side anchors right-aligns every row.
        if (this.getLayout() instanceof LayoutAbsolute) {
            LayoutAbsolute absoluteLayout = (LayoutAbsolute) this.getLayout();
            ComponentAnchor anchor = absoluteLayout.getAnchor();
            if (anchor == ComponentAnchor.TOP_RIGHT || anchor == ComponentAnchor.CENTER_RIGHT || anchor == ComponentAnchor.BOTTOM_RIGHT) {
                rightAligned = true;
            }
        } else if (this.getLayout() instanceof LayoutSnap) {
            LayoutSnap snapLayout = (LayoutSnap) this.getLayout();
            ComponentAnchor anchor = snapLayout.getAnchor();
            if (anchor == ComponentAnchor.TOP_RIGHT || anchor == ComponentAnchor.CENTER_RIGHT || anchor == ComponentAnchor.BOTTOM_RIGHT) {
                rightAligned = true;
            }
        }

        boolean clock = false;
        boolean compass = false;
        boolean rotaryCalendar = false;

        // Creative mode unlocks all three groups without any items. Otherwise every slot is
        // scanned, empty (null) slots are skipped, and a single matching stack anywhere is enough.
        if (this.mc.thePlayer.getGamemode() == Gamemodes.CREATIVE) {
            clock = true;
            compass = true;
            rotaryCalendar = true;
        } else {
            for (int slot = 0; slot < this.mc.thePlayer.inventory.getContainerSize(); slot++) {
                ItemStack item = this.mc.thePlayer.inventory.getItem(slot);
                if (item != null) {
                    if (item.itemID == Items.TOOL_CLOCK.id) clock = true;
                    if (item.itemID == Items.TOOL_COMPASS.id) compass  = true;
                    if (item.itemID == Items.TOOL_CALENDAR.id) rotaryCalendar  = true;
                }
            }
        }

        // Row n is drawn at y + 2 + 10 * n. Each line++ uses the current row and then advances, so
        // the third drawn row sits at y + 22.
        int padding = 2;
        int line = 0;
        int lineHeight = 10;

        if (this.mc.gameSettings.versionInOverlay.value) {
            int color;
            // With overlayMode 2 the version line gets its own colour. The version number is
            // placed after a white formatting code.
            if (this.mc.gameSettings.overlayMode.value == 2) color = -160;
            else color = -1;
            this.drawString("Better than Adventure! " + TextFormatting.WHITE + Global.VERSION, x, y + padding + (lineHeight * line++), color, rightAligned);
        }
        // The FPS text is taken as-is from mc.lingDebugFPS.
        if (this.mc.gameSettings.fpsInOverlay.value) this.drawString(mc.lingDebugFPS, x, y + padding + (lineHeight * line++), -1, rightAligned);
        if (compass) {
            // overlayMode 0 puts all three coordinates on one row and mode 1 gives each its own
            // row. Mode 2 also uses separate rows, each with a distinct colour. Any other value
            // draws no coordinates.
            if (this.mc.gameSettings.overlayShowCoords.value) {
                if (this.mc.gameSettings.overlayMode.value == 0)this.drawString("x: " + Utils.floor10(this.mc.thePlayer.x) + " y: " + Utils.floor10(this.mc.thePlayer.y) + " z: " + Utils.floor10(this.mc.thePlayer.z), x, y + padding + (lineHeight * line++), -1, rightAligned);
                if (this.mc.gameSettings.overlayMode.value == 1) {
                    this.drawString("x: " + Utils.floor10(this.mc.thePlayer.x), x, y + padding + (lineHeight * line++), -1, rightAligned);
                    this.drawString("y: " + Utils.floor10(this.mc.thePlayer.y), x, y + padding + (lineHeight * line++), -1, rightAligned);
                    this.drawString("z: " + Utils.floor10(this.mc.thePlayer.z), x, y + padding + (lineHeight * line++), -1, rightAligned);
                }
                if (this.mc.gameSettings.overlayMode.value == 2) {
                    this.drawString("x: " + Utils.floor10(this.mc.thePlayer.x), x, y + padding + (lineHeight * line++), -32640, rightAligned);
                    this.drawString("y: " + Utils.floor10(this.mc.thePlayer.y), x, y + padding + (lineHeight * line++), -8323200, rightAligned);
                    this.drawString("z: " + Utils.floor10(this.mc.thePlayer.z), x, y + padding + (lineHeight * line++), -8355585, rightAligned);
                }
            }
            // The facing direction is turned into a translation key and drawn as localized text.
            if (this.mc.gameSettings.overlayShowDirection.value)this.drawString(I18n.getInstance().translateKey(HudIngame.getFacingDirection(this.mc.thePlayer).getTranslationKey()), x, y + padding + (lineHeight * line++), -1, rightAligned);
        }
        if (clock) {
            if (this.mc.gameSettings.overlayShowTime.value) {
                // The day number is world time divided by 24000 using long integer division, so
                // 50000 shows day 2 and the count starts at 0. Mode 0 joins time and day on one
                // row, and any higher mode splits them into two rows.
                if (this.mc.gameSettings.overlayMode.value == 0) this.drawString(String.format("%s %s %d", HudIngame.getTimeString(this.mc), I18n.getInstance().translateKey("unit.day"), this.mc.currentWorld.getWorldTime() / 24000L), x, y + padding + (lineHeight * line++), this.mc.gameSettings.overlayMode.value == 2 ? -128 : -1, rightAligned);
                if (this.mc.gameSettings.overlayMode.value > 0) {
                    this.drawString(HudIngame.getTimeString(this.mc), x, y + padding + (lineHeight * line++), this.mc.gameSettings.overlayMode.value == 2 ? -128 : -1, rightAligned);
                    this.drawString(String.format("%s %d", I18n.getInstance().translateKey("unit.day"), this.mc.currentWorld.getWorldTime() / 24000L), x, y + padding + (lineHeight * line++), this.mc.gameSettings.overlayMode.value == 2 ? -128 : -1, rightAligned);
                }
            }
        }
        if (rotaryCalendar) {
            if (this.mc.gameSettings.overlayShowSeason.value) {
                Season season = this.mc.currentWorld.getSeasonManager().getCurrentSeason();
                // A null season draws no row and does not advance the line counter.
                if (season != null)this.drawString(season.getTranslatedName(), x, y + padding + (lineHeight * line++), this.mc.gameSettings.overlayMode.value == 2 ? -8323073 : -1, rightAligned);
            }
            if (this.mc.gameSettings.overlayShowWeather.value) {
                Weather weather = this.mc.currentWorld.getCurrentWeather();
                // Weather equal to the world type's default is not shown, so this row appears only
                // for non-default, non-null weather.
                if (weather != null && weather != this.mc.currentWorld.worldType.getDefaultWeather()) this.drawString(I18n.getInstance().translateKey(weather.getNameLanguageKey()), x, y + padding + (lineHeight * line++), this.mc.gameSettings.overlayMode.value == 2 ? -32513 : -1, rightAligned);
            }
            if (this.mc.gameSettings.overlayShowBiome.value) {
                // MathHelper.floor rounds toward negative infinity, unlike an int cast: -0.5
                // becomes block -1, not 0. The biome is looked up for the block that contains the
                // player.
                int blockX = MathHelper.floor(this.mc.thePlayer.x);
                int blockY = MathHelper.floor(this.mc.thePlayer.y);
                int blockZ = MathHelper.floor(this.mc.thePlayer.z);
                String key = this.mc.currentWorld.getBlockBiome(blockX, blockY, blockZ).translationKey;
                this.drawString(I18n.getInstance().translateKey(key), x, y + padding + (lineHeight * line++), -1, rightAligned);
            }
        }
    }

    @Override
    public void renderPreview(Gui gui, Layout layout, int xSizeScreen, int ySizeScreen) {
        int x = getLayout().getComponentX(this, xSizeScreen);
        int y = getLayout().getComponentY(this, ySizeScreen);
        // The position comes from the component's own layout, while the alignment is read from the
        // layout argument.
        boolean rightAligned = false;

        if (layout instanceof LayoutAbsolute) {
            LayoutAbsolute absoluteLayout = (LayoutAbsolute) layout;
            ComponentAnchor anchor = absoluteLayout.getAnchor();
            if (anchor == ComponentAnchor.TOP_RIGHT || anchor == ComponentAnchor.CENTER_RIGHT || anchor == ComponentAnchor.BOTTOM_RIGHT) {
                rightAligned = true;
            }
        } else if (layout instanceof LayoutSnap) {
            LayoutSnap snapLayout = (LayoutSnap) layout;
            ComponentAnchor anchor = snapLayout.getAnchor();
            if (anchor == ComponentAnchor.TOP_RIGHT || anchor == ComponentAnchor.CENTER_RIGHT || anchor == ComponentAnchor.BOTTOM_RIGHT) {
                rightAligned = true;
            }
        }

        int padding = 2;
        int line = 0;
        int lineHeight = 10;

        // The preview ignores the inventory, the game mode and every show toggle except
        // overlayMode, and draws each row with fixed sample values.
        this.drawString("60 fps", x, y + padding + (lineHeight * line++), -1, rightAligned);

        // These sample coordinates go through the same floor10 formatting as live positions.
        double playerX = 372.853;
        double playerY = 64.355;
        double playerZ = 38472.333;
        if (this.mc.gameSettings.overlayMode.value == 0) this.drawString("x: " + Utils.floor10(playerX) + " y: " + Utils.floor10(playerY) + " z: " + Utils.floor10(playerZ), x, y + padding + (lineHeight * line++), -1, rightAligned);
        if (this.mc.gameSettings.overlayMode.value == 1) {
            this.drawString("x: " + Utils.floor10(playerX), x, y + padding + (lineHeight * line++), -1, rightAligned);
            this.drawString("y: " + Utils.floor10(playerY), x, y + padding + (lineHeight * line++), -1, rightAligned);
            this.drawString("z: " + Utils.floor10(playerZ), x, y + padding + (lineHeight * line++), -1, rightAligned);
        }
        if (this.mc.gameSettings.overlayMode.value == 2) {
            this.drawString("x: " + Utils.floor10(playerX), x, y + padding + (lineHeight * line++), -32640, rightAligned);
            this.drawString("y: " + Utils.floor10(playerY), x, y + padding + (lineHeight * line++), -8323200, rightAligned);
            this.drawString("z: " + Utils.floor10(playerZ), x, y + padding + (lineHeight * line++), -8355585, rightAligned);
        }

        // The sample facing is north, translated like the live direction.
        this.drawString(I18n.getInstance().translateKey(Direction.NORTH.getTranslationKey()), x, y + padding + (lineHeight * line++), -1, rightAligned);

        // Sample time 8:32 on day 500, split by overlayMode the same way as the live clock rows.
        if (this.mc.gameSettings.overlayMode.value == 0) this.drawString(String.format("%s %s %d", "8:32", I18n.getInstance().translateKey("unit.day"), 500), x, y + padding + (lineHeight * line++), this.mc.gameSettings.overlayMode.value == 2 ? -128 : -1, rightAligned);
        if (this.mc.gameSettings.overlayMode.value > 0) {
            this.drawString("8:32", x, y + padding + (lineHeight * line++), this.mc.gameSettings.overlayMode.value == 2 ? -128 : -1, rightAligned);
            this.drawString(String.format("%s %d", I18n.getInstance().translateKey("unit.day"), 500), x, y + padding + (lineHeight * line++), this.mc.gameSettings.overlayMode.value == 2 ? -128 : -1, rightAligned);
        }

        // Summer, fog and grasslands are fixed samples. The fog row is drawn here even though live
        // rendering hides default weather.
        Season season = Seasons.OVERWORLD_SUMMER;
        this.drawString(season.getTranslatedName(), x, y + padding + (lineHeight * line++), this.mc.gameSettings.overlayMode.value == 2 ? -8323073 : -1, rightAligned);

        Weather weather = Weathers.OVERWORLD_FOG;
        this.drawString(I18n.getInstance().translateKey(weather.getNameLanguageKey()), x, y + padding + (lineHeight * line++), this.mc.gameSettings.overlayMode.value == 2 ? -32513 : -1, rightAligned);

        String key = Biomes.OVERWORLD_GRASSLANDS.translationKey;
        this.drawString(I18n.getInstance().translateKey(key), x, y + padding + (lineHeight * line++), -1, rightAligned);
    }
}
