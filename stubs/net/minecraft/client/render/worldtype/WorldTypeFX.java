/* Stand-in for the host game's WorldTypeFX, not its code. */
package net.minecraft.client.render.worldtype;

public class WorldTypeFX {
	public final boolean aurora;

	public WorldTypeFX(boolean aurora) {
		this.aurora = aurora;
	}

	public boolean hasAurora() {
		return aurora;
	}
}
