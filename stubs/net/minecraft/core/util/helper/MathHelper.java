/* Stand-in for the host game's MathHelper, not its code. */
package net.minecraft.core.util.helper;

import net.minecraft.core.util.phys.HitResult;
import org.joml.Vector2d;
import org.joml.Vector3d;
import org.joml.Vector3dc;
import org.joml.primitives.AABBd;
import org.joml.primitives.AABBdc;
import org.joml.primitives.Intersectiond;

public class MathHelper {
	public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

	public static boolean stringNullOrLengthZero(String s) {
		return s == null || s.length() == 0;
	}

	public static int floor(double d) {
		return (int) Math.floor(d);
	}

	public static int ceil(double d) {
		return (int) Math.ceil(d);
	}

	public static float clamp(float v, float min, float max) {
		return v < min ? min : Math.min(v, max);
	}

	public static double clamp(double v, double min, double max) {
		return v < min ? min : Math.min(v, max);
	}

	/**
	 * sin and cos here call Math directly, while the game reads them from a lookup table, so its
	 * values differ slightly from these.
	 */
	public static float sin(float f) {
		return (float) Math.sin(f);
	}

	public static float cos(float f) {
		return (float) Math.cos(f);
	}

	public static float sqrt_float(float f) {
		return (float) Math.sqrt(f);
	}

	public static float sqrt(double d) {
		return (float) Math.sqrt(d);
	}

	public static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}

	public static double lerp(double a, double b, double t) {
		return a + (b - a) * t;
	}

	/** Stretches the box in the direction of the vector only. */
	public static AABBd aabbExpand(AABBdc box, double x, double y, double z, AABBd dest) {
		dest.setMin(box.minX() + Math.min(x, 0), box.minY() + Math.min(y, 0), box.minZ() + Math.min(z, 0));
		dest.setMax(box.maxX() + Math.max(x, 0), box.maxY() + Math.max(y, 0), box.maxZ() + Math.max(z, 0));
		return dest;
	}

	/** Grows the box on every side. */
	public static AABBd aabbGrow(AABBdc box, double x, double y, double z, AABBd dest) {
		dest.setMin(box.minX() - x, box.minY() - y, box.minZ() - z);
		dest.setMax(box.maxX() + x, box.maxY() + y, box.maxZ() + z);
		return dest;
	}

	/** The first point where the segment from a to b enters the box, or null. */
	public static HitResult aabbClip(AABBdc box, Vector3dc a, Vector3dc b) {
		Vector2d t = new Vector2d();
		int r = box.intersectsLineSegment(a.x(), a.y(), a.z(), b.x(), b.y(), b.z(), t);
		if (r == Intersectiond.OUTSIDE) return null;
		HitResult hit = new HitResult();
		hit.location = a.lerp(b, Math.max(t.x, 0), new Vector3d());
		return hit;
	}
}
