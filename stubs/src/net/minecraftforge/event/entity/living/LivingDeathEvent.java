// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

/**
 * Carries no damage source, unlike Forge.
 */
public class LivingDeathEvent {
    private final EntityLivingBase entity;

    public LivingDeathEvent(EntityLivingBase entity) { this.entity = entity; }
    public EntityLivingBase getEntity() { return entity; }
    public EntityLivingBase getEntityLiving() { return entity; }
}
