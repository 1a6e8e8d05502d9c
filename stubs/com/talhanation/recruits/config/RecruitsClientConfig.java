// Stand-in for Villager Recruits' client config.
package com.talhanation.recruits.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class RecruitsClientConfig {
    public static final ForgeConfigSpec.BooleanValue RecruitsLookLikeVillagers =
            new ForgeConfigSpec.BooleanValue("recruits-client.toml", "RecruitsLookLikeVillagers", true);
}
