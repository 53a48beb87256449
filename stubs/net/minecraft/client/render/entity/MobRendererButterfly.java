/* Stand-in for the host game's MobRendererButterfly, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.animal.MobButterfly;

public class MobRendererButterfly extends EntityRenderer<MobButterfly> {
}
