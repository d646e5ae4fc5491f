// Stand-in for Minecraft's MoveControl.
package net.minecraft;

public class class_1335 {
    public float forward, sideways;

    /**
     * Only stores both; the game also sets the strafe state and a speed.
     */
    public void method_6243(float forward, float sideways) {
        this.forward = forward;
        this.sideways = sideways;
    }
}
