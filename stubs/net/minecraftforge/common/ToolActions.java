// Stand-in for Forge's tool actions.
package net.minecraftforge.common;

public enum ToolActions {
    SHIELD_BLOCK
}
