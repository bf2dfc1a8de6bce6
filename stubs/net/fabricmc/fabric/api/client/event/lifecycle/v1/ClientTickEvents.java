package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

/**
 * Stand-in for Fabric API's ClientTickEvents: the handlers registered here are called by the
 * game at the end of each client tick.
 */
public final class ClientTickEvents {
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>();

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }

    /** Stand-in for Fabric API's Event: the handlers registered to it, in order. */
    public static final class Event<T> {
        private final List<T> handlers = new ArrayList<>();

        public void register(T handler) {
            handlers.add(handler);
        }

        public List<T> handlers() {
            return handlers;
        }
    }
}
