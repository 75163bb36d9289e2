/*
 * A plain sprite that skips drawing when off-camera and otherwise updates like any sprite.
 */
package com.qk.batterycorelwfree;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatteryIndicater extends Sprite {

	
	public BatteryIndicater(float pX, float pY,
			ITextureRegion pTextureRegion, 
			VertexBufferObjectManager pVertexBufferObjectManager) {
		
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		setCullingEnabled(true);
		
	}

	/**
	 * Passes elapsed time through unscaled, unlike BatteryCore.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		
		super.onManagedUpdate(pSecondsElapsed);
		
	}
	
}
