/* Stand-in for the host game's RecipeEntryBase, not its code. */
package net.minecraft.core.data.registry.recipe;

public abstract class RecipeEntryBase<A, B, C> {
	protected final C output;

	protected RecipeEntryBase(C output) {
		this.output = output;
	}

	public C getOutput() {
		return output;
	}
}
