package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's Screen: the game and the screen's size, given when the screen opens.
 */
public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected int width;
	protected int height;

	protected Screen(Component title) {
		this.title = title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		init();
	}

	protected void init() {
	}
}
