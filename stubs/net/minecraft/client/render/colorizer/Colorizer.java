/* Stand-in for the host game's Colorizer, not its code. */
package net.minecraft.client.render.colorizer;

public class Colorizer {
	private final int cold;
	private final int warm;

	/** Blends from the cold colour to the warm one by temperature, paler when dry. */
	public Colorizer(int cold, int warm) {
		this.cold = cold;
		this.warm = warm;
	}

	public int getColor(double temperature, double humidity) {
		double t = Math.max(0.0, Math.min(1.0, temperature));
		double dry = 1.0 - Math.max(0.0, Math.min(1.0, humidity));
		int color = 0;
		for (int shift = 0; shift <= 16; shift += 8) {
			double c = (cold >> shift & 255) * (1.0 - t) + (warm >> shift & 255) * t;
			color |= (int) (c + (255 - c) * dry * 0.25) << shift;
		}
		return color;
	}
}
