/* Stand-in for the host game's Minecraft, not its code. */
package net.minecraft.client;

import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.gui.toasts.GuiToasts;
import net.minecraft.client.input.ControllerInput;
import net.minecraft.client.input.InputType;
import net.minecraft.client.input.MouseInput;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.ParticleEngine;
import net.minecraft.client.render.PostProcessingManager;
import net.minecraft.client.render.RenderGlobal;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.camera.ICamera;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.renderer.Renderer;
import net.minecraft.client.render.terrain.TerrainRenderer;
import net.minecraft.client.render.texturepack.TexturePackList;
import net.minecraft.client.render.window.GameWindow;
import net.minecraft.client.sound.SoundManager;
import net.minecraft.client.world.WorldClient;
import net.minecraft.core.achievement.stat.StatsCounter;
import net.minecraft.core.util.phys.HitResult;
import org.joml.Matrix4f;

public class Minecraft {
	private static Minecraft instance;
	public final GameWindow gameWindow;
	public final Session session;
	public GameSettings gameSettings = new GameSettings();
	public FontRenderer font = new FontRenderer();
	public TexturePackList texturePackList = new TexturePackList();
	public TextureManager textureManager = new TextureManager(texturePackList);
	public ScaledResolution resolution;
	public HudIngame hudIngame;
	public RenderGlobal renderGlobal;
	public ParticleEngine particleEngine = new ParticleEngine();
	public PostProcessingManager ppm = new PostProcessingManager();
	public Renderer renderer = new Renderer();
	public TerrainRenderer terrainRenderer = new TerrainRenderer();
	public SoundManager sndManager = new SoundManager();
	public StatsCounter statsCounter = new StatsCounter();
	public GuiToasts guiToasts = new GuiToasts();
	public MouseInput mouseInput = new MouseInput();
	/** Null while no controller is attached. */
	public ControllerInput controllerInput;
	public InputType inputType = InputType.MOUSE;
	public ICamera activeCamera;
	public Screen currentScreen;
	public WorldClient currentWorld;
	public PlayerLocal thePlayer;
	public HitResult objectMouseOver;
	public boolean fullbright;
	public boolean inGameHasFocus;
	public boolean isGamePaused;
	public boolean skipRenderWorld;
	public String lingDebugFPS = "0 fps";

	/** The client of this process; opens its window. */
	public Minecraft(int width, int height, Session session) {
		instance = this;
		this.session = session;
		this.gameWindow = new GameWindow(width, height);
		this.resolution = new ScaledResolution(width, height, 2);
		this.hudIngame = new HudIngame(this);
		this.renderGlobal = new RenderGlobal(this);
	}

	public static Minecraft getMinecraft() {
		return instance;
	}

	/** GUI coordinates: the scaled screen, y down. */
	public void getGuiProjectionMatrix(Matrix4f dest) {
		dest.setOrtho(0, resolution.getScaledWidthScreenCoords(), resolution.getScaledHeightScreenCoords(), 0, 1000, 3000);
	}

	public void getGuiViewMatrix(Matrix4f dest) {
		dest.translation(0, 0, -2000);
	}
}
