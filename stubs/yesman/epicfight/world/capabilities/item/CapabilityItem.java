// Stand-in for Epic Fight's item capability, for its weapon categories.
package yesman.epicfight.world.capabilities.item;

public class CapabilityItem {
    public enum WeaponCategories {
        FIST, SWORD, AXE, BOW, CROSSBOW
    }

    public enum Styles {
        COMMON
    }
}
