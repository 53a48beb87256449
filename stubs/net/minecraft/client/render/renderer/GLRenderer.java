/* Stand-in for the host game's GLRenderer, not its code. */
package net.minecraft.client.render.renderer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumSet;
import java.util.Set;
import net.minecraft.client.render.FogManager;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import org.joml.Matrix4f;

public class GLRenderer {
	/** The matrices, kept here and read by tests; pushFrame saves all four. */
	private static final Matrix4f projection = new Matrix4f(), view = new Matrix4f(), model = new Matrix4f(), normal = new Matrix4f();
	public static final Deque<Matrix4f[]> frames = new ArrayDeque<>();
	public static final Set<State> enabled = EnumSet.noneOf(State.class);
	public static final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
	public static BlendFactor blendSource, blendDestination;
	public static CompareFunc depthFunc = CompareFunc.LESS;
	public static boolean depthMask = true;
	public static boolean lightEnabled = true;
	public static int lightmapCoord;
	public static Object shader, uniforms;
	private static final FogManager.FogState fogState = new FogManager.FogState();
	private static final TessellatorGeneral tessellator = new TessellatorGeneral();

	/**
	 * These setters only store state in static fields and make no OpenGL call, unlike the game's
	 * renderer, which applies each state to GL.
	 */
	public static void enableState(State state) {
		enabled.add(state);
	}

	public static void disableState(State state) {
		enabled.remove(state);
	}

	public static FogManager.FogState getFogState() {
		return fogState;
	}

	public static TessellatorGeneral getTessellator() {
		return tessellator;
	}

	public static Matrix4f globalGetNormalTransformMatrix() {
		return normal;
	}

	public static void globalSetLightEnabled(boolean on) {
		lightEnabled = on;
	}

	public static void globalSetUniforms(Object shaderUniforms) {
		uniforms = shaderUniforms;
	}

	public static Matrix4f modelM4f() {
		return model;
	}

	public static Matrix4f projectionM4f() {
		return projection;
	}

	public static Matrix4f viewM4f() {
		return view;
	}

	public static void pushFrame() {
		frames.push(new Matrix4f[]{new Matrix4f(projection), new Matrix4f(view), new Matrix4f(model), new Matrix4f(normal)});
	}

	public static void popFrame() {
		Matrix4f[] frame = frames.pop();
		projection.set(frame[0]);
		view.set(frame[1]);
		model.set(frame[2]);
		normal.set(frame[3]);
	}

	public static void setBlendFunc(BlendFactor source, BlendFactor destination) {
		blendSource = source;
		blendDestination = destination;
	}

	public static void setColor3f(float r, float g, float b) {
		setColor4f(r, g, b, 1.0F);
	}

	public static void setColor4f(float r, float g, float b, float a) {
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	public static void setDepthFunc(CompareFunc func) {
		depthFunc = func;
	}

	public static void setDepthMask(boolean mask) {
		depthMask = mask;
	}

	public static void setLightmapCoord1i(int coord) {
		lightmapCoord = coord;
	}

	/** Packs sky and block light as World packs them. */
	public static void setLightmapCoord2i(int sky, int block) {
		lightmapCoord = sky << 20 | block << 4;
	}

	public static void setShader(Object program) {
		shader = program;
	}
}
