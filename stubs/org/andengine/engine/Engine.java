/*
 * Stand-in for AndEngine's Engine, written for this project: it holds the update handlers and one
 * scene and runs them; nothing is drawn.
 */
package org.andengine.engine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {

	private static final long UPDATE_INTERVAL_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private Scene mScene;
	private Thread mUpdateThread;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/** Runs the update handlers, then the scene, once, with the time that has passed. */
	public synchronized void onUpdate(final long pNanosecondsElapsed) {
		final float secondsElapsed = pNanosecondsElapsed / 1000000000f;
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(secondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(secondsElapsed);
		}
	}

	public synchronized boolean isRunning() {
		return this.mUpdateThread != null;
	}

	/** Starts the update thread, which passes the real time to onUpdate until stop. */
	public synchronized void start() {
		if (this.mUpdateThread != null) {
			return;
		}
		this.mUpdateThread = new Thread(new Runnable() {
			@Override
			public void run() {
				final Thread thread = Thread.currentThread();
				long last = System.nanoTime();
				while (true) {
					try {
						Thread.sleep(UPDATE_INTERVAL_MILLISECONDS);
					} catch (final InterruptedException e) {
						return;
					}
					final long now = System.nanoTime();
					synchronized (Engine.this) {
						if (Engine.this.mUpdateThread != thread) {
							return;
						}
						Engine.this.onUpdate(now - last);
					}
					last = now;
				}
			}
		}, "UpdateThread");
		this.mUpdateThread.start();
	}

	/**
	 * Unlike AndEngine, whose update thread lives on and only pauses, stop here lets the thread
	 * end: it returns at its next check once it is no longer the current thread, and a later start
	 * makes a new one.
	 */
	public synchronized void stop() {
		this.mUpdateThread = null;
	}
}
