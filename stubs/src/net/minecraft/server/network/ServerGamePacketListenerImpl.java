package net.minecraft.server.network;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's ServerGamePacketListenerImpl: the integrated server's side of the connection, holding the
 * server's own copy of the player.
 */
public class ServerGamePacketListenerImpl {
	public final Player player;

	public ServerGamePacketListenerImpl(Player player) {
		this.player = player;
	}

	/** A creative client sets a slot of the inventory menu, index 1..45; anyone else is refused. */
	public void handleSetCreativeModeSlot(int slotNum, ItemStack stack) {
		// Oversized counts pass here; Minecraft refuses them.
		if (player.hasInfiniteMaterials() && slotNum >= 1 && slotNum <= 45) {
			player.inventoryMenu.slots.get(slotNum).setByPlayer(stack);
		}
	}
}
