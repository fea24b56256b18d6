package net.minecraft.client.multiplayer;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's MultiPlayerGameMode: carries the player's clicks to its menu and creative slot updates to
 * the integrated server.
 */
public class MultiPlayerGameMode {
	private final ServerGamePacketListenerImpl connection;

	public MultiPlayerGameMode(ServerGamePacketListenerImpl connection) {
		this.connection = connection;
	}

	public void handleCreativeModeItemAdd(ItemStack stack, int slot) {
		connection.handleSetCreativeModeSlot(slot, stack.copy());
	}

	public void handleContainerInput(AbstractContainerMenu menu, int slotId, int button, ContainerInput input,
			Player player) {
		// Client-side only; the game also sends the click on.
		menu.doClick(slotId, button, input, player);
	}
}
