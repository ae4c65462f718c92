/*
 * Declares the mod and registers the condensed capability during pre-init, so the provider can get
 * its storage and default instance.
 */
package obretra;

import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = ObreTra.MODID, version = ObreTra.VERSION, name = ObreTra.NAME)
public class ObreTra
{
    public static final String MODID = "obretra";
    public static final String VERSION = "1.0.3";
    public static final String NAME = "Condensed Mobs";

    @Mod.Instance(ObreTra.MODID)
    public static ObreTra instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // Must run before any entity is created, because each provider asks the capability for a
        // default instance as soon as it is built.
        CapabilityManager.INSTANCE.register(ICondensedMob.class, new CondensedMobStorage(), CondensedMobImpl.class);
    }
}
