// Stand-in for Forge.
package net.minecraftforge.common.config;

import java.lang.reflect.Field;
import java.util.*;

public class ConfigManager {
    public static final Map<String, String> VALUES = new HashMap<>();
    public static final List<Class<?>> CLASSES = new ArrayList<>();

    public static void sync(String modid, Config.Type type) {
        for (Class<?> config : CLASSES) {
            if (!config.getAnnotation(Config.class).modid().equals(modid)) continue;
            for (Field field : config.getFields()) {
                // Values come from this map under each field's Name annotation, while Forge reads
                // the mod's config file.
                String value = VALUES.get(field.getAnnotation(Config.Name.class).value());
                if (value == null) continue;
                Class<?> kind = field.getType();
                try {
                    if (kind == boolean.class) field.setBoolean(null, Boolean.parseBoolean(value));
                    else if (kind == float.class) field.setFloat(null, Float.parseFloat(value));
                    else if (kind == int.class) field.setInt(null, Integer.parseInt(value));
                    else field.set(null, value.split("\\s*,\\s*"));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
