/*
 * Mod entry point for MOD_ID; its constructor only logs a load message, and the other classes
 * reuse its MOD_ID and LOGGER.
 */
package com.example.efrecruits;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compat Epic Fight pour les entites de Villager Recruits.
 */
@Mod(EFRecruitsCompat.MOD_ID)
public class EFRecruitsCompat {
    public static final String MOD_ID = "efrecruits";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public EFRecruitsCompat() {
        LOGGER.info("EpicFight <-> Villager Recruits compat charge.");
    }
}
