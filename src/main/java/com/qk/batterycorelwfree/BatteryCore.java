/*
 * A sprite drawn additively and with dithering whose per-frame update time is scaled by a
 * battery-derived factor read from MainActivity's static flags, freezing its updates when the core
 * is set not to spin.
 */
package com.qk.batterycorelwfree;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatteryCore extends Sprite {

	public static final String TAG = "BatteryCore";
	
	/**
	 * Time multiplier; starts at 0, so nothing advances until a level arrives.
	 */
	private float batteryPct;
	
	public static boolean changeBatteryLevel = false;
	
	public BatteryCore(float pX, float pY,
			ITextureRegion pTextureRegion, 
			VertexBufferObjectManager pVertexBufferObjectManager) {
		
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE); //Additive Blending
	}
	
	protected void onManagedUpdate(final float pSecondsElapsed) {
		
		super.onManagedUpdate(batteryPct * pSecondsElapsed);
		
		if(MainActivity.getNewBatteryLevel && MainActivity.coreDoesNotSpin == false) {
			
			// A level of 50 gives 1.0, normal speed; 100 gives 2.0, double speed.
			batteryPct = MainActivity.batteryLevel * 0.02F;
			
		}else if(MainActivity.setCoreDoesNotSpinPrefs == true) {
			
			if(MainActivity.coreDoesNotSpin == true) {
				
				batteryPct = 0F;
			}
			// Cleared so the switch is handled once.
			MainActivity.setCoreDoesNotSpinPrefs = false;
		}
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}

}
