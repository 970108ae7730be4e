// Stand-in for NeoForge's net.neoforged.fml.ModContainer: the loaded mod, as the loader hands it over (the mod
// reads nothing from it).
package net.neoforged.fml;

public class ModContainer {
}
