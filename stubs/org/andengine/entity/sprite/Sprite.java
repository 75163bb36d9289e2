/*
 * Stand-in for AndEngine's Sprite, written for this project: an entity showing a texture region.
 * Nothing is drawn, so preDraw is never called and blending and culling are not applied.
 */
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

	private final ITextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
	}

	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}
}
