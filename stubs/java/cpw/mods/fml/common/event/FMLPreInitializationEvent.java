// Stand-in for Forge Mod Loader (the host, not rebuilt): the pre-init event, carrying the mod's log.
package cpw.mods.fml.common.event;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {

    private final String modId;

    public FMLPreInitializationEvent(String modId) {
        this.modId = modId;
    }

    /** A log4j Logger named after the mod id. */
    public Logger getModLog() {
        return LogManager.getLogger(modId);
    }
}
