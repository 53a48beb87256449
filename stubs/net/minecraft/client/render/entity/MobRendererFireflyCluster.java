/* Stand-in for the host game's MobRendererFireflyCluster, not its code. */
package net.minecraft.client.render.entity;

import net.minecraft.core.entity.animal.MobFireflyCluster;

public class MobRendererFireflyCluster extends EntityRenderer<MobFireflyCluster> {
}
