// Stand-in for Minecraft.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.*;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

@SuppressWarnings("unchecked")
public class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y;
    public int field_70172_ad;
    public float field_70143_R;
    ResourceLocation type;
    private String customName = "";
    private final LinkedHashMap<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

    public Entity(World world) {
        field_70170_p = world;
        MinecraftForge.post(new AttachCapabilitiesEvent<>(this, capabilities));
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return getCapability(capability, facing) != null; }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider provider : capabilities.values()) {
            if (provider.hasCapability(capability, facing)) return provider.getCapability(capability, facing);
        }
        return null;
    }

    /**
     * Does nothing here, while Minecraft's setFire sets the entity burning.
     */
    public void func_70015_d(int seconds) {}
    public void func_70107_b(double x, double y, double z) { field_70165_t = x; field_70163_u = y; field_70161_v = z; }
    public boolean func_145818_k_() { return !customName.isEmpty(); }
    public String func_95999_t() { return customName; }
    public void func_96094_a(String name) { customName = name; }
    /**
     * Without a custom name this gives the id path, such as zombie, where Minecraft gives the
     * translated entity name.
     */
    public String func_70005_c_() { return func_145818_k_() ? customName : type.func_110623_a(); }

    /**
     * Saves only the custom name and capabilities here, unlike Minecraft, which saves the full
     * entity data.
     */
    public NBTTagCompound func_189511_e(NBTTagCompound tag) {
        if (func_145818_k_()) tag.func_74778_a("CustomName", customName);
        tag.func_74782_a("ForgeCaps", new NBTTagCompound());
        for (ResourceLocation key : capabilities.keySet()) {
            tag.func_74775_l("ForgeCaps").func_74782_a(key.toString(), ((ICapabilitySerializable<?>) capabilities.get(key)).serializeNBT());
        }
        return tag;
    }

    public void func_70020_e(NBTTagCompound tag) {
        if (tag.func_74764_b("CustomName")) customName = tag.func_74779_i("CustomName");
        NBTTagCompound caps = tag.func_74775_l("ForgeCaps");
        for (ResourceLocation key : capabilities.keySet()) {
            if (!caps.func_74764_b(key.toString())) continue;
            ((ICapabilitySerializable<NBTTagCompound>) capabilities.get(key)).deserializeNBT(caps.func_74775_l(key.toString()));
        }
    }
}
