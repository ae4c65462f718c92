// Stand-in for Forge.
package net.minecraftforge.common;

import java.io.File;
import java.lang.reflect.*;
import java.util.ArrayList;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.config.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class MinecraftForge {
    private static final ArrayList<Method> SUBSCRIBERS = new ArrayList<>();

    // Loads a mod: its lang, then the annotations of the classes in its package folder.
    public static void load(Class<?> mod) throws Exception {
        String modid = mod.getAnnotation(Mod.class).modid();
        TextComponentTranslation.LANG.load(mod.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang"));
        // Scans only the classes directly beside the mod class, while Forge finds annotated
        // classes across the whole mod.
        for (String file : new File(mod.getResource(mod.getSimpleName() + ".class").toURI()).getParentFile().list()) {
            Class<?> type = Class.forName(mod.getPackage().getName() + "." + file.replace(".class", ""));
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(CapabilityInject.class)) CapabilityManager.INSTANCE.inject(field);
            }
            if (type.isAnnotationPresent(Config.class)) ConfigManager.CLASSES.add(type);
            if (!type.isAnnotationPresent(Mod.EventBusSubscriber.class)) continue;
            for (Method method : type.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
                method.setAccessible(true);
                SUBSCRIBERS.add(method);
            }
        }
        ConfigManager.sync(modid, Config.Type.INSTANCE);
        Object instance = mod.newInstance();
        for (Field field : mod.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, instance);
        }
        for (Method method : mod.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) method.invoke(instance, new FMLPreInitializationEvent());
        }
    }

    /**
     * Calls static subscribers chosen by parameter type, with no priorities and no cancellation
     * result, unlike Forge's EVENT_BUS.post.
     */
    public static void post(Object event) {
        try {
            for (Method method : SUBSCRIBERS) {
                if (method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
