// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;

public class NBTTagCompound extends NBTBase {
    private final HashMap<String, Object> tags = new HashMap<>();

    public void func_74757_a(String key, boolean value) { tags.put(key, value); }
    public boolean func_74767_n(String key) { return Boolean.TRUE.equals(tags.get(key)); }
    public void func_74778_a(String key, String value) { tags.put(key, value); }
    /**
     * A missing key gives null here, while Minecraft gives an empty string.
     */
    public String func_74779_i(String key) { return (String) tags.get(key); }
    public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }
    public boolean func_74764_b(String key) { return tags.containsKey(key); }
    public void func_82580_o(String key) { tags.remove(key); }

    public NBTTagCompound func_74775_l(String key) { return (NBTTagCompound) tags.getOrDefault(key, new NBTTagCompound()); }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof NBTTagCompound ? ((NBTTagCompound) value).func_74737_b() : value));
        return copy;
    }
}
