package net.selnonia.arrowrider;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class ArrowRiderModTest {
    @Test
    void startConstructsTheMod() throws Exception {
        Launcher.main(new String[] {ArrowRiderMod.class.getName()});
        assertEquals(ArrowRiderMod.MOD_ID, ArrowRiderMod.class.getAnnotation(Mod.class).value());
    }
}
