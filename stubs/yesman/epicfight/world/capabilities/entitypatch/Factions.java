// Stand-in for Epic Fight's factions.
package yesman.epicfight.world.capabilities.entitypatch;

public enum Factions {
    VILLAGER
}
