// Stand-in for Epic Fight's humanoid mesh.
package yesman.epicfight.client.mesh;

public class HumanoidMesh {
}
