package net.minecraft.world.entity;

/**
 * Stand-in for Minecraft's EquipmentSlot: the slots that the player inventory keeps after its items.
 */
public enum EquipmentSlot {
	/**
	 * No MAINHAND here, unlike Minecraft.
	 */
	FEET,
	LEGS,
	CHEST,
	HEAD,
	OFFHAND,
	BODY,
	SADDLE
}
