/*
 * Stand-in for AndEngine's Entity, written for this project: position, scale, rotation, colour,
 * alpha, children and parent, update handlers and entity modifiers. Nothing is drawn.
 */
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Keeps position, scale, rotation, colour, alpha, children, handlers and modifiers, but draws
 * nothing. Unlike AndEngine's Entity, attachChild does not check whether the entity already has a
 * parent, where AndEngine throws IllegalStateException. There is also no ignore-update flag, so
 * onUpdate always runs the managed update.
 */
public class Entity {

	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();
	private Entity mParent;
	private float mX;
	private float mY;
	private float mRotation;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setY(final float pY) {
		this.mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}

	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public Entity getParent() {
		return this.mParent;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		final Entity parent = this.mParent;
		if (parent == null) {
			return false;
		}
		this.mParent = null;
		return parent.mChildren.remove(this);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public final void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/** Runs the entity modifiers (dropping finished ones), the update handlers, then the children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				this.mEntityModifiers.remove(entityModifier);
			}
		}
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final Entity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
