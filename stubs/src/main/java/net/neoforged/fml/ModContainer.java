// Stand-in for NeoForge's net.neoforged.fml.ModContainer: the loaded mod, as the loader hands it over.
package net.neoforged.fml;

public class ModContainer {

    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() { return modId; }
}
