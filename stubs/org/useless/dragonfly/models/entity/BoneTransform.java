/* Stand-in for the host game's BoneTransform, not its code. */
package org.useless.dragonfly.models.entity;

public class BoneTransform {
	public boolean visible = true;
	public double posX, posY, posZ;
	public double rotX, rotY;

	public void reset() {
		visible = true;
		posX = posY = posZ = 0.0;
		rotX = rotY = 0.0;
	}
}
