// Stand-in for Minecraft.
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    public static ResourceLocation func_191301_a(Entity entity) { return entity.type; }

    public static Entity func_188429_b(ResourceLocation id, World world) {
        String name = id.toString();
        // Only these four ids are known here, while Minecraft knows every registered entity.
        Entity entity = name.matches("minecraft:(zombie|skeleton)") ? new EntityLiving(world)
                : name.equals("minecraft:armor_stand") ? new EntityLivingBase(world)
                : name.equals("minecraft:boat") ? new Entity(world) : null;
        if (entity != null) entity.type = id;
        return entity;
    }
}
