// Stand-in for Minecraft.
package net.minecraft.util;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String namespace, String path) { this(namespace + ":" + path); }
    /**
     * No lowercasing here, unlike Minecraft.
     */
    public ResourceLocation(String id) { this.id = id.contains(":") ? id : "minecraft:" + id; }

    public String func_110623_a() { return id.substring(id.indexOf(':') + 1); }
    @Override public String toString() { return id; }
}
