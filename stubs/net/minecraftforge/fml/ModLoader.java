// Stand-in for Forge's mod loading, for one side.
package net.minecraftforge.fml;

import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;

public class ModLoader {
    public final EntityPatchRegistryEvent patchRegistry = new EntityPatchRegistryEvent();
    public final PatchedRenderersEvent.Add patchedRenderers = new PatchedRenderersEvent.Add(new EntityRendererProvider.Context());
    private final Dist side;
    private final List<Method> subscribers = new ArrayList<>();

    public ModLoader(Dist side) { this.side = side; }

    /** Constructs the mod unless mods.toml lacks its id, finds its mod-bus subscribers, then posts the events. */
    public ModLoader load(Class<?> modClass) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        String modsToml = new String(modClass.getResourceAsStream("/META-INF/mods.toml").readAllBytes());
        // A regex over the raw text, unlike Forge's TOML parsing; the id must follow [[mods]] with
        // no '[' between.
        if (!modsToml.matches("(?s).*\\[\\[mods]][^\\[]*modId\\s*=\\s*\"" + modId + "\".*")) {
            throw new IllegalStateException("No mod " + modId + " in META-INF/mods.toml");
        }
        modClass.getConstructor().newInstance();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                Mod.EventBusSubscriber bus = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (bus != null && bus.bus() == Mod.EventBusSubscriber.Bus.MOD && bus.modid().equals(modId)
                        && Arrays.asList(bus.value()).contains(side)) {
                    Arrays.stream(type.getMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class)
                            && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1).forEach(subscribers::add);
                }
            }
        }
        post(new FMLCommonSetupEvent());
        post(patchRegistry);
        if (side == Dist.CLIENT) {
            post(patchedRenderers);
        }
        return this;
    }

    /** Calls each subscriber method that takes the event, then runs the work queued on it. */
    private void post(Object event) throws Exception {
        for (Method method : subscribers) {
            if (method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(null, event);
            }
        }
        if (event instanceof FMLCommonSetupEvent setup) {
            // Runs queued work here, right after the subscribers; Forge runs it later on the main
            // thread.
            setup.queuedWork.forEach(Runnable::run);
        }
    }
}
