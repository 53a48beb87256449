/* Stand-in for the host game's Material, not its code. */
package net.minecraft.core.block.material;

public class Material {
	public final boolean solid;
	public final boolean opaque;

	public Material(boolean solid, boolean opaque) {
		this.solid = solid;
		this.opaque = opaque;
	}

	public boolean isSolidBlocking() {
		return solid;
	}
}
