// Stand-in for Forge.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import sun.misc.Unsafe;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();
    private final ArrayList<Field> waiting = new ArrayList<>();

    public void inject(Field field) { waiting.add(field); }

    /**
     * Registering a type a second time injects again here, while Forge throws.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Class<? extends T> implementation) {
        Capability<T> capability = new Capability<>(storage, implementation);
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            for (Field field : waiting) {
                if (field.getAnnotation(CapabilityInject.class).value() != type) continue;
                unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), capability);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
