/*
 * Loads and releases the app's AndEngine graphics through one shared instance. prepareManager
 * stores the engine, activity, camera and vertex buffer manager, and every loader reads the
 * activity's texture and font managers, so it has to run first. loadSceneResource fills a main
 * atlas with the background, gauge, outer ring and indicator images, builds a tiled particle atlas
 * and a font, and unLoadSceneResource releases all of these. Each core loader builds a fresh core
 * atlas from one themed set of images into the same shared region fields. unLoadCore unloads that
 * atlas and detaches the four core entities that MainActivity holds statically.
 */
package com.obrotro.manager;

import android.graphics.Color;
import android.graphics.Typeface;

import com.qk.batterycorelwfree.MainActivity;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager 
{
	
	//---------------------------------------------
    // TEXTURES
    //---------------------------------------------
	public ITexture mCore2Texture;
	/**
	 * Regions for the second and third core layers. Every core loader reassigns them from its own
	 * theme's images, and unLoadCore sets them to null.
	 */
	public ITextureRegion mCore2TextureRegion;
	public ITexture mCore3Texture;
	public ITextureRegion mCore3TextureRegion;
	public ITexture mOuterTexture;
	public ITextureRegion mOuterRegion;
	public ITexture mGaugeMeterTexture;
	public ITextureRegion mGaugeRegion;
	public AssetBitmapTexture bGroundTexture;
	/**
	 * Packed into mainTextureAtlas by loadSceneResource and set to null by unLoadSceneResource,
	 * together with the gauge, outer and indicator regions.
	 */
	public ITextureRegion bGroundTextureRegion;
	public ITextureRegion indicaterTextureRegion;
	public ITexture indicaterTexture;
	
	public ITexture particleTexture;
	/**
	 * Cut from glowParticles.png as 7 columns by 2 rows, which gives 14 tiles.
	 */
	public ITiledTextureRegion particleTextureRegion;
	 
	 /**
	  * Glow and main core regions. The glow always comes from glow.png, whichever theme is loaded,
	  * while the main core image changes per theme.
	  */
	 public ITextureRegion mcoreGlowTextureRegion;
	 public ITextureRegion  mCoreTextureRegion;
	 
	 
	 public ITexture chromeTexture;
	 public ITextureRegion chromeTextureRegion;

	 
	 public ITexture mCoreGlowTexture;
	 public ITexture mCoreTexture;

	 public ITexture mSmallCoreTexture;
	 public ITextureRegion mSmallCoreTextureRegion;

	 /**
	  * Holds the core theme that was loaded last. It is null before any core load and after
	  * unLoadCore, and unLoadCore uses that null as its guard.
	  */
	 public BuildableBitmapTextureAtlas coreTextureAtlas;
	 /**
	  * Owned by loadSceneResource and unLoadSceneResource. It is null before the first load and
	  * after an unload.
	  */
	 public BuildableBitmapTextureAtlas mainTextureAtlas;
	//---------------------------------------------
    // VARIABLES
	//---------------------------------------------
	private static final ResourceManager INSTANCE = new ResourceManager();

    /**
     * Set only through prepareManager. The loaders use activity for its texture manager, its font
     * manager and asset access.
     */
    public Engine engine;
    public MainActivity activity;
    public Camera camera;
    public VertexBufferObjectManager vbom;

    /**
     * Font built and loaded in loadSceneResource, then unloaded and set to null in
     * unLoadSceneResource.
     */
    public Font mFont;
    /**
     * Separate 448x128 atlas that holds only the tiled particle region.
     */
    public BuildableBitmapTextureAtlas mBitmapTextureAtlas;
    
  
   
	/**
	 * Has to run after prepareManager, because every atlas and the font are created through
	 * activity's managers.
	 */
	public void loadSceneResource() {
		
		// The asset base path is static state in the region factory and applies to every later
		// createFromAsset call. That is why each loader sets "gfx/" again instead of relying on
		// the order of calls.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		 // A 2048x1024 atlas with bilinear filtering. The regions created next get their final
		 // positions only when the atlas is built.
		 mainTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,1024, TextureOptions.BILINEAR);
			
				bGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainTextureAtlas, activity, "bground6.png");
				mGaugeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainTextureAtlas, activity, "gaugeMeter.png");
				mOuterRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainTextureAtlas, activity, "outerNew.png");
				indicaterTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainTextureAtlas, activity, "indicater2.png");

				// A 256x256 font texture using the default typeface, normal style, size 22,
				// antialiased, in white. It has its own texture, separate from the atlases.
				mFont = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 22, true, Color.WHITE);
				mFont.load();
	        // particle
	         mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 448, 128,BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR);
	          particleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, activity, "glowParticles.png", 7, 2);
				
	          try {
					// Builder arguments are border spacing, source spacing and source padding. The
					// particle tiles are packed with none, while the main atlas uses 1 pixel of
					// spacing and padding, which keeps bilinear sampling from picking up
					// neighbouring images.
					mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
					mainTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
					
				} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
					e.printStackTrace();
				}
	          
	           // Loading hands the built atlases to the texture manager. The regions cannot be
	           // drawn until this happens.
	           mBitmapTextureAtlas.load(); 
	          mainTextureAtlas.load();
	        
	}
	
	/**
	 * Replaces coreTextureAtlas and all four core regions with the first theme's images. It packs
	 * with 1 pixel of source padding.
	 */
	public void loadCoreType1() throws IOException {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//TEXTURES CORE
		 coreTextureAtlas= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,1024, TextureOptions.BILINEAR);
		 // The same glow.png goes into every core theme. Only the other three images differ
		 // between the loaders.
		 mcoreGlowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "glow.png");
		 mCoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "batteryCore.png");
		 mCore2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "core2r.png");
		 mCore3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "core3r.png");

		 try {
			
			// Uses padding 1 here and in loadCoreIronMan2, while the other core loaders pack with
			// spacing 1 and padding 0.
			coreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
		
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		coreTextureAtlas.load();
	}
	
	/**
	 * Same steps as loadCoreType1 with the Type2 images, packed without source padding.
	 */
	public void loadCoreType2() throws IOException {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//TEXTURES CORE
		 coreTextureAtlas= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,1024, TextureOptions.BILINEAR);
		 mcoreGlowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "glow.png");
		 mCoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "batteryCoreType2.png");
		 mCore2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "core2rType2.png");
		 mCore3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "core3rType2.png");

		 try {
			
			coreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		coreTextureAtlas.load();
	}
	/**
	 * Same steps as the other core loaders, using the IronMan image set.
	 */
	public void loadCoreIronMan() throws IOException {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//TEXTURES CORE
		 coreTextureAtlas= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,1024, TextureOptions.BILINEAR);
		 mcoreGlowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "glow.png");
		 mCoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "batteryCoreTypeIronMan.png");
		 mCore2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "core2TypeIronMan.png");
		 mCore3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "core3TypeIronMan.png");

		 try {
			
			coreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		coreTextureAtlas.load();
	}
	
	/**
	 * Same steps as the other core loaders, using the Sharingan image set.
	 */
	public void loadCoreSharingan() throws IOException {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//TEXTURES CORE
		 coreTextureAtlas= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,1024, TextureOptions.BILINEAR);
		 mcoreGlowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "glow.png");
		 mCoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "batteryCoreSharingan.png");
		 mCore2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "core2Sharingan.png");
		 mCore3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "core3Sharingan.png");

		 try {
			
			coreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		coreTextureAtlas.load();
	}
	
	/**
	 * Same steps as the other core loaders, using the Radiation image set.
	 */
	public void loadCoreRadiation() throws IOException {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//TEXTURES CORE
		 coreTextureAtlas= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,1024, TextureOptions.BILINEAR);
		 mcoreGlowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "glow.png");
		 mCoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "batteryCoreRadiation.png");
		 mCore2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "core2Radiation.png");
		 mCore3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "core3Radiation.png");

		 try {
			
			coreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		coreTextureAtlas.load();
	}
	
	/**
	 * Same steps as the other core loaders with the Type3 images. Their file names begin with a
	 * capital C, and asset lookups are case sensitive.
	 */
	public void loadCoreType3() throws IOException {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//TEXTURES CORE
		 coreTextureAtlas= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,1024, TextureOptions.BILINEAR);
		 mcoreGlowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "glow.png");
		 mCoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "batteryCoreType3.png");
		 mCore2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "Core2Type3r.png");
		 mCore3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "Core3Type3.png");

		 try {
			
			coreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		coreTextureAtlas.load();
	}
	
	/**
	 * Same steps as the other core loaders with the Type4 images, packed without source padding.
	 */
	public void loadCoreType4() throws IOException {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//TEXTURES CORE
		 coreTextureAtlas= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,1024, TextureOptions.BILINEAR);
		 mcoreGlowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "glow.png");
		 mCoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "batteryCoreType4.png");
		 mCore2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "Core2Type4r.png");
		 mCore3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "Core3Type4r.png");

		 try {
			
			coreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		coreTextureAtlas.load();
	}
	/**
	 * Loads the arcReactor image set with 1 pixel of spacing and 1 pixel of padding, like
	 * loadCoreType1.
	 */
	public void loadCoreIronMan2() throws IOException {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
			//TEXTURES CORE
			 coreTextureAtlas= new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048,1024, TextureOptions.BILINEAR);
			 mcoreGlowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "glow.png");
			 mCoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "arcReactor2.png");
			 mCore2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "arcReactorCore2.png");
			 mCore3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coreTextureAtlas, activity, "arcReactorCore3.png");

			 try {
				
				coreTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				e.printStackTrace();
			}
			coreTextureAtlas.load();
	}
	/**
	 * Releases whichever core theme is current. A second call, or a call before any core load,
	 * finds coreTextureAtlas null and does nothing.
	 */
	public void unLoadCore()
	{
		if(coreTextureAtlas!=null)
		{
			// The atlas is unloaded before its field and regions are set to null, because after
			// that no reference to it would remain here.
			coreTextureAtlas.unload();
			coreTextureAtlas=null;
			
			 mCoreTextureRegion=null;
			 mCore2TextureRegion=null;
			 mCore3TextureRegion=null;
			 mcoreGlowTextureRegion=null;
		
			 // The four core entities are detached only inside the null check, so they stay
			 // attached when no core atlas is loaded.
			 MainActivity.core1.detachSelf();
			 MainActivity.core2.detachSelf();
			 MainActivity.core3.detachSelf();
			 MainActivity.coreGlow.detachSelf();
			 
			 
			 
		}
	}
	
	

	/**
	 * Expects loadSceneResource to have run since the last unload. Every field it touches is set
	 * to null, so a repeated call dereferences null and throws NullPointerException.
	 */
	public void unLoadSceneResource() 
	{
		mainTextureAtlas.unload();
		mainTextureAtlas=null;
		
	
		 bGroundTextureRegion=null;
		 mGaugeRegion=null;
		 mOuterRegion=null;
		 indicaterTextureRegion=null;
		 
		
		// The font is unloaded separately because its texture is not part of either atlas.
		mFont.unload();
		mFont=null;
		
		mBitmapTextureAtlas.unload();
		mBitmapTextureAtlas=null;
		
		particleTextureRegion=null;
	}

	/**
	 * Fills the singleton's context fields. Any earlier values are overwritten, and all loaders
	 * need activity to be set.
	 */
	public static void prepareManager(Engine engine, MainActivity activity, Camera camera, VertexBufferObjectManager vbom) 
	{
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}
	
    //---------------------------------------------
 	// GETTERS
 	//---------------------------------------------
    public static ResourceManager getInstance()
    {
            // Always the single instance created at class load.
            return INSTANCE;
    }

}
