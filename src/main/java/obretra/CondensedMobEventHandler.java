/*
 * Marks a small random share of newly joined non-player mobs as "condensed" on the server and,
 * when such a mob dies, replaces it with a burst of copies. Every non-player living entity gets a
 * capability holding two flags, and the flags link the join and death handlers. On joining, an
 * allowed mob is rolled exactly once: the checked flag is set before the roll, and because it is
 * saved with the entity, reloading a mob never rolls it again. A winner gets the name prefix, full
 * health and empty equipment slots. On death, the mob's NBT is captured without the capability
 * entry. A scheduled task then spawns a random number of clones, each marked checked and not
 * condensed, so clones never roll or split again.
 */
package obretra;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = ObreTra.MODID)
public class CondensedMobEventHandler {

    /**
     * Key under which the provider is attached; its string form is also the entry removed from the
     * copied "ForgeCaps" tag so clones do not inherit the condensed flag.
     */
    private static final ResourceLocation CONDENSED_CAP = new ResourceLocation(ObreTra.MODID, "condensed");

    public static final String CONDENSED_LANG_KEY = "mod.name.condensedmob";
    /**
     * Resolved once when the class loads. The death handler compares clone names against this
     * exact string, so the name prefix and that check stay in step only while both use this field.
     */
    public static String prefix = new TextComponentTranslation(CONDENSED_LANG_KEY).func_150254_d() + " ";

    @SubscribeEvent
    public static void onAttachCapability(AttachCapabilitiesEvent<Entity> event) {
        // Players are excluded here and in both handlers, so only other living entities ever carry
        // the flags.
        if (event.getObject() instanceof EntityLivingBase && !(event.getObject() instanceof EntityPlayer)) {
            event.addCapability(CONDENSED_CAP, new CondensedMobProvider());
        }
    }

    /**
     * Looks up the entity's registry id and compares it case-insensitively against each configured
     * entry. An entity with no registry id is refused in both list modes. For example,
     * "iceandfire:dragonegg" is refused in normal mode but is the only kind allowed if inverted
     * with that list.
     */
    private static boolean isEntityAllowed(EntityLivingBase entity) {
        ResourceLocation entityType = EntityList.func_191301_a(entity);
        if (entityType == null) return false;

        String entityId = entityType.toString();
        boolean isInList = false;

        for (String entry : ForgeConfigHandler.blacklist) {
            if (entry.equalsIgnoreCase(entityId)) {
                isInList = true;
                break;
            }
        }

        // If Invert is TRUE, it IS allowed if it IS in the list.
        // If Invert is FALSE (Normal), it is NOT allowed if it IS in the list.
        if (ForgeConfigHandler.invertBlacklist) {
            return isInList;
        } else {
            return !isInList;
        }
    }

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.getWorld().field_72995_K) return;
        if (!ForgeConfigHandler.enableObreTra) return;

        if (!(event.getEntity() instanceof EntityLivingBase)) return;
        if (event.getEntity() instanceof EntityPlayer) return;

        EntityLivingBase entity = (EntityLivingBase) event.getEntity();

        if (!entity.hasCapability(CondensedMobProvider.CONDENSED_MOB_CAP, null)) return;

        if (!isEntityAllowed(entity)) return;

        ICondensedMob cap = entity.getCapability(CondensedMobProvider.CONDENSED_MOB_CAP, null);
        if (cap == null) return;

        // Setting checked before the roll makes the chance a single per-entity draw, even for mobs
        // that lose it.
        if (cap.hasBeenChecked()) return;
        cap.setChecked(true);

        // The random float is in [0, 1), so a chance of 0.01 wins about once in a hundred joins, 0
        // never wins and 1.0 always wins.
        if (event.getWorld().field_73012_v.nextFloat() < ForgeConfigHandler.condensedSpawnChance) {
            cap.setCondensed(true);

            // A mob that already has a custom name keeps it after the prefix; otherwise the prefix
            // is put before its display name.
            if (entity.func_145818_k_()) {
                entity.func_96094_a(prefix + entity.func_95999_t());
            } else if (cap.isCondensed()) {
                entity.func_96094_a(prefix + entity.func_70005_c_());
            }

            entity.func_70606_j(entity.func_110138_aP());

            // Every slot is emptied, so condensed mobs come without any gear they were given on
            // spawn.
            for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
                entity.func_184201_a(slot, ItemStack.field_190927_a);
            }
        }
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // Clones are only spawned on the server side; client copies of the death event stop here.
        if (event.getEntity() == null || event.getEntity().field_70170_p.field_72995_K) return;
        if (!ForgeConfigHandler.enableObreTra) return;

        if (!(event.getEntity() instanceof EntityLivingBase)) return;
        EntityLivingBase originalEntity = event.getEntityLiving();

        if (!originalEntity.hasCapability(CondensedMobProvider.CONDENSED_MOB_CAP, null)) return;

        ICondensedMob cap = originalEntity.getCapability(CondensedMobProvider.CONDENSED_MOB_CAP, null);
        if (cap == null) return;

        if (!cap.isCondensed()) return;

        // The flag is cleared before anything is spawned, so a repeated death event for the same
        // entity finds it not condensed and spawns nothing more.
        cap.setCondensed(false);

        final World world = originalEntity.field_70170_p;
        final double x = originalEntity.field_70165_t;
        final double y = originalEntity.field_70163_u;
        final double z = originalEntity.field_70161_v;

        int min = ForgeConfigHandler.minCloneCount;
        int max = ForgeConfigHandler.maxCloneCount;
        // Guards against a config where the maximum is below the minimum; for example, min 5 with
        // max 3 becomes 5..5.
        if (max < min) {
            max = min;
        }

        // nextInt(range) gives 0..range-1, so min 1 and max 15 give range 15 and 1 to 15 clones.
        int range = (max - min) + 1;
        final int cloneCount = min + world.field_73012_v.nextInt(range);

        final ResourceLocation entityType = EntityList.func_191301_a(originalEntity);
        if (entityType == null) return;

        final NBTTagCompound entityTag = new NBTTagCompound();
        // Position, world and type are captured before scheduling because the task runs later,
        // after the original entity has died.
        originalEntity.func_189511_e(entityTag);

        // Removing the capability entry stops the clone's NBT load from restoring the condensed
        // flag.
        if (entityTag.func_74764_b("ForgeCaps")) {
            NBTTagCompound forgeCaps = entityTag.func_74775_l("ForgeCaps");
            forgeCaps.func_82580_o(CONDENSED_CAP.toString());
        }

        // The spawning runs as a task on the server's scheduler instead of inside the death event,
        // using only the final values captured above.
        world.func_73046_m().func_152344_a(() -> {
            for (int i = 0; i < cloneCount; i++) {
                Entity newEntity = EntityList.func_188429_b(entityType, world);

                if (newEntity instanceof EntityLivingBase) {
                    EntityLivingBase clone = (EntityLivingBase) newEntity;
                    // Not every living entity (e.g. armor stands) supports drop chances
                    EntityLiving cloneLiving = clone instanceof EntityLiving ? (EntityLiving) clone : null;

                    // Each clone gets its own copy because the keys removed below would otherwise
                    // be stripped from the shared tag.
                    NBTTagCompound cloneTag = entityTag.func_74737_b();
                    // The UUID keys are removed so each clone gets a fresh identity. Position,
                    // motion and rotation are set explicitly later. Health is removed because it
                    // is reset to maximum after spawning.
                    cloneTag.func_82580_o("UUIDMost");
                    cloneTag.func_82580_o("UUIDLeast");
                    cloneTag.func_82580_o("UUID");
                    cloneTag.func_82580_o("Pos");
                    cloneTag.func_82580_o("Motion");
                    cloneTag.func_82580_o("Rotation");
                    cloneTag.func_82580_o("DeathTime");
                    cloneTag.func_82580_o("HurtTime");
                    cloneTag.func_82580_o("HurtByTimestamp");
                    cloneTag.func_82580_o("AttackedAtYaw");
                    cloneTag.func_82580_o("FallDistance");
                    cloneTag.func_82580_o("Fire");
                    cloneTag.func_82580_o("ActiveEffects");
                    cloneTag.func_82580_o("AbsorptionAmount");
                    cloneTag.func_82580_o("Health");
                    cloneTag.func_82580_o("Owner");

                    // The cleaned tag is loaded first, and the fields below are then reset
                    // directly, so a copied death or hurt state cannot leave the clone dying or
                    // flashing.
                    clone.func_70020_e(cloneTag);

                    // Zeroes the copied death and hurt timers and the fall distance, and puts out
                    // any fire.
                    clone.field_70725_aQ = 0;
                    clone.field_70737_aN = 0;
                    clone.field_70739_aP = 0;
                    clone.field_70172_ad = 0;
                    clone.field_70143_R = 0;
                    clone.func_70015_d(0);

                    // Clones start half a block above the death spot with a random sideways push
                    // in [-0.25, 0.25) and an upward push in [0.3, 0.6), which scatters them.
                    clone.func_70107_b(x, y + 0.5, z);

                    double speed = 0.5;
                    clone.field_70159_w = (world.field_73012_v.nextDouble() - 0.5) * speed;
                    clone.field_70181_x = 0.3 + (world.field_73012_v.nextDouble() * 0.3);
                    clone.field_70179_y = (world.field_73012_v.nextDouble() - 0.5) * speed;

                    // Marking the clone checked and not condensed stops the join handler from
                    // rolling it, even when the clone's NBT had no flags.
                    if (clone.hasCapability(CondensedMobProvider.CONDENSED_MOB_CAP, null)) {
                        ICondensedMob cloneCap = clone.getCapability(CondensedMobProvider.CONDENSED_MOB_CAP, null);
                        if (cloneCap != null) {
                            cloneCap.setCondensed(false);
                            cloneCap.setChecked(true);
                        }
                    }

                    // For mobs able to pick up loot, a drop chance of -999 in every slot keeps
                    // them from dropping equipment.
                    if (cloneLiving != null && cloneLiving.func_98052_bS()) {
                        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
                            cloneLiving.func_184642_a(slot, -999);
                        }
                    }

                    // Any copied custom name that starts with the prefix is cleared completely,
                    // including a name the original carried before the prefix was added.
                    String name = clone.func_95999_t();
                    if (name != null && !name.isEmpty() && name.startsWith(prefix)) {
                        clone.func_96094_a("");
                    }

                    world.func_72838_d(clone);
                    // Health is set after spawning to the clone's own maximum, since the copied
                    // health was dropped.
                    clone.func_70606_j(clone.func_110138_aP());
                }
            }
        });
    }
}
