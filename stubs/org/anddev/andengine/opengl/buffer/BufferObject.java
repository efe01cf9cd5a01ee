/* Stand-in for the GLES1 AndEngine's BufferObject: a sprite's vertex buffer; nothing is drawn here. */
package org.anddev.andengine.opengl.buffer;

public class BufferObject {
}
