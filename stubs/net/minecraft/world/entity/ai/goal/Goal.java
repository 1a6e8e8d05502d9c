// Stand-in for Minecraft's AI goal; by itself it never runs.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public class Goal {
    public boolean m_8036_() { return false; }

    public void m_8037_() {
    }

    public void m_7021_(EnumSet<Flag> flags) {
    }

    public enum Flag {
        MOVE, LOOK
    }
}
