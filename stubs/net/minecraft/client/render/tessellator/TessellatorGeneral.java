/* Stand-in for the host game's TessellatorGeneral, not its code. */
package net.minecraft.client.render.tessellator;

import java.util.ArrayList;
import java.util.List;

public class TessellatorGeneral {
	/** Vertices of the batch being built, then of every batch drawn: x, y, z, u, v, r, g, b, a. */
	public final List<double[]> vertices = new ArrayList<>();
	public final List<double[]> drawn = new ArrayList<>();
	private double tx, ty, tz;
	private final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

	public void startDrawingQuads() {
		vertices.clear();
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v) {
		vertices.add(new double[]{x + tx, y + ty, z + tz, u, v, color[0], color[1], color[2], color[3]});
	}

	public void addVertex(double x, double y, double z) {
		addVertexWithUV(x, y, z, 0.0, 0.0);
	}

	public void setColor4f(float r, float g, float b, float a) {
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	public void setTranslation(double x, double y, double z) {
		tx = x;
		ty = y;
		tz = z;
	}

	public void draw() {
		drawn.addAll(vertices);
		vertices.clear();
	}
}
