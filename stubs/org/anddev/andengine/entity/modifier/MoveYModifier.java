/* Stand-in for the GLES1 AndEngine's MoveYModifier: moves an entity's y as setPosition does. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pY) {
		pEntity.setPosition(pEntity.getX(), pY);
	}
}
