/*
 * Attached to each non-player living entity. It owns one flag holder made by the registered
 * default factory and exposes it only for the condensed capability. Saving and loading go through
 * the registered storage.
 */
package obretra;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class CondensedMobProvider implements ICapabilitySerializable<NBTBase> {

    @CapabilityInject(ICondensedMob.class)
    public static final Capability<ICondensedMob> CONDENSED_MOB_CAP = null;

    private ICondensedMob instance = CONDENSED_MOB_CAP.getDefaultInstance();

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == CONDENSED_MOB_CAP;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        // Any other capability gets null, matching hasCapability.
        return capability == CONDENSED_MOB_CAP ? CONDENSED_MOB_CAP.cast(this.instance) : null;
    }

    @Override
    public NBTBase serializeNBT() {
        return CONDENSED_MOB_CAP.getStorage().writeNBT(CONDENSED_MOB_CAP, this.instance, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        CONDENSED_MOB_CAP.getStorage().readNBT(CONDENSED_MOB_CAP, this.instance, null, nbt);
    }
}
