/*
 * A flickering point that loops a fade in and out and a move from y -100 to y 1300 at a random x,
 * both set up in the constructor with random durations, plus a random scale, drawn additively.
 */
package com.qk.batterycorelwfree;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class GlowPoints extends AnimatedSprite {

	public GlowPoints(float pX, float pY,
			ITiledTextureRegion pTextureRegion, 
			VertexBufferObjectManager pVertexBufferObjectManager) {
		
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		alphaMod();
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE); //Additive Blending
	    this.setCullingEnabled(true);
	    reloadPath();
	    randomSize();
		
	}

	private void alphaMod(){
		
		// The int cast floors a sum in [0, 6) to 0 through 5, so each half of the fade lasts 1 to
		// 6 s; 3.7 plus 0.6 gives 4, then 5.
		float duration = (int)(Math.random() * 5 + MathUtils.RANDOM.nextFloat());
		duration += 1;
		this.registerEntityModifier(
				new LoopEntityModifier(
				new SequenceEntityModifier
				(
						new AlphaModifier(duration, 0, 1),
						new AlphaModifier(duration, 1, 0)
				)
				)
		);
	}
	

     public void reloadPath(){
		
		// Whole number from 200 to 600 inclusive.
		float X = (int)(Math.random() * (600 - 200 + 1) + 200);
		float duration = (int)(Math.random() * (40 - 20 + 1) + 20);
		// Whole 20 to 40 plus a fraction, so one pass takes from 20 up to 41 s.
		duration += MathUtils.RANDOM.nextFloat();
		float Y1 = -100;
		float Y2 = 1300;
		this.registerEntityModifier(
				new LoopEntityModifier(
				new MoveModifier
				(duration
				, X
				, Y1 
				, X
				, Y2
				)
				)
		);
	}
     private void randomSize(){
    	 // In [0, 1), so a point can be near invisible.
    	 float scale = MathUtils.RANDOM.nextFloat();
    		setScale(scale);
    	 
     }

}
