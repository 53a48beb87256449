/* Stand-in for the host game's EntityDispatcher, not its code. */
package net.minecraft.core.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.world.World;

public class EntityDispatcher {
	private static final EntityDispatcher instance = new EntityDispatcher();
	private final Map<Class<?>, EntityDispatcherEntry<?>> entries = new HashMap<>();

	public static EntityDispatcher getInstance() {
		return instance;
	}

	public <T extends Entity> void addEntity(Class<T> entityClass, String namespaceID) {
		entries.put(entityClass, new EntityDispatcherEntry<T>(namespaceID));
	}

	/** Builds the entity through its (World) constructor. */
	public <T extends Entity> T createEntityInWorld(Class<T> entityClass, World world) {
		try {
			return entityClass.getConstructor(World.class).newInstance(world);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityDispatcherEntry<T> entryForClass(Class<T> entityClass) {
		return (EntityDispatcherEntry<T>) entries.get(entityClass);
	}

	public static class EntityDispatcherEntry<T extends Entity> {
		public final String namespaceID;

		public EntityDispatcherEntry(String namespaceID) {
			this.namespaceID = namespaceID;
		}
	}
}
