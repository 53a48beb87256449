/* Stand-in for the host game's ItemModelDispatcher, not its code. */
package net.minecraft.client.render.item.model;

import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.item.Item;

public class ItemModelDispatcher extends Dispatcher<Item, ItemModel> {
	private static final ItemModelDispatcher instance = new ItemModelDispatcher();
	private static final ItemModel FLAT = new ItemModel();

	public static ItemModelDispatcher getInstance() {
		return instance;
	}

	@Override
	protected ItemModel getDefault() {
		return FLAT;
	}
}
