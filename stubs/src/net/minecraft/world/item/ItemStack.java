package net.minecraft.world.item;

/**
 * Stand-in for Minecraft's ItemStack: an item id and a count, with what moving stacks needs.
 */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack("air", 0);

	private final String item;
	private int count;

	public ItemStack(String item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() {
		return this == EMPTY || count <= 0;
	}

	public String getItem() {
		return isEmpty() ? EMPTY.item : item;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void grow(int amount) {
		count += amount;
	}

	public void shrink(int amount) {
		count -= amount;
	}

	/** Every stand-in item stacks to 64. */
	public int getMaxStackSize() {
		// Fixed here; Minecraft's varies by item, e.g. 16 or 1.
		return 64;
	}

	public ItemStack copy() {
		return isEmpty() ? EMPTY : new ItemStack(item, count);
	}

	/** Takes up to amount off this stack and returns it as a new stack. */
	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = taken == 0 ? EMPTY : new ItemStack(item, taken);
		shrink(taken);
		return part;
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.getItem().equals(b.getItem());
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : count + " " + item;
	}
}
