/* Stand-in for the GLES1 AndEngine's BufferObjectManager: frees vertex buffers. */
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {
	private static final BufferObjectManager ACTIVE_INSTANCE = new BufferObjectManager();

	public static BufferObjectManager getActiveInstance() {
		return ACTIVE_INSTANCE;
	}

	public void unloadBufferObject(final BufferObject pBufferObject) {
		pBufferObject.setLoadedToHardware(false);
	}
}
