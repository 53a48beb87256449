/* Stand-in for the host game's GameWindow, not its code. */
package net.minecraft.client.render.window;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

public class GameWindow {
	public final long handle;
	private final int width;
	private final int height;
	private CursorShape cursorShape = CursorShape.ARROW;

	/** Opens a hidden window and makes its GL context current on this thread. */
	public GameWindow(int width, int height) {
		this.width = width;
		this.height = height;
		if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start; is a display set?");
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
		handle = GLFW.glfwCreateWindow(width, height, "client", 0L, 0L);
		if (handle == 0L) throw new IllegalStateException("No GL window could be opened");
		GLFW.glfwMakeContextCurrent(handle);
		GL.createCapabilities();
	}

	public int getWidthPixels() {
		return width;
	}

	public int getHeightPixels() {
		return height;
	}

	public CursorShape getCursorShape() {
		return cursorShape;
	}

	public void setCursorShape(CursorShape cursorShape) {
		this.cursorShape = cursorShape;
	}
}
