/*
 * Runs the mod against the Minecraft and Forge stubs and checks capability attachment, NBT round
 * trips, condensing on spawn, splitting on death and config syncing. loadMod runs the stub loader
 * once, which registers the mod's subscribers and config classes. Each test builds mobs in its own
 * non-remote World and spawns them through that world so the join event reaches the mod. A mob
 * dies when a death event is posted and the server is ticked. The config fields are static and
 * shared, so resetSettings restores them after every test.
 */
package obretra;

import static obretra.ForgeConfigHandler.*;
import static org.junit.Assert.*;

import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent;
import org.junit.*;

public class CondensedMobsTest {
    /**
     * Read when this class initializes, which is before loadMod, so it keeps the blacklist's
     * declared array for resetSettings to put back.
     */
    private static final String[] DEFAULT_LIST = blacklist;
    /**
     * JUnit makes one instance per test, so entity lists and server task queues never carry over
     * between tests.
     */
    private final World world = new World(false);

    @BeforeClass
    public static void loadMod() throws Exception {
        MinecraftForge.load(ObreTra.class);
    }

    @After
    public void resetSettings() {
        // Cleared so a value put by one test can't feed a later sync.
        ConfigManager.VALUES.clear();
        enableObreTra = true;
        condensedSpawnChance = 0.01F;
        minCloneCount = 1;
        maxCloneCount = 15;
        blacklist = DEFAULT_LIST;
        invertBlacklist = false;
    }

    private EntityLivingBase mob(String id) {
        // Ids the stub maps to a plain Entity fail this cast, and unknown ids give null.
        return (EntityLivingBase) EntityList.func_188429_b(new ResourceLocation(id), world);
    }

    private static ICondensedMob cap(Entity entity) {
        return entity.getCapability(CondensedMobProvider.CONDENSED_MOB_CAP, null);
    }

    private static ICondensedMob spawn(EntityLivingBase mob) {
        // Joining posts EntityJoinWorldEvent to the mod. The mob's own world is used, so changing
        // field_70170_p changes which world it joins.
        mob.field_70170_p.func_72838_d(mob);
        return cap(mob);
    }

    private void kill(EntityLivingBase mob) {
        // Emptied first so only entities added because of the death remain. tick then runs the
        // tasks queued on the server during the event, so whatever they add is in the list before
        // callers check it.
        world.field_72996_f.clear();
        MinecraftForge.post(new LivingDeathEvent(mob));
        world.func_73046_m().tick();
    }

    @Test
    public void loadRegistersCapabilityAndInstance() {
        assertNotNull(ObreTra.instance);
        assertNotNull(CondensedMobProvider.CONDENSED_MOB_CAP);
    }

    @Test
    public void capabilityAttachesToLivingNonPlayersOnly() {
        assertNotNull(cap(mob("minecraft:zombie")));
        assertNull(cap(new EntityPlayer(world)));
        assertNull(cap(new Entity(world)));
    }

    @Test
    public void flagsPersistThroughEntityNbt() {
        EntityLivingBase saved = mob("minecraft:zombie");
        cap(saved).setCondensed(true);
        NBTTagCompound tag = saved.func_189511_e(new NBTTagCompound());
        EntityLivingBase loaded = mob("minecraft:zombie");
        loaded.func_70020_e(tag);
        assertTrue(cap(loaded).isCondensed() && !cap(loaded).hasBeenChecked());
        // func_74775_l returns the stored compounds, so this edits tag itself. After the reload
        // the mob counts as checked, so an absent key reads as checked rather than false.
        tag.func_74775_l("ForgeCaps").func_74775_l("obretra:condensed").func_82580_o("CondensedChecked");
        loaded.func_70020_e(tag);
        assertTrue(cap(loaded).hasBeenChecked());
    }

    @Test
    public void spawnCondensesWithPrefixFullHealthAndNoGear() {
        condensedSpawnChance = 1;
        EntityLivingBase mob = mob("minecraft:zombie");
        mob.func_70606_j(5);
        mob.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack());
        assertTrue(spawn(mob).isCondensed());
        assertEquals("Condensed zombie", mob.func_70005_c_());
        // Health set to 5 comes back as the stub's maximum of 20, and the filled head slot becomes
        // the shared empty stack.
        assertEquals(20, mob.func_110143_aJ(), 0);
        assertSame(ItemStack.field_190927_a, mob.func_184582_a(EntityEquipmentSlot.HEAD));
        mob = mob("minecraft:zombie");
        mob.func_96094_a("Bob");
        spawn(mob);
        assertEquals("Condensed Bob", mob.func_70005_c_());
    }

    @Test
    public void spawnChecksOnceAndOnlyAllowedServerMobs() {
        condensedSpawnChance = 0;
        EntityLivingBase mob = mob("minecraft:zombie");
        assertTrue(spawn(mob).hasBeenChecked());
        condensedSpawnChance = 1;
        // Spawning an already checked mob again must not condense it, even at chance 1.
        assertFalse(spawn(mob).isCondensed());
        enableObreTra = false;
        assertFalse(spawn(mob("minecraft:zombie")).hasBeenChecked());
        enableObreTra = true;
        // An entry cased differently from the id still excludes the zombie.
        blacklist = new String[] {"Minecraft:Zombie"};
        assertFalse(spawn(mob("minecraft:zombie")).hasBeenChecked());
        invertBlacklist = true;
        // Inverted, the list allows only zombies, so a skeleton stays unchecked.
        assertFalse(spawn(mob("minecraft:skeleton")).hasBeenChecked());
        mob = mob("minecraft:zombie");
        // A remote world must leave the mob unchecked.
        mob.field_70170_p = new World(true);
        assertFalse(spawn(mob).hasBeenChecked());
    }

    @Test
    public void deathSplitsCondensedMobsIntoMinPlainClonesWhenMaxIsBelow() {
        minCloneCount = 3;
        maxCloneCount = 1;
        NBTTagCompound looter = new NBTTagCompound();
        looter.func_74757_a("CanPickUpLoot", true);
        EntityLivingBase mob = mob("minecraft:zombie");
        mob.func_70020_e(looter);
        mob.func_70107_b(1, 2, 3);
        kill(mob);
        assertTrue(world.field_72996_f.isEmpty());
        condensedSpawnChance = 1;
        spawn(mob);
        kill(mob);
        assertEquals(3, world.field_72996_f.size());
        for (Entity clone : world.field_72996_f) {
            assertTrue(cap(clone).hasBeenChecked() && !cap(clone).isCondensed());
            assertEquals("zombie", clone.func_70005_c_());
            // Each clone must stand 0.5 above the dead mob (2 + 0.5 = 2.5). Its head slot, ordinal
            // 5, must have a drop chance of -999.
            assertEquals(2.5, clone.field_70163_u, 0);
            assertEquals(-999, ((EntityLiving) clone).dropChances[5], 0);
        }
        // An armor stand is not an EntityLiving, yet its death must still leave three entities.
        mob = mob("minecraft:armor_stand");
        spawn(mob);
        kill(mob);
        assertEquals(3, world.field_72996_f.size());
    }

    @Test
    public void configChangeSyncsOnlyForThisMod() {
        ConfigManager.VALUES.put("Spawn Chance", "0.5");
        MinecraftForge.post(new OnConfigChangedEvent("othermod"));
        assertEquals(0.01F, condensedSpawnChance, 0);
        MinecraftForge.post(new OnConfigChangedEvent(ObreTra.MODID));
        assertEquals(0.5F, condensedSpawnChance, 0);
    }
}
