/* Stand-in for the host game's MobRendererHuman, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.monster.MobHuman;

public class MobRendererHuman extends EntityRenderer<MobHuman> {
}
