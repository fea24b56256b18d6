package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for Minecraft's GUI drawing: the renderer is not rebuilt, so each call is printed, in screen
 * coordinates after the current translation.
 */
public class GuiGraphicsExtractor {
	private int offsetX;
	private int offsetY;

	/** Moves the origin, as a screen does to draw its slots and labels relative to its panel. */
	public void translate(int x, int y) {
		offsetX += x;
		offsetY += y;
	}

	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width,
			int height, int textureWidth, int textureHeight) {
		System.out.printf("blit %s at %d,%d size %dx%d from %d,%d of %dx%d%n", texture, offsetX + x, offsetY + y, width, height, (int) u,
				(int) v, textureWidth, textureHeight);
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		System.out.printf("fill %d,%d to %d,%d colour %08X%n", offsetX + x1, offsetY + y1, offsetX + x2,
				offsetY + y2, color);
	}

	public void text(Component text, int x, int y) {
		System.out.printf("text \"%s\" at %d,%d%n", text.getString(), offsetX + x, offsetY + y);
	}
}
