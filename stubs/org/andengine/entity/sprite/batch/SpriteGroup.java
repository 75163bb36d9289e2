/*
 * Stand-in for AndEngine's SpriteGroup, written for this project: it keeps its sprites as
 * children. Its texture and capacity matter only for drawing, which this stand-in does not do.
 */
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteGroup extends Entity {

	public SpriteGroup(final float pX, final float pY, final ITexture pTexture, final int pCapacity,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
	}
}
