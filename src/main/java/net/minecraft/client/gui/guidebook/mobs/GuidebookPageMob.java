/*
 * Draws one guidebook page for a mob type: a posed preview model, the mob's name, health, score, a
 * wrapped description and a grid of drop slots, all taken from a MobInfo record. The constructor
 * builds an example mob in an empty client world and one SlotGuidebook per drop. Each frame,
 * renderForeground recomputes whether the mob has been encountered, lays out the slots and draws
 * the model through renderMob. renderOverlay and onMouseDown read that discovered flag and the
 * slot positions written during renderForeground.
 */
package net.minecraft.client.gui.guidebook.mobs;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ItemElement;
import net.minecraft.client.gui.TooltipElement;
import net.minecraft.client.gui.guidebook.GuidebookPage;
import net.minecraft.client.gui.guidebook.GuidebookSection;
import net.minecraft.client.gui.guidebook.SlotGuidebook;
import net.minecraft.client.option.enums.DescriptionPromptEnum;
import net.minecraft.client.render.EntityRendererDispatcher;
import net.minecraft.client.render.Lighting;
import net.minecraft.client.render.Scissor;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.client.world.WorldClient;
import net.minecraft.core.achievement.stat.StatList;
import net.minecraft.core.data.registry.recipe.RecipeSymbol;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.EntityDispatcher;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.player.gamemode.Gamemodes;
import net.minecraft.core.player.inventory.slot.Slot;
import net.minecraft.core.util.helper.MathHelper;

import org.slf4j.Logger;

public class GuidebookPageMob extends GuidebookPage {
	
	private static final Logger LOGGER = LogUtils.getLogger();
	
	private final Class <? extends Entity > mobClass;
	private final MobInfoRegistry.MobInfo mobInfo;
	/**
	 * Null if construction failed; renderMob and onMouseDown then do nothing.
	 */
	private final Mob example;
	private List<SlotGuidebook> slots;
	private Map<MobInfoRegistry.MobDrop, SlotGuidebook> dropSlotMap;
	private static final Minecraft mc = Minecraft.getMinecraft();
	private static final ItemElement itemElement = new ItemElement(mc);
	private static final TooltipElement tooltipElement = new TooltipElement(mc);
	private boolean discovered;
	
	public GuidebookPageMob(GuidebookSection section, Class<? extends Mob> mobClass, MobInfoRegistry.MobInfo mobInfo) {
        super(section);
        this.mobClass = mobClass;
        this.mobInfo = mobInfo;
		Mob example = null;
		// Any exception from creating the entity is logged instead of propagated, leaving example
		// null so the page still shows text and drops without a model.
		try {
			example = EntityDispatcher.getInstance().createEntityInWorld(mobClass, WorldClient.EMPTY_WORLD);
		} catch (Exception e) {
			LOGGER.error("Failed to create example instance of mob '{}'!", mobClass.getSimpleName(), e);
		}
        this.example = example;
        // Variant 0 gives a fixed starting look; clicks on the preview cycle it later.
        if (this.example != null) this.example.setSkinVariant(0);
        if (mobInfo.getDrops() != null && mobInfo.getDrops().length > 0) {
	        this.slots = new ArrayList<>();
	        this.dropSlotMap = new HashMap<>();
	        for(int i = 0; i < mobInfo.getDrops().length; ++i) {
		        MobInfoRegistry.MobDrop drop = mobInfo.getDrops()[i];
		        // Slot ids follow the drop array order, which renderForeground relies on when it
		        // reads slots.get(i) for drops[i]; positions start at 0,0 and are set while
		        // drawing.
		        SlotGuidebook slot = new SlotGuidebook(i, 0, 0, new RecipeSymbol(drop.getStack()), false, null);
                this.slots.add(slot);
                this.dropSlotMap.put(drop, slot);
	        }
        }
		EntityDispatcher.EntityDispatcherEntry<?> entry = EntityDispatcher.getInstance().entryForClass(mobClass);
        this.discovered = mc.statsCounter.readStat(StatList.mobEncounterStats.get((entry != null) ? entry.namespaceID : null)) > 0;
	}
	
	/**
	 * Greedy word wrap: a word starts a new line when adding it would make the line wider than 142
	 * font units. A word holding a line break is split on it, with carriage returns dropped, and
	 * each part after the first starts a new line. For example, the word end. followed by a break
	 * and Next adds "end. " to the current line and begins a new line with "Next ". Every line
	 * keeps a trailing space.
	 */
	private static String[] createDescLines(FontRenderer fontRenderer, String languageKey) {
		String[] words = I18n.getInstance().translateKey(languageKey).split(" ");
		List<String> lines = new ArrayList<>();
		StringBuilder line = new StringBuilder();
		for (String word : words) {
			if (fontRenderer.stringWidthDouble(line + " " + word) > 142) {
				lines.add(line.toString());
				line = new StringBuilder();
			}
			if (word.contains("\n")) {
				String safeWord = word.replace("\r", "");
				String[] wordParts = safeWord.split("\n");
				for (int i = 0; i < wordParts.length; i++) {
					if (i > 0) {
						lines.add(line.toString());
						line = new StringBuilder();
					}
					line.append(wordParts[i]).append(" ");
				}
			} else {
				line.append(word).append(" ");
			}
		}
		// The last, partly filled line is always added, so the result has at least one entry.
		lines.add(line.toString());
		return lines.toArray(new String[0]);
	}
	
	@Override
	protected void renderBackground(TextureManager textureManager, int x, int y) {
		GLRenderer.setColor4f(1, 1, 1, 1);
		// The 158 by 220 region matches the page size used to centre the empty-page message.
		textureManager.bindTexture(textureManager.loadTexture("/assets/minecraft/textures/gui/container/guidebook/mob.png"));
		this.drawTexturedModalRect(x, y, 0, 0, 158, 220);
	}
	
	@Override
	protected void renderForeground(TextureManager textureManager, FontRenderer fontRenderer, int x, int y, int mouseX, int mouseY, float partialTicks) {
		EntityDispatcher.EntityDispatcherEntry<?> entry = EntityDispatcher.getInstance().entryForClass(mobClass);
        // Recomputed every frame so an encounter made while the book is open takes effect;
        // creative mode or turning hideUndiscoveredItems off reveals the page regardless.
        this.discovered = mc.statsCounter.readStat(StatList.mobEncounterStats.get((entry != null) ? entry.namespaceID : null)) > 0;
		if (mc.thePlayer.getGamemode() == Gamemodes.CREATIVE || !mc.gameSettings.hideUndiscoveredItems.value)
			this.discovered = true;
		Lighting.disable();
        if (mobInfo != null) {
	        I18n i18n = I18n.getInstance();
			String[] lines;
			if (!this.discovered)
				lines = createDescLines(fontRenderer, "guidebook.section.mob.undiscovered");
			else 
				lines = createDescLines(fontRenderer, mobInfo.getDescriptionTranslationKey());
	        int yOffset = y + 8;
	        String name = i18n.translateKey(mobInfo.getNameTranslationKey());
			if (!this.discovered)
				name = new String(new char[name.length()]).replace("\0", "?");
			drawStringNoShadow(fontRenderer, name, x + 66, y + 8, 0x000000);
	        if (discovered) {
		        if (mobInfo.getHealth() > 0) {
					// Above 40 health points one heart with a count is drawn instead of rows of
					// hearts; 60 health shows x 30.
					if (mobInfo.getHealth() > 40) {
						yOffset += 12;
						drawStringNoShadow(fontRenderer, i18n.translateKey("guidebook.section.mob.health"), x + 66, yOffset, 0x505050);
						yOffset += 6;
						GLRenderer.setColor4f(1, 1, 1, 1);
						yOffset += 4;
						drawGuiIcon(x + 66, yOffset, 9, 9, TextureRegistry.getTexture("minecraft:gui/hud/heart/container"));
						drawGuiIcon(x + 66, yOffset, 9, 9, TextureRegistry.getTexture("minecraft:gui/hud/heart/full"));
						drawStringNoShadow(fontRenderer, "x " + mobInfo.getHealth() / 2, x + 66 + 12, yOffset, 0x505050);
					} else {
						yOffset += 12;
						drawStringNoShadow(fontRenderer, i18n.translateKey("guidebook.section.mob.health"), x + 66, yOffset, 0x505050);
						yOffset += 6;
						GLRenderer.setColor4f(1, 1, 1, 1);
						// Each heart stands for two points, drawn 8 pixels apart in rows of ten,
						// and yOffset grows by 4 at the start of each row. For 25 health, 12 full
						// hearts fill columns 0 to 9 and then 0 to 1, and the odd point adds a
						// half heart in column 2; a half heart that opens a row steps down too.
						for (int i = 0; i < mobInfo.getHealth() / 2; i++) {
							if (i % 10 == 0) yOffset += 4;
							drawGuiIcon(x + 66 + (i % 10) * 8, yOffset, 9, 9, TextureRegistry.getTexture("minecraft:gui/hud/heart/container"));
							drawGuiIcon(x + 66 + (i % 10) * 8, yOffset, 9, 9, TextureRegistry.getTexture("minecraft:gui/hud/heart/full"));
						}
						if (mobInfo.getHealth() % 2 == 1) {
							if (mobInfo.getHealth() / 2 % 10 == 0) yOffset += 4;
							drawGuiIcon(x + 66 + ((mobInfo.getHealth() / 2) % 10) * 8, yOffset, 9, 9, TextureRegistry.getTexture("minecraft:gui/hud/heart/container"));
							drawGuiIcon(x + 66 + ((mobInfo.getHealth() / 2) % 10) * 8, yOffset, 9, 9, TextureRegistry.getTexture("minecraft:gui/hud/heart/half"));
						}
					}
		        }
		        if (mobInfo.getScore() > 0) {
					yOffset += 11;
					drawStringNoShadow(fontRenderer, i18n.translateKeyAndFormat("guidebook.section.mob.score", mobInfo.getScore()), x + 66, yOffset, 0x505050);
		        }
	        }
	        yOffset = y + 84;
	        for (String descLine : lines) {
		        drawStringNoShadow(fontRenderer, descLine, x + 8, yOffset, 0x505050);
		        yOffset += 10;
	        }
	        if (discovered && mobInfo.getDrops() != null && mobInfo.getDrops().length > 0) {
		        yOffset += 4;
		        drawStringNoShadow(fontRenderer, i18n.translateKey("guidebook.section.mob.drops"), x + 8, yOffset, 0x000000);
		        yOffset += 12;
		        for(int i = 0; i < mobInfo.getDrops().length; ++i) {
			        SlotGuidebook slot = slots.get(i);
					slot.x = 7 + (i % 7) * 21;
					// Slot coordinates are stored relative to the page origin, so
					// getIsMouseOverSlot, which adds x and y back, hits the same 7-column grid;
					// drop 8 lands in column 1 of row 1 at slot.x 28.
					slot.y = yOffset-y + (i / 7) * 20;
			        MobInfoRegistry.MobDrop drop = mobInfo.getDrops()[i];
					boolean mouseOver = this.getIsMouseOverSlot(slot, x, y, mouseX, mouseY);
	                this.drawSlot(x + 7 + (i % 7) * 21, yOffset + (i / 7) * 20, 0xFFFFFFFF);
					GLRenderer.pushFrame();
					// Moving the item 50 units forward in depth keeps it in front of the slot
					// background just drawn.
					GLRenderer.modelM4f().translate(0.0f, 0.0f, 50.0f);
	                itemElement.render(slot.getItemStack(), x + 8 + (i % 7) * 21, yOffset + 1 + (i / 7) * 20, mouseOver, slot);
					GLRenderer.popFrame();
			        if (slot.getIsDiscovered(mc.thePlayer)) {
				        // Equal minimum and maximum show one number, otherwise a range such as
				        // 1-3. The text is right-aligned to the slot's edge by subtracting its
				        // rounded-up width.
				        String amountString = drop.getMinAmount() == drop.getMaxAmount() ? String.valueOf(drop.getMinAmount()) : drop.getMinAmount() + "-" + drop.getMaxAmount();
				        int width = MathHelper.ceil(fontRenderer.stringWidthDouble(amountString));
                        this.drawStringShadow(fontRenderer, amountString, x + 8 + (i % 7) * 21 + 16 - width + 1, yOffset + 10 + (i / 7) * 20, 0xFFFFFFFF);
			        }
		        }
	        }
        } else {
	        this.drawStringCenteredNoShadow(fontRenderer, "No results :(", x + 158 / 2, y + 220 / 2, -8355712);
        }
	    this.renderMob(x, y, mouseX, mouseY, partialTicks);
	}
	@Override
	public void onMouseDown(int x, int y, int mouseX, int mouseY, int button) {
		super.onMouseDown(x, y, mouseX, mouseY, button);
		if (this.example == null) return;
		// The click area is the same 52 by 70 preview box that renderMob scissors to, and it
		// responds only once the mob is discovered.
		if (this.discovered && mouseX > x + 9 && mouseX < x + 9 + 52 && mouseY > y + 9 && mouseY < y + 9 + 70) {
			String livingSound = this.example.getLivingSound();
			// The sound plays only when cycleVariant reports true and the mob has a living sound;
			// its pitch is 1 plus or minus up to 0.2.
			if (this.example.cycleVariant() && livingSound != null) {
				Minecraft mc = Minecraft.getMinecraft();
				Random random = new Random();
				mc.currentWorld.playSoundAtEntity(null, mc.thePlayer, livingSound, 0.25F, (random.nextFloat() - random.nextFloat()) * 0.2F + 1F);
			}
		}
	}
	
	private void renderMob(int x, int y, int mouseX, int mouseY, float partialTicks) {
		if (this.example == null) return;
		if (!this.discovered) return;
        // Converts the entity's bounding-box height into preview pixels, so cursorOffsetY measures
        // the cursor from the top of the box rather than from the mob's feet.
        float heightFactor = 25F / 0.9f;
		GLRenderer.setColor4f(1, 1, 1, 1);

		// Clips the model to the preview box; the scissor and depth test are turned off again in
		// reverse order at the end.
		Scissor.enable(x + 9, y + 9, 52, 70);
		GLRenderer.enableState(State.DEPTH_TEST);
		GLRenderer.pushFrame();

		GLRenderer.setShader(Shaders.WORLD);
		GLRenderer.modelM4f().translate(x + 34, y + 44 + 32, 50.0F);
		float scale = 30.0F;
		// Negative x scale and the 180 degree Z turn mirror and flip the model into screen space,
		// where y grows downward; the normal matrix is later flipped in y to match.
		GLRenderer.modelM4f().scale(-scale, scale, scale);
		GLRenderer.modelM4f().rotateZ(org.joml.Math.toRadians(180.0f));
		float cursorOffsetX = x + 34 - mouseX;
		float cursorOffsetY = y + 44 + 32 - heightFactor * this.example.bbHeight - mouseY;
		// Lighting is enabled inside a temporary 135 degree turn, so the light direction is fixed
		// in that rotated frame, and the turn is undone before the model is posed.
		GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians(135.0f));
		Lighting.enableLight();
		GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians(-135.0f));
        GLRenderer.modelM4f().rotateX(org.joml.Math.toRadians(-(float)Math.atan(cursorOffsetY / 40.0F) * 20.0F));

		// Angles come from atan of the cursor offset divided by 40, so the body turns half as far
		// as the head and both level off as the cursor moves away; an offset of 40 gives atan(1)
		// times 20 for the body.
		this.example.yBodyRot = (float)Math.atan(cursorOffsetX / 40.0F) * 20.0F;
		this.example.yRot = (float)Math.atan(cursorOffsetX / 40.0F) * 40.0F;
		this.example.xRot = -(float)Math.atan(cursorOffsetY / 40.0F) * 20.0F;
		this.example.entityBrightness = 1F;
		GLRenderer.modelM4f().translate(0, this.example.heightOffset, 0);
		EntityRendererDispatcher.instance.viewLerpYaw = 180.0f;
		GLRenderer.globalGetNormalTransformMatrix().scale(1.0F, -1.0F, 1.0F);
		EntityRendererDispatcher.instance.renderEntityPreviewWithPosYaw(GLRenderer.getTessellator(), this.example, 0, 0, 0, 0.0f, 1.0f);
		
		GLRenderer.popFrame();
		Lighting.disable();
		GLRenderer.disableState(State.DEPTH_TEST);
		Scissor.disable();
	}
	@Override
	protected void renderOverlay(TextureManager textureManager, FontRenderer fontRenderer, int x, int y, int mouseX, int mouseY, float partialTicks) {
		super.renderOverlay(textureManager, fontRenderer, x, y, mouseX, mouseY, partialTicks);
       	// Pages without drops have no slot list, and an undiscovered mob's drops stay hidden.
       	if (this.slots == null || !this.discovered) return;
        SlotGuidebook mouseOverSlot = null;
        for(SlotGuidebook slot : this.slots) {
            // Uses the slot positions written by the most recent renderForeground.
            if(this.getIsMouseOverSlot(slot, x, y, mouseX, mouseY)) {
				mouseOverSlot = slot;
            }
        }
            GLRenderer.setColor4f(1, 1, 1, 1);
			if (mouseOverSlot != null) {
                if (mouseOverSlot.hasItem()) {
					boolean showDescription = DescriptionPromptEnum.showDescription(GuidebookPageMob.mc);
					String str = GuidebookPageMob.tooltipElement.getTooltipText(mouseOverSlot.getItemStack(), showDescription, mouseOverSlot);
                    if (!str.isEmpty()) GuidebookPageMob.tooltipElement.render(str, mouseX, mouseY, 8, -8);
                }
            }
	}
	/**
	 * Tests an 18 by 18 box: the 16-pixel item area plus one pixel on each side, offset by the
	 * page origin.
	 */
	public boolean getIsMouseOverSlot(Slot slot, int x, int y, int mouseX, int mouseY) {
		return mouseX >= x + slot.x - 1 && mouseX < x + slot.x + 16 + 1 && mouseY >= y + slot.y - 1 && mouseY < y + slot.y + 16 + 1;
	}
}
