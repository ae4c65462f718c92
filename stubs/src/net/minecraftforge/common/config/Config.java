// Stand-in for Forge.
package net.minecraftforge.common.config;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String modid();

    enum Type { INSTANCE }

    @Retention(RetentionPolicy.RUNTIME) @interface Comment { String[] value(); }
    @Retention(RetentionPolicy.RUNTIME) @interface Name { String value(); }
    @Retention(RetentionPolicy.RUNTIME) @interface RangeDouble { double min(); double max(); }
    @Retention(RetentionPolicy.RUNTIME) @interface RangeInt { int min(); int max(); }
}
