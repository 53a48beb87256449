/*
 * Works out per-frame fog colour and fog parameters from the world, the weather, the camera's
 * fluid and the game settings. updateBrightness keeps a smoothed brightness plus its previous
 * value. updateFogColor combines sky, world and weather colours, replaces the result in water or
 * lava, scales it by the brightness interpolated between those two values, writes fogRed, fogGreen
 * and fogBlue, and sets the GL clear colour. setupFog copies those three fields into a FogState
 * and adds mode, range and density, so it needs updateFogColor to have run first in the frame, or
 * it uses old colours.
 */
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.render.camera.CameraUtil;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.world.WorldClient;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3fc;
import org.joml.Vector4f;
import org.lwjgl.opengl.GL41;

public class FogManager {
    /**
     * Sky mode still gets fog when the fog setting is off, and uses a shorter linear range that
     * starts at zero.
     */
    public static final int FOG_MODE_SKY = -1;
    public static final int FOG_MODE_NORMAL = 0;
    @NotNull
    public final Minecraft mc;
    public float fogRed;
    public float fogGreen;
    public float fogBlue;
    /**
     * Previous and current smoothed brightness, kept as a pair so updateFogColor can interpolate
     * between them with partialTick.
     */
    public float fogBrightnessOld;
    public float fogBrightness;

    public FogManager(@NotNull Minecraft mc) {
        this.mc = mc;
    }

    public void updateBrightness() {
        this.fogBrightnessOld = fogBrightness;
        // Weather blend: with a fog multiplier m and weather intensity times power p, the modifier
        // is 1 - (1 - m) * p. For example, m 0.5 gives 0.5 at full weather and 1 with no weather.
        float fogModifier = mc.currentWorld.getCurrentWeather() != null ? mc.currentWorld.getCurrentWeather().getFogDistanceMultiplier() : 1.0F;
        fogModifier = 1.0F - (1.0F - fogModifier) * mc.currentWorld.weatherManager.getWeatherIntensity() * mc.currentWorld.weatherManager.getWeatherPower();
        float brightnessAtCamera = mc.currentWorld.getLightBrightness(mc.activeCamera.getTilePos());
        if (mc.fullbright) brightnessAtCamera = 1.0F;
        // This is zero at the highest render distance, so the target is just the light at the
        // camera. For example, highest 16 and value 8 with modifier 1 give 0.5, which turns a
        // camera brightness of 0.2 into a target of 0.6.
        float renderDistanceModifier = (mc.gameSettings.renderDistance.highest - mc.gameSettings.renderDistance.value) * fogModifier / mc.gameSettings.renderDistance.highest;
        float newBrightness = brightnessAtCamera * (1.0F - renderDistanceModifier) + renderDistanceModifier;
        // Moves 10% of the way to the target on each call, so sudden light changes fade in over
        // many calls.
        this.fogBrightness += (newBrightness - this.fogBrightness) * 0.1F;
    }

    public @NotNull FogState setupFog(int fogMode, float farPlaneDistance, float partialTick, @NotNull FogState dest) {
        dest.fogColor.set(this.fogRed, this.fogGreen, this.fogBlue);

        // 0=out of fluid, 1=water, 2=lava
        byte cameraState;
        // Water is tested first, so it wins if both fluids match.
        if (CameraUtil.isUnderLiquid(mc.activeCamera, mc.currentWorld, Materials.WATER, partialTick)) {
            cameraState = 1;
        } else if (CameraUtil.isUnderLiquid(mc.activeCamera, mc.currentWorld, Materials.LAVA, partialTick)) {
            cameraState = 2;
        } else {
            cameraState = 0;
        }
        // Fog is switched off only when the setting is off, the mode is not sky and the camera is
        // in no fluid. Inside water or lava fog always stays on.
        if (!mc.gameSettings.fog.value && fogMode != FogManager.FOG_MODE_SKY && cameraState == 0)
            return dest.disable();
        else {
            switch (cameraState) {
                case 1:
                    dest.fogMode = FogState.Mode.EXP;
                    dest.fogDensity = 0.1F;
                    break;
                case 2:
                    dest.fogMode = FogState.Mode.EXP;
                    dest.fogDensity = 2.0F;
                    break;
                default:
                    float fogDistance = farPlaneDistance;
                    // Caps fog at the highest render distance in blocks, reduced by weather. For
                    // example, a far plane of 256, a cap of 128 and a modifier of 0.5 give an end
                    // of 64 and a start of 64 * 0.25 * 0.5 = 8.
                    float maxFogDistance = mc.gameSettings.renderDistance.highest * 16;
                    float fogModifier = mc.currentWorld.getCurrentWeather() != null ? mc.currentWorld.getCurrentWeather().getFogDistanceMultiplier() : 1.0F;
                    fogModifier = 1.0F - (1.0F - fogModifier) * mc.currentWorld.weatherManager.getWeatherIntensity() * mc.currentWorld.weatherManager.getWeatherPower();
                    if (fogDistance > maxFogDistance * fogModifier) fogDistance = maxFogDistance * fogModifier;
                    if (mc.currentScreen instanceof ScreenPhotoMode) {
                        // Photo mode replaces the weather cap with its own fraction of the far
                        // plane.
                        fogDistance = farPlaneDistance * ((ScreenPhotoMode) mc.currentScreen).getFog(partialTick);
                    }
                    dest.fogMode = FogState.Mode.LINEAR;
                    dest.fogStart = fogDistance * 0.25F * fogModifier;
                    dest.fogEnd = fogDistance;
                    dest.fogDensity = 1.0F;
                    if (fogMode == FogManager.FOG_MODE_SKY) {
                        dest.fogStart = 0.0F;
                        dest.fogEnd = fogDistance * 0.8F;
                    }
                    // Applied after sky mode, so in the Nether fog starts at the camera in both
                    // modes.
                    if (mc.currentWorld.dimension == Dimension.NETHER) {
                        dest.fogStart = 0.0F;
                    }
            }
            return dest;
        }
    }

    public void updateFogColor(float partialTick) {
        WorldClient world = mc.currentWorld;
        // Blend weight toward the sky colour. At the highest render distance it is 1 - 8^-0.25,
        // about 0.41. Eight steps lower it is 1 - 16^-0.25 = 0.5, so a shorter render distance
        // leans further toward the sky.
        float renderDistanceScale = 1.0F / (mc.gameSettings.renderDistance.highest + 8 - mc.gameSettings.renderDistance.value);
        renderDistanceScale = 1.0F - (float) Math.pow(renderDistanceScale, 0.25);
        Vector3fc skyColor = world.getSkyColor(mc.activeCamera, partialTick);
        float rSky = skyColor.x();
        float gSky = skyColor.y();
        float bSky = skyColor.z();
        Vector3fc worldColor = world.getFogColor(mc.activeCamera, partialTick);
        this.fogRed = worldColor.x();
        this.fogGreen = worldColor.y();
        this.fogBlue = worldColor.z();
        this.fogRed += (rSky - this.fogRed) * renderDistanceScale;
        this.fogGreen += (gSky - this.fogGreen) * renderDistanceScale;
        this.fogBlue += (bSky - this.fogBlue) * renderDistanceScale;

        if (world.getCurrentWeather() != null) {
            float[] out = world.getCurrentWeather().modifyFogColor(this.fogRed, this.fogGreen, this.fogBlue, world.weatherManager.getWeatherIntensity() * world.weatherManager.getWeatherPower());
            fogRed = out[0];
            fogGreen = out[1];
            fogBlue = out[2];
        }

        // The fluid colours replace the sky and weather result entirely, but they are still scaled
        // by brightness below.
        if (CameraUtil.isUnderLiquid(mc.activeCamera, world, Materials.WATER, partialTick)) {
            this.fogRed = 0.02F;
            this.fogGreen = 0.02F;
            this.fogBlue = 0.2F;
            if (mc.gameSettings.biomeWater.value) {
                TilePos cameraTile = mc.activeCamera.getTilePos();
                double temp = world.getBlockTemperature(cameraTile);
                double humid = world.getBlockHumidity(cameraTile);
                int waterColor = Colorizers.water.getColor(temp, humid);
                // Unpacks an RGB colour packed with red in bits 16-23, green in bits 8-15 and blue
                // in bits 0-7, then halves it so water fog is darker than the surface tint.
                float red = (waterColor >> 16 & 255) / 255.0F;
                float green = (waterColor >> 8 & 255) / 255.0F;
                float blue = (waterColor & 255) / 255.0F;
                red = MathHelper.clamp(red, 0.0F, 1.0F);
                green = MathHelper.clamp(green, 0.0F, 1.0F);
                blue = MathHelper.clamp(blue, 0.0F, 1.0F);
                this.fogRed = red * 0.5F;
                this.fogGreen = green * 0.5F;
                this.fogBlue = blue * 0.5F;
            }
        } else if (CameraUtil.isUnderLiquid(mc.activeCamera, world, Materials.LAVA, partialTick)) {
            this.fogRed = 0.6F;
            this.fogGreen = 0.1F;
            this.fogBlue = 0.0F;
        }

        float brightness = this.fogBrightnessOld + (this.fogBrightness - this.fogBrightnessOld) * partialTick;
        this.fogRed *= brightness;
        this.fogGreen *= brightness;
        this.fogBlue *= brightness;

        // Set after the brightness scaling, so the model viewer background is not dimmed by world
        // light.
        if (mc.currentScreen instanceof ScreenModelViewer) {
            float[] color = ((ScreenModelViewer) mc.currentScreen).getBackgroundFogColor();
            this.fogRed = color[0];
            this.fogGreen = color[1];
            this.fogBlue = color[2];
        }

        GL41.glClearColor(this.fogRed, this.fogGreen, this.fogBlue, 0.0F);
    }

    /**
     * Fog parameters to apply for one draw. The colour has four components, but setupFog sets it
     * from the three colour fields.
     */
    public static class FogState {
        @NotNull
        public final Vector4f fogColor = new Vector4f(0.0F, 0.0F, 0.0F, 0.0F);
        @NotNull
        public Mode fogMode = Mode.EXP;
        public float fogStart = 0.0F;
        public float fogEnd = 1.0F;
        public float fogDensity = 1.0F;

        public FogState() {
            this.reset();
        }

        public @NotNull FogState reset() {
            this.fogColor.set(0.0F, 0.0F, 0.0F);
            this.fogMode = Mode.EXP;
            this.fogStart = 0.0F;
            this.fogEnd = 1.0F;
            this.fogDensity = 1.0F;
            return this;
        }

        /**
         * Exponential fog with density zero leaves geometry unfogged, since the fog factor e^0 is
         * 1. The colour is left as it was, and start and end still get usable values in case a
         * linear mode reads them.
         */
        public @NotNull FogState disable() {
            this.fogMode = Mode.EXP;
            this.fogDensity = 0.0F;
            float maxFogDistance = Minecraft.getMinecraft().gameSettings.renderDistance.highest * 16;
            this.fogStart = maxFogDistance * 0.25F;
            this.fogEnd = maxFogDistance;
            return this;
        }

        public @NotNull FogState copy() {
            FogState newState = new FogState();
            newState.fogColor.set(this.fogColor);
            newState.fogMode = this.fogMode;
            newState.fogStart = this.fogStart;
            newState.fogEnd = this.fogEnd;
            newState.fogDensity = this.fogDensity;
            return newState;
        }

        public enum Mode {
            LINEAR,
            EXP,
            EXP2,
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof FogState) {
                FogState otherState = (FogState) obj;
                // Compares every field, including the full colour vector, and uses exact float
                // equality.
                return otherState.fogColor.equals(fogColor) && otherState.fogStart == fogStart && otherState.fogEnd == fogEnd && otherState.fogMode == fogMode && otherState.fogDensity == fogDensity;
            }
            return false;
        }

        public static int uboSize() {
            return 32;
        }
    }
}
