/*
 * Marks the class as the Forge entry point under the id "arrowrider"; Forge constructs it on load,
 * logging one startup line.
 */
package net.selnonia.arrowrider;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("arrowrider")
public class ArrowRiderMod {
    public static final String MOD_ID = "arrowrider";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public ArrowRiderMod() {
        LOGGER.info("Arrow Rider initialized. Sneak + shoot to ride your arrows!");
    }
}
