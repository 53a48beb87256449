/* Stand-in for the host game's GameSettings, not its code. */
package net.minecraft.client.option;

import net.minecraft.client.option.enums.DescriptionPromptEnum;
import net.minecraft.client.option.enums.MipmapType;

/**
 * Holds only in-memory defaults, while the host game's settings load from and save to an options
 * file.
 */
public class GameSettings {
	public Option<Boolean> aurora = new Option<>("Aurora", true);
	public Option<Boolean> biomeWater = new Option<>("Biome Water", false);
	public Option<Boolean> clouds = new Option<>("Clouds", true);
	public Option<Float> controllerSensitivity = new Option<>("Controller Sensitivity", 0.5F);
	public Option<Integer> customFpsLimit = new Option<>("FPS Limit", 0);
	public Option<DescriptionPromptEnum> descriptionPrompt = new Option<>("Descriptions", DescriptionPromptEnum.NEVER);
	public Option<Boolean> devModels = new Option<>("Dev Models", true);
	public Option<Boolean> dynamicCursor = new Option<>("Dynamic Cursor", true);
	public Option<Boolean> enableVsync = new Option<>("VSync", false);
	public Option<Integer> fancyGraphics = new Option<>("Graphics", 1);
	public Option<Boolean> fog = new Option<>("Fog", true);
	public Option<Float> fov = new Option<>("FOV", 0.4F);
	public Option<Boolean> fovModification = new Option<>("Dynamic FOV", true);
	public Option<Boolean> fpsInOverlay = new Option<>("FPS In Overlay", true);
	public Option<Boolean> heldItemTooltips = new Option<>("Held Item Tooltips", true);
	public Option<Boolean> hideUndiscoveredItems = new Option<>("Hide Undiscovered Items", true);
	public Option<Boolean> invertMouse = new Option<>("Invert Mouse", false);
	public Option<Boolean> lockCamera = new Option<>("Lock Camera", false);
	public Option<Integer> mipmapLevels = new Option<>("Mipmap Levels", 4);
	public Option<MipmapType> mipmapType = new Option<>("Mipmap Type", MipmapType.SMOOTH);
	public Option<Float> mouseSensitivity = new Option<>("Sensitivity", 0.5F);
	public Option<Integer> overlayMode = new Option<>("Overlay Mode", 0);
	public Option<Boolean> overlayShowBiome = new Option<>("Show Biome", true);
	public Option<Boolean> overlayShowCoords = new Option<>("Show Coordinates", true);
	public Option<Boolean> overlayShowDirection = new Option<>("Show Direction", true);
	public Option<Boolean> overlayShowSeason = new Option<>("Show Season", true);
	public Option<Boolean> overlayShowTime = new Option<>("Show Time", true);
	public Option<Boolean> overlayShowWeather = new Option<>("Show Weather", true);
	public Option<Boolean> screenMotionEffects = new Option<>("Screen Motion Effects", true);
	public Option<Boolean> showChunkBorders = new Option<>("Chunk Borders", false);
	public Option<Boolean> showCollisionBoxes = new Option<>("Collision Boxes", false);
	public Option<Boolean> showDebugScreen = new Option<>("Debug Screen", false);
	public Option<Boolean> showFrameTimes = new Option<>("Frame Times", false);
	public Option<Boolean> smoothCamera = new Option<>("Smooth Camera", false);
	public Option<Integer> thirdPersonView = new Option<>("Third Person View", 0);
	public Option<Boolean> versionInOverlay = new Option<>("Version In Overlay", true);
	public Option<Boolean> viewBobbing = new Option<>("View Bobbing", true);
	public ImmersiveModeOption immersiveMode = new ImmersiveModeOption("Immersive Mode");
	public RangeOption renderDistance = new RangeOption("Render Distance", 8, 32);
	public KeyBinding keyLookUp = new KeyBinding(), keyLookDown = new KeyBinding(), keyLookLeft = new KeyBinding(), keyLookRight = new KeyBinding();
	public KeyBinding keyLoadChunksQuickly = new KeyBinding();

	/** ON or OFF for switches, the value itself otherwise. */
	public String getDisplayString(Option<?> option) {
		if (option.value instanceof Boolean b) return b ? "ON" : "OFF";
		return String.valueOf(option.value);
	}
}
