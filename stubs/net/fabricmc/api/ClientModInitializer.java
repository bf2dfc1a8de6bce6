package net.fabricmc.api;

/**
 * Stand-in for the Fabric loader's ClientModInitializer: a mod's client entrypoint,
 * which the loader calls once at start.
 */
public interface ClientModInitializer {
    void onInitializeClient();
}
