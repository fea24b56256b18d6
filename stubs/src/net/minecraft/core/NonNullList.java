package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Minecraft's NonNullList: a fixed-size list filled with a default, or a growable one for menu slots.
 */
public final class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;

	private NonNullList(List<E> list) {
		this.list = list;
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		Object[] values = new Object[size];
		Arrays.fill(values, defaultValue);
		return new NonNullList<>(Arrays.asList((E[]) values));
	}

	public static <E> NonNullList<E> create() {
		return new NonNullList<>(new ArrayList<>());
	}

	@Override
	public E get(int index) {
		return list.get(index);
	}

	/**
	 * Null is stored as given here; Minecraft's NonNullList rejects null in set and add.
	 */
	@Override
	public E set(int index, E value) {
		return list.set(index, value);
	}

	@Override
	public void add(int index, E value) {
		list.add(index, value);
	}

	@Override
	public E remove(int index) {
		return list.remove(index);
	}

	@Override
	public int size() {
		return list.size();
	}
}
