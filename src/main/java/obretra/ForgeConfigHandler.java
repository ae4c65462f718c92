/*
 * Exposes the feature switches, spawn chance, clone count range and entity filter as static
 * fields, which Forge fills from the mod's config file. The event handlers read these fields
 * directly each time they run. A nested listener re-syncs them when this mod's config is changed
 * in game.
 */
package obretra;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = ObreTra.MODID)
public class ForgeConfigHandler {

    @Config.Comment("Enable condensed mobs feature. If false, no new condensed mobs will spawn.")
    @Config.Name("Enable Condensed Mobs")
    public static boolean enableObreTra = true;

    @Config.Comment("Chance for a mob to spawn as condensed (0.0 to 1.0). 1.0 = 100%, 0.01 = 1%")
    @Config.Name("Spawn Chance")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public static float condensedSpawnChance = 0.01F;

    @Config.Comment("Minimum amount of clones spawned when a condensed mob dies.")
    @Config.Name("Min Clone Count")
    @Config.RangeInt(min = 1, max = 100)
    public static int minCloneCount = 1;

    @Config.Comment("Maximum amount of clones spawned when a condensed mob dies.")
    @Config.Name("Max Clone Count")
    @Config.RangeInt(min = 1, max = 100)
    public static int maxCloneCount = 15;
    
    @Config.Comment("A list of mobs that can't ever turn into a condensed mob.")
    @Config.Name("Condense Entity Blacklist")
    public static String[] blacklist = {
        "iceandfire:myrmex_egg",
        "iceandfire:dragonegg",
        "amphitheremod:amphithere_egg"
    };
    
    @Config.Comment("Makes Condense Entity Blacklist into a Whitelist.")
    @Config.Name("Invert Condense Entity Blacklist")
    public static boolean invertBlacklist = false;

    @Mod.EventBusSubscriber(modid = ObreTra.MODID)
    private static class EventHandler {
        @SubscribeEvent
        public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            if (event.getModID().equals(ObreTra.MODID)) {
                // Copies the edited values back into the static fields; events for other mods'
                // configs are skipped.
                ConfigManager.sync(ObreTra.MODID, Config.Type.INSTANCE);
            }
        }
    }
}
