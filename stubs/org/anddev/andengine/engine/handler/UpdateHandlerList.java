/* Stand-in for the GLES1 AndEngine's UpdateHandlerList: a handler may unregister itself while it runs. */
package org.anddev.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this)) {
			handler.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this)) {
			handler.reset();
		}
	}
}
