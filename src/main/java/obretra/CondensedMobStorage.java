/*
 * Converts the flag holder to and from a compound tag under the keys "Condensed" and
 * "CondensedChecked". Reading only changes flags whose keys are present. Non-compound data is
 * ignored.
 */
package obretra;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class CondensedMobStorage implements Capability.IStorage<ICondensedMob> {
    @Override
    public NBTBase writeNBT(Capability<ICondensedMob> capability, ICondensedMob instance, EnumFacing side) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a("Condensed", instance.isCondensed());
        tag.func_74757_a("CondensedChecked", instance.hasBeenChecked());
        return tag;
    }

    @Override
    public void readNBT(Capability<ICondensedMob> capability, ICondensedMob instance, EnumFacing side, NBTBase nbt) {
        if (nbt instanceof NBTTagCompound) {
            NBTTagCompound tag = (NBTTagCompound) nbt;
            if (tag.func_74764_b("Condensed")) {
                instance.setCondensed(tag.func_74767_n("Condensed"));
            }
            if (tag.func_74764_b("CondensedChecked")) {
                instance.setChecked(tag.func_74767_n("CondensedChecked"));
            } else {
                // When the checked key is missing, the presence of "Condensed" decides. For
                // example, {Condensed:false} loads as checked and is never rolled, while an empty
                // compound loads as unchecked.
                instance.setChecked(tag.func_74764_b("Condensed"));
            }
        }
    }
}
