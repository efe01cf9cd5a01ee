/* Stand-in for the GLES1 AndEngine's MoveXModifier: moves an entity's x as setPosition does. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, pFromX, pToX);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pX) {
		pEntity.setPosition(pX, pEntity.getY());
	}
}
