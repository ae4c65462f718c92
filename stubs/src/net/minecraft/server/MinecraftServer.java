// Stand-in for Minecraft.
package net.minecraft.server;

import com.google.common.util.concurrent.*;
import java.util.ArrayDeque;
import net.minecraft.entity.*;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class MinecraftServer {
    private final ArrayDeque<ListenableFutureTask<Object>> tasks = new ArrayDeque<>();

    /**
     * Always queues here, while Minecraft runs the task at once when called on the server thread.
     */
    public ListenableFuture<Object> func_152344_a(Runnable runnable) {
        ListenableFutureTask<Object> task = ListenableFutureTask.create(runnable, null);
        tasks.add(task);
        return task;
    }

    /**
     * Only drains the queue here, while Minecraft's tick also updates worlds and players.
     */
    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
    }

    // The start: MinecraftServer <mod class> [Name=value]... [entity id]...
    public static void main(String[] args) throws Exception {
        World world = new World(false);
        for (String arg : args) {
            if (arg.contains("=")) ConfigManager.VALUES.put(arg.split("=")[0], arg.substring(arg.indexOf('=') + 1));
        }
        MinecraftForge.load(Class.forName(args[0]));
        for (int i = 1; i < args.length; i++) {
            if (args[i].contains("=")) continue;
            Entity entity = EntityList.func_188429_b(new ResourceLocation(args[i]), world);
            if (entity == null) System.out.println("unknown entity: " + args[i]);
            else if (world.func_72838_d(entity)) System.out.println("spawned " + EntityList.func_191301_a(entity) + ": " + entity.func_70005_c_());
        }
        world.field_72996_f.removeIf(entity -> {
            if (entity instanceof EntityLivingBase) MinecraftForge.post(new LivingDeathEvent((EntityLivingBase) entity));
            return entity instanceof EntityLivingBase;
        });
        world.func_73046_m().tick();
        for (Entity entity : world.field_72996_f) System.out.println("left " + EntityList.func_191301_a(entity) + ": " + entity.func_70005_c_());
    }
}
