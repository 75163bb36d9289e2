/* Stand-in for AndEngine's Text, written for this project: an entity that keeps its text, up to its character capacity. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	/** Text longer than the capacity given at construction has no room and is refused. */
	public void setText(final CharSequence pText) {
		if (pText.length() > this.mCharactersMaximum) {
			throw new IllegalArgumentException("\"" + pText + "\" exceeds the capacity of " + this.mCharactersMaximum + " characters");
		}
		this.mText = pText;
	}
}
