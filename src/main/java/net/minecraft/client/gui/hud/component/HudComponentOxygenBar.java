/*
 * Draws the underwater air bubble row. Each bubble stands for a tenth of a 300-unit air supply,
 * and a popping bubble appears during the last two units before a bubble disappears. The row is
 * visible only while the hotbar is drawn, the game mode can hurt the player, and the player is
 * under water. render derives the counts from airSupply, and renderPreview draws a fixed sample.
 */
package net.minecraft.client.gui.hud.component;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.gui.hud.component.layout.Layout;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.material.Materials;

public class HudComponentOxygenBar extends HudComponentMovable {
    private final IconCoordinate air = TextureRegistry.getTexture("minecraft:gui/hud/air");
    private final IconCoordinate air_pop = TextureRegistry.getTexture("minecraft:gui/hud/air_pop");

    public HudComponentOxygenBar(String key, Layout layout) {
        super(key, 81, 10, layout);
    }

    @Override
    public boolean isVisible() {
        return mc.gameSettings.immersiveMode.drawHotbar() && !mc.thePlayer.getGamemode().hasInvulnerablePlayer() && mc.thePlayer.isUnderLiquid(Materials.WATER);
    }

    @Override
    public void render(HudIngame hud, int xSizeScreen, int ySizeScreen, float partialTick) {
        int x = getLayout().getComponentX(this, xSizeScreen);
        int y = getLayout().getComponentY(this, ySizeScreen);
        // The colour is reset to opaque white and blending is turned on before any icon is drawn,
        // so the bubble textures keep their own colours and transparency.
        GLRenderer.setColor4f(1, 1, 1, 1);
        GLRenderer.enableState(State.BLEND);
        // numBubbles is ceil((air - 2) / 30) and the pop count is ceil(air / 30) minus that. At
        // 300 air this gives 10 full and 0 popping. At 31 it gives 1 full and 1 popping. At 30 it
        // gives 1 full and 0 popping. At 0 nothing is drawn.
        int numBubbles = (int) (Math.ceil((this.mc.thePlayer.airSupply - 2) * 10.0 / 300.0));
        int numPops = (int) (Math.ceil(this.mc.thePlayer.airSupply * 10.0 / 300.0)) - numBubbles;

        // Icons are 9 pixels wide but placed 8 apart, overlapping by 1 pixel. The tenth icon
        // starts at x+72 and ends at x+81, the component's width.
        for (int i = 0; i < numBubbles + numPops; i++) {
            if (i < numBubbles) {
                hud.drawGuiIcon(x + (i * 8), y, 9, 9, air);
            } else {
                hud.drawGuiIcon(x + (i * 8), y, 9, 9, air_pop);
            }
        }
    }

    @Override
    public void renderPreview(Gui gui, Layout layout, int xSizeScreen, int ySizeScreen) {
        int x = layout.getComponentX(this, xSizeScreen);
        int y = layout.getComponentY(this, ySizeScreen);
        GLRenderer.setColor4f(1, 1, 1, 1);
        GLRenderer.enableState(State.BLEND);
        // The preview shows five full bubbles followed by one popping bubble.
        int numBubbles = 5;
        int numPops = 6 - numBubbles;

        for (int i = 0; i < numBubbles + numPops; i++) {
            if (i < numBubbles) {
                gui.drawGuiIcon(x + (i * 8), y, 9, 9, air);
            } else {
                gui.drawGuiIcon(x + (i * 8), y, 9, 9, air_pop);
            }
        }
    }
}
