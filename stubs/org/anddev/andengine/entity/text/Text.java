/* Stand-in for the GLES1 AndEngine's Text: a string in a font at a place, drawn by nothing here. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Entity {
	private final BufferObject mVertexBuffer = new BufferObject();

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY);
	}

	public BufferObject getVertexBuffer() {
		return mVertexBuffer;
	}
}
