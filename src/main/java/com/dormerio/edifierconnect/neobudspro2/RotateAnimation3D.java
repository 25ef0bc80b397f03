/*
 * Animates an object's orientation from where it stood at first start to a target quaternion, by
 * slerp at each interpolated time.
 */
package com.dormerio.edifierconnect.neobudspro2;

import org.rajawali3d.animation.Animation3D;
import org.rajawali3d.math.Quaternion;

public class RotateAnimation3D extends Animation3D {
	protected double mRotateX;
	protected double mRotateY;
	protected double mRotateZ;
	protected Quaternion mQuat = Quaternion.getIdentity();
	protected Quaternion mQuatFrom = new Quaternion();


	public RotateAnimation3D(Quaternion to) {
		mQuat.multiply(to);
	}


	@Override
	public void eventStart() {
		// Captured only on the first start, so a repeat restarts from that same orientation.
		if (isFirstStart())
			mTransformable3D.getOrientation(mQuatFrom);

		super.eventStart();
	}

	@Override
	protected void applyTransformation() {
		Quaternion fquat=new Quaternion();
		fquat.slerp(mQuatFrom, mQuat, mInterpolatedTime,true);
		mTransformable3D.setOrientation(fquat);
	}



}
