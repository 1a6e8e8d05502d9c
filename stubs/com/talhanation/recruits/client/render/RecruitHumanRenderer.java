// Stand-in for Villager Recruits' human recruit renderer.
package com.talhanation.recruits.client.render;

public class RecruitHumanRenderer {
}
