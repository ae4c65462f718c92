// Stand-in for Minecraft.
package net.minecraft.util.text;

import java.util.Properties;

public class TextComponentTranslation {
    public static final Properties LANG = new Properties();
    private final String key;

    /**
     * Args are ignored here, unlike Minecraft.
     */
    public TextComponentTranslation(String key, Object... args) { this.key = key; }

    public String func_150254_d() { return LANG.getProperty(key, key); }
}
