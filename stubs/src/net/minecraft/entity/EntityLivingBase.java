// Stand-in for Minecraft.
package net.minecraft.entity;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public int field_70725_aQ, field_70737_aN;
    public float field_70739_aP;
    private float health = func_110138_aP();
    private final ItemStack[] equipment = new ItemStack[6];

    public EntityLivingBase(World world) { super(world); }

    public void func_70606_j(float health) { this.health = health; }
    public float func_110143_aJ() { return health; }
    /**
     * Fixed at 20 here, while Minecraft reads the max health attribute.
     */
    public float func_110138_aP() { return 20; }
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment[slot.ordinal()] = stack; }
    public ItemStack func_184582_a(EntityEquipmentSlot slot) { return equipment[slot.ordinal()]; }
}
