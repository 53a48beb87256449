/* Stand-in for the host game's WorldTypeFXDispatcher, not its code. */
package net.minecraft.client.render.worldtype;

import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.world.type.WorldType;

public class WorldTypeFXDispatcher extends Dispatcher<WorldType, WorldTypeFX> {
	private static final WorldTypeFXDispatcher instance = new WorldTypeFXDispatcher();
	private static final WorldTypeFX PLAIN = new WorldTypeFX(false);

	public static WorldTypeFXDispatcher getInstance() {
		return instance;
	}

	@Override
	protected WorldTypeFX getDefault() {
		return PLAIN;
	}
}
