// Stand-in for Minecraft.
package net.minecraft.entity;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
    /**
     * One array covers all six slots by ordinal, where Minecraft keeps separate hand and armor
     * arrays.
     */
    public final float[] dropChances = new float[6];
    private boolean canPickUpLoot;

    public EntityLiving(World world) { super(world); }

    public boolean func_98052_bS() { return canPickUpLoot; }
    public void func_184642_a(EntityEquipmentSlot slot, float chance) { dropChances[slot.ordinal()] = chance; }

    @Override
    public NBTTagCompound func_189511_e(NBTTagCompound tag) {
        super.func_189511_e(tag).func_74757_a("CanPickUpLoot", canPickUpLoot);
        return tag;
    }

    @Override
    public void func_70020_e(NBTTagCompound tag) {
        super.func_70020_e(tag);
        canPickUpLoot = tag.func_74767_n("CanPickUpLoot");
    }
}
