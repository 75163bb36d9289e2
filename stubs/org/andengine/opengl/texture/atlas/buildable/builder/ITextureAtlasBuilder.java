/* Stand-in for AndEngine's ITextureAtlasBuilder, written for this project. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder<S, T> {

	void build(T pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {

		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
