/* Stand-in for the GLES1 AndEngine's BufferObjectManager: nothing is drawn, so no buffer holds memory to free. */
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {
	private static final BufferObjectManager ACTIVE_INSTANCE = new BufferObjectManager();

	public static BufferObjectManager getActiveInstance() {
		return ACTIVE_INSTANCE;
	}

	public void unloadBufferObject(final BufferObject pBufferObject) {
	}
}
