/*
 * Stand-in for AndEngine's live-wallpaper service, written for this project: a WallpaperService
 * that makes the Engine from onCreateEngineOptions, creates the game (resources, scene, populate)
 * once an engine's surface is first created, and starts and stops the engine on onResume and
 * onPause. There is no GL: nothing is rendered.
 */
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface, IRendererListener {

	protected org.andengine.engine.Engine mEngine;
	private boolean mGameCreated;

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = new org.andengine.engine.Engine(this.onCreateEngineOptions());
	}

	public org.andengine.engine.Engine getEngine() {
		return this.mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	protected void onResume() {
		this.mEngine.start();
	}

	protected void onPause() {
		this.mEngine.stop();
	}

	public void onOffsetsChanged(final float pXOffset, final float pYOffset, final float pXOffsetStep,
			final float pYOffsetStep, final int pXPixelOffset, final int pYPixelOffset) {
	}

	private void onCreateGame() throws IOException {
		this.onCreateResources(() -> this.onCreateScene(pScene -> {
			this.mEngine.setScene(pScene);
			this.onPopulateScene(pScene, () -> {
			});
		}));
	}

	public class BaseWallpaperGLEngine extends WallpaperService.Engine {

		/** The renderer listener would be told of GL surfaces; there are none here. */
		public BaseWallpaperGLEngine(final IRendererListener pRendererListener) {
		}

		/** There is no GL thread, so the render mode changes nothing. */
		public void setRenderMode(final int pRenderMode) {
		}

		/** There is no GL thread to render a frame. */
		public void requestRender() {
		}

		@Override
		public void onSurfaceCreated(final SurfaceHolder pSurfaceHolder) {
			super.onSurfaceCreated(pSurfaceHolder);
			if (!BaseLiveWallpaperService.this.mGameCreated) {
				BaseLiveWallpaperService.this.mGameCreated = true;
				try {
					BaseLiveWallpaperService.this.onCreateGame();
				} catch (final IOException e) {
					throw new IllegalStateException(e);
				}
			}
		}

		@Override
		public void onOffsetsChanged(final float pXOffset, final float pYOffset, final float pXOffsetStep,
				final float pYOffsetStep, final int pXPixelOffset, final int pYPixelOffset) {
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep,
					pXPixelOffset, pYPixelOffset);
		}
	}
}
