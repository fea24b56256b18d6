package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's MerchantMenu: two payment slots and the result, then the player's slots; hotbar from
 * 30, 39 slots. Each offer is its cost and its result.
 */
public class MerchantMenu extends AbstractContainerMenu {
	private final Container tradeContainer = new SimpleContainer(3);
	public final List<ItemStack[]> offers;

	public MerchantMenu(int containerId, Inventory inventory, List<ItemStack[]> offers) {
		super(null, containerId);
		this.offers = offers;
		addOwnAndPlayerSlots(tradeContainer, inventory);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return quickMoveBetween(index, 3, 30, 39);
	}

	/** Choosing a trade fills the first payment slot with its cost, taken from the player's slots. */
	public void tryMoveItems(int offer) {
		// Only the first cost moves; Minecraft also fills the second payment slot.
		moveFromInventoryToPaymentSlot(0, offers.get(offer)[0]);
	}

	private void moveFromInventoryToPaymentSlot(int paymentSlot, ItemStack cost) {
		for (int index = 3; index < 39; index++) {
			ItemStack payment = tradeContainer.getItem(paymentSlot);
			ItemStack stack = slots.get(index).getItem();
			if (!stack.isEmpty() && ItemStack.isSameItem(stack, cost)
					&& (payment.isEmpty() || ItemStack.isSameItem(payment, cost))) {
				int room = cost.getMaxStackSize() - payment.getCount();
				if (payment.isEmpty()) {
					tradeContainer.setItem(paymentSlot, stack.split(room));
				} else {
					payment.grow(stack.split(room).getCount());
				}
				slots.get(index).setChanged();
			}
		}
	}
}
