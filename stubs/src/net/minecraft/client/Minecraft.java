package net.minecraft.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for Minecraft's client: the local player and the game mode that carries its actions.
 */
public class Minecraft {
	private static Minecraft instance;
	public Player player;
	public MultiPlayerGameMode gameMode;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}
}
