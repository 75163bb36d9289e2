/*
 * Draws a battery-status live wallpaper with AndEngine: a tinted background, a gauge with a moving
 * level marker, 25 particles, three rotating core layers with a pulsing glow and outer ring, and
 * four text lines for level, charging status, voltage and temperature. Settings travel one way:
 * onSharedPreferenceChanged reads every preference into static fields, turns colour names into RGB
 * triples and raises change flags, and repeating one-second TimerHandlers attached to the entities
 * check those flags, apply the values and clear them. Battery data arrives through a receiver for
 * ACTION_BATTERY_CHANGED that a three-second timer unregisters and registers again, and the text
 * and gauge timers read the fields it writes. AndEngine calls onCreateEngineOptions,
 * onCreateResources and onCreateScene in that order, and the scene code depends on the camera,
 * MODE and ResourceManager set up by the first two. The inner WallpaperEngine supplies frames from
 * its own thread while the wallpaper is visible.
 */
package com.qk.batterycorelwfree;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.BatteryManager;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.obrotro.manager.ResourceManager;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

/**
 * Service object that is both the AndEngine game interface and the preference listener. Most state
 * is static, so values written by the listener or the battery receiver are read directly by the
 * timer callbacks instead of being passed to them.
 */
public class MainActivity extends BaseLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	public static final String TAG = "MyActivity";
	/**
	 * Size of the scene coordinate space; onCreateEngineOptions overwrites both values for the
	 * detected orientation, and the hard-coded positions used below, such as the core x of 384 or
	 * 385, sit near the middle of the 768-unit portrait width.
	 */
	public static int CAMERA_WIDTH = 768;
	public static int CAMERA_HEIGHT = 1280;
	/**
	 * Set by scaleScene: true on API 13 and later in portrait mode, false on older API levels;
	 * onConfigurationChanged reads it together with noHardwareHomeUnder.
	 */
	private static boolean ICS;
	public static int apiLevel;
	/**
	 * Particle tile index parsed from the "setParticleIndex" preference; the particle timers apply
	 * values 0 to 8 and leave the current tile for any other number.
	 */
	public static int setParticleIndex;
	/**
	 * Colour names exactly as stored in preferences. Each has a setter that maps it onto its own
	 * RGB field triple, and a name outside the 26 known ones leaves the previous triple unchanged.
	 */
	public static String backColor;
	public static String changeColor;
	public static String core1Color;
	public static String core2Color;
	public static String core3Color;
	public static String outerCoreColor;
	public static String particleColor;
	public static String glowColor;
	public static boolean prefsChanged = true;
	/**
	 * ResourceManager singleton captured in onCreateResources; every loader call and texture
	 * region used by the scene goes through it, so onCreateScene relies on that call having run
	 * first.
	 */
	private static ResourceManager resourceManager;
	/**
	 * Text size choice from the "setTextSize" preference: 1 gives scale 1.5, 2 gives 1 and 3 gives
	 * 0.5; any other number keeps whatever scale the text already has.
	 */
	private static int setTextSize;
	public static String textColor;
	private static boolean screenYaxisChanged;
	/**
	 * Vertical scene scale from "setScreenYSize". scaleScene applies it in portrait mode on API 13
	 * and later, and the main timer applies it again after a preference change; the default 1.07
	 * stretches the scene by 7 percent on y.
	 */
	private static float screenY = 1.07f;
	/**
	 * Raised by onCreateEngine for every new engine and consumed by onVisibilityChanged, which
	 * then pauses and resumes the engine once before frames start.
	 */
	protected static boolean reload = false;
	protected static boolean restart = false;
	/**
	 * Loop condition of the render thread; onVisibilityChanged clears it to end the requestRender
	 * loop and startRenderThread sets it again. Being static, it is shared by every engine this
	 * service creates.
	 */
	private static boolean render = true;
	/**
	 * Preference file the scene registers its listener on; a settings screen has to write to this
	 * file for onSharedPreferenceChanged to fire.
	 */
	public static final String SHARED_PREFS_NAME = "LiveWallpaperTemplateSettings";
	static float mainOffsetX = 0.5f;
	/**
	 * Set to true by the main timer on the tick that first sees a new battery level and reset to
	 * false at the start of the following tick.
	 */
	public static boolean getNewBatteryLevel;
	public static boolean setCoreDoesNotSpinPrefs;
	public static boolean coreDoesNotSpin;
	/**
	 * Copied from ViewConfiguration.hasPermanentMenuKey on API 13 and later and forced to true
	 * below that; in portrait it decides whether onConfigurationChanged offsets the scene by 50 on
	 * y or leaves it at 0.
	 */
	private static boolean noHardwareHomeUnder;
	public static int currentBatteryNumber;

	/**
	 * Background RGB in the 0 to 1 range that Entity.setColor expects; the start values equal the
	 * "Light Blue" palette entry, as do the other colour triples below.
	 */
	public static float r = 0f, g = .749f, b = 1f;
	/**
	 * Each of these PrefsChanged flags is raised by onSharedPreferenceChanged and cleared by the
	 * timer callback that applies the matching setting, so a changed setting reaches the screen
	 * within about one second.
	 */
	private static boolean backGroundPrefsChanged;
	/**
	 * Core style name from "setCoreType"; loadCoreType recognises eight names and builds no core
	 * sprites for any other.
	 */
	private static String coreType;
    /**
     * Layout mode chosen once in onCreateEngineOptions from the display shape: 0 when the display
     * is taller than wide, 1 when it is wider than tall. Rotation later does not change it.
     */
    public static int MODE;
    private static boolean textPrefsChanged;
    /**
     * Additive glow drawn behind the cores; loadCoreRegions replaces this reference with a newly
     * built sprite each time a core type loads.
     */
    public static Sprite coreGlow;
	public static float core1r = 0f, core1g = .749f, core1b = 1f;
	public static float core2r = 0f, core2g = .749f,core2b = 1f;
	public static float core3r = 0f, core3g = .749f,core3b = 1f;
    public static float outerCorer = 0f, outerCoreg = .749f,outerCoreb = 1f;
    public static float pr = 0f, pg =.749f, pb = 1f;
    public static float gauger = 0f, gaugeg = .749f, gaugeb = 1f;
	public static float textr = 0f, textg =.749f,textb = 1f;
	public static float glowr = 0f, glowg = .749f, glowb = 1f;
	/**
	 * Three stacked core layers, each rotating at its own speed and colour; loadCoreRegions builds
	 * all three together from the regions of the current core type.
	 */
	public static BatteryCore core1;
	public static BatteryCore core2;
	public static BatteryCore core3;
	public static Sprite outerLining;
	public Scene mScene;
	public Scene loadScene;
	public Camera mCamera = null;
	/**
	 * Cleared for landscape and set for portrait by onCreateEngineOptions and
	 * onConfigurationChanged.
	 */
	public boolean shiftable = true;
	public boolean loadShift = true;
	private static boolean core1PrefsChanged;
	private static boolean core2PrefsChanged;
	private static boolean core3PrefsChanged;
	private static boolean outerCorePrefsChanged;
	/**
	 * Besides loadCoreType, the main one-second timer reads this flag to unload and rebuild the
	 * core textures.
	 */
	private static boolean coreTypePrefsChanged;
	/**
	 * Receiver currently registered for battery broadcasts. getBatteryLevel replaces the reference
	 * with a new receiver, which is why the three-second timer unregisters the old one first.
	 */
	public BroadcastReceiver mBatInfoReceiver;
	public static boolean removeParticles;
	private static boolean removeBackground;
    public static boolean batteryLevelChanged = false;
    private static boolean removeGauge;
    public static boolean removeText;
    public static boolean removeOuterCore;
    /**
     * Battery status code from EXTRA_STATUS, or -1 when the broadcast lacks it; isCharging is
     * derived from it in the receiver.
     */
    public int status;
	public int voltage;
	/**
	 * Raw EXTRA_TEMPERATURE value; the text multiplies it by 0.1, so a value of 312 is shown as
	 * 31.2C.
	 */
	public int temperature;
   private static boolean coreGlowPrefsChanged;
    /**
     * Last battery level the main timer acted on. Resetting it to 0 makes the next tick treat any
     * non-zero level as new.
     */
    public int previousBatteryLevel = 0;
    /**
     * True while mBatInfoReceiver is registered; it guards unregisterReceiver in the three-second
     * timer and in onSurfaceDestroyed.
     */
    public boolean recieverExists = false;
    public static boolean isCharging;
    /**
     * isLowPowerGlowEffect is the user switch; enableLowPowerGlowEffect is computed by the main
     * timer from the battery level and threshold, and the glow shows the low-power colour only
     * when both are true.
     */
    private static boolean isLowPowerGlowEffect;
    private static boolean enableLowPowerGlowEffect = false;
	private static boolean isFahreinheit;
    public static Sprite gaugeMeter;

    public SharedPreferences mPrefs;
    public static String gaugeColor;
    /**
     * Scale factor shared by the glow, the three cores and the outer ring, parsed as a float from
     * "scaleCoreSize".
     */
    private static float coreScale;
    /**
     * Low-power threshold in percent from "lowPowerGlowValue", default 25; a battery level at or
     * below it turns the low-power glow colour on.
     */
    private static int lowPowerGlowEffect;
	private static String lowPowerGlowColor;
	public static int batteryLevel;
    private static String coreGlowColor;
	/**
	 * Whether the core glow pulses at all, from "setCoreCanGlow", default true.
	 */
	private static boolean hasGlow;
	/**
	 * Offset added to the y of the gauge and its marker, parsed as an integer from "moveGaugeUp".
	 */
	private static int moveGaugeUp;
	/**
	 * Glow colour used while the low-power effect is active, set from the "setLowPowerGlowColor"
	 * name.
	 */
	public static float lowr = 0f, lowg =.749f, lowb = 1f;

    /**
     * Each new engine marks reload so its first visible state goes through an extra pause and
     * resume; the service itself is passed as the renderer listener of the new WallpaperEngine.
     */
    @Override
    public WallpaperService.Engine onCreateEngine() {
        reload = true;
        onPause();
        return new WallpaperEngine(this);
    }

    /**
     * Picks the layout mode, camera and fixed orientation from the real display size, read through
     * WindowManager before any scene exists.
     */
    @Override
    public EngineOptions onCreateEngineOptions() {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // A display wider than tall, for example 1920 by 1080, selects landscape mode 1; a square
        // or taller display selects portrait mode 0.
        boolean landscape = screenWidth > screenHeight;
        if (landscape) {
            CAMERA_WIDTH = 1280;
            CAMERA_HEIGHT = 768;
            MODE = 1;
            shiftable = false;
            // Width and height are passed swapped, so in landscape the camera keeps the portrait
            // size of 768 by 1280 and starts at (-140, 340). The last three SmoothCamera arguments
            // allow 200 units per second horizontally, no vertical movement and no zoom change.
            mCamera = new SmoothCamera(-140, 340, CAMERA_HEIGHT, CAMERA_WIDTH,
                    200, 0.0f, 0f);
            // RatioResolutionPolicy keeps the 1280 by 768 ratio, letterboxing the surface when the
            // display ratio differs, and the orientation is fixed to landscape.
            return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                    new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
                    mCamera);
        } else {
            CAMERA_WIDTH = 768;
            CAMERA_HEIGHT = 1280;
            MODE = 0;
            // The portrait camera covers the whole 768 by 1280 space starting at the origin.
            mCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 200,
                    0.0f, 0f);
            return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
                    new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
                    mCamera);
        }
    }

    /**
     * Adjusts the already built scene when the device rotates. MODE keeps the value chosen when
     * the engine was created, so each mode has its own offsets and scales for both orientations,
     * and mScene has to exist, meaning onCreateScene must have run.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (MODE == 0) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Both ICS branches give the same offset of 50, so only noHardwareHomeUnder
                // decides between an offset of 50 and none.
                if (noHardwareHomeUnder && ICS) {
                    mScene.setPosition(0, 50);
                } else if (noHardwareHomeUnder && !ICS){
                    mScene.setPosition(0, 50);
                } else {
                    mScene.setPosition(0, 0);
                }

                shiftable = true;
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mScene.setPosition(0, 40);
                shiftable = false;
                // Lets the camera take on the new surface size when a portrait-mode scene is shown
                // in landscape.
                mCamera.setResizeOnSurfaceSizeChanged(true);

            }
        } else if (MODE == 1) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // A landscape-mode scene shown in portrait is scaled 1 by 1.1 and moved to (-150,
                // 400).
                mScene.setScaleX(1f);
                mScene.setScaleY(1.1f);
                mScene.setPosition(-150, 400);
                shiftable = true;
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Back in landscape the scene gets the same 0.6 by 1.7 scale that scaleScene gives
                // mode 1, and its offset is removed.
                mScene.setScaleX(0.6f);
                mScene.setScaleY(1.7f);
                mScene.setPosition(0, 0);
                shiftable = false;
            }
        }
    }

    @Override
    public void onCreateResources(
            IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws IOException {
        // prepareManager has to run before getInstance so the singleton holds this engine, camera
        // and buffer manager. The finished callback is reached only when loadSceneResource returns
        // normally, since an IOException leaves this method.
        ResourceManager.prepareManager(mEngine, this, mCamera,
                getVertexBufferObjectManager());
        resourceManager = ResourceManager.getInstance();
        resourceManager.loadSceneResource();
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    /**
     * Scale the scene to the device's screen layout
     */
   private void scaleScene() {
       // HONEYCOMB_MR2 is API 13. With or without a permanent menu key the scale is the same, and
       // only noHardwareHomeUnder records which case applied for onConfigurationChanged.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 && MODE == 0) {
           boolean hasMenuKey = ViewConfiguration.get(getBaseContext()).hasPermanentMenuKey();
           if (hasMenuKey) {
               mScene.setScaleY(screenY);
               ICS = true;
               noHardwareHomeUnder = true;
           } else {
               mScene.setScaleY(screenY);
               ICS = true;
               noHardwareHomeUnder = false;
           }
       } else if (MODE == 0) {
           // Below API 13 the portrait scene is moved 50 units on y instead of being scaled.
           mScene.setY(50);
           noHardwareHomeUnder = true;
           ICS = false;
       }

       // In landscape mode the scene is squeezed to 0.6 of its width and stretched to 1.7 of its
       // height.
       if (MODE == 1){
           mScene.setScaleX(0.6f);
           mScene.setScaleY(1.7f);
       }
   }

    /**
     * Replaces the core textures and sprites with those of the chosen core type, doing nothing
     * unless coreTypePrefsChanged is set. It is synchronized on the service, so calls from
     * onCreateScene and from the main timer do not overlap. An existing core atlas is unloaded
     * first; then, for example, "IronMan2" calls loadCoreIronMan2 and builds new sprites. A name
     * outside the eight listed leaves the old core unloaded with no new sprites, and an
     * IOException is printed; in both cases the flag is still cleared, so nothing retries until
     * the next preference change.
     */
    private synchronized void loadCoreType() {
        if (coreTypePrefsChanged) {
            if (resourceManager.coreTextureAtlas != null) {
                resourceManager.unLoadCore();
            }
            if (coreType.equals("Core1")) {
                try {
                    resourceManager.loadCoreType1();
                    loadCoreRegions();
                    // Resetting previousBatteryLevel makes the next main-timer tick see the
                    // current level as new, so getNewBatteryLevel and the low-power decision are
                    // refreshed for the freshly built cores.
                    previousBatteryLevel = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (coreType.equals("Core2")) {
                try {
                    resourceManager.loadCoreType2();
                    loadCoreRegions();
                    previousBatteryLevel = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (coreType.equals("IronMan")) {
                try {
                    resourceManager.loadCoreIronMan();
                    loadCoreRegions();
                    previousBatteryLevel = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (coreType.equals("Sharingan")) {
                try {
                    resourceManager.loadCoreSharingan();
                    loadCoreRegions();
                    previousBatteryLevel = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (coreType.equals("Radiation")) {
                try {
                    resourceManager.loadCoreRadiation();
                    loadCoreRegions();
                    previousBatteryLevel = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (coreType.equals("Core3")) {
                try {
                    resourceManager.loadCoreType3();
                    loadCoreRegions();
                    previousBatteryLevel = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (coreType.equals("Core4")) {
                try {
                    resourceManager.loadCoreType4();
                    loadCoreRegions();
                    previousBatteryLevel = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (coreType.equals("IronMan2")) {
                try {
                    resourceManager.loadCoreIronMan2();
                    loadCoreRegions();
                    previousBatteryLevel = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            coreTypePrefsChanged = false;
        }
    }

    /**
     * Builds the whole scene in draw order and registers the timers that keep it current.
     * Preferences are loaded first because every sprite below reads colour, offset and scale
     * fields at construction time.
     */
    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        mScene = new Scene();

        // Logs the frame rate through the engine's update loop.
        mEngine.registerUpdateHandler(new FPSLogger());
        mPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
        mPrefs.registerOnSharedPreferenceChangeListener(this);
        // Called by hand with a null key so every preference field, colour triple and change flag
        // is filled before any sprite reads them; the listener ignores the key, so null is
        // accepted.
        onSharedPreferenceChanged(mPrefs, null);
        // scaleScene needs mScene and MODE, so it runs after the scene exists and after
        // onCreateEngineOptions set the mode.
        scaleScene();

        // Set Background Color
        final Sprite bground = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2,
                resourceManager.bGroundTextureRegion,
                getVertexBufferObjectManager()) {
            // Turns on GL dithering while the background draws, on top of the default state set by
            // the parent preDraw.
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        bground.setColor(r, g, b);
        bground.setCullingEnabled(true);
        bground.setScaleY(3f);
        bground.setScaleX(1.5f);

        // Hiding moves the background to (2000, 2000), outside the camera, instead of detaching
        // it, so showing it again only needs the centre position; culling lets the engine skip
        // drawing it while it is out there.
        bground.registerUpdateHandler(new TimerHandler(1.0f, true,
                new ITimerCallback() {

                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        if (backGroundPrefsChanged) {
                            if (removeBackground) {
                                bground.setPosition(2000, 2000);
                            } else if (!removeBackground) {
                                bground.setPosition(CAMERA_WIDTH / 2,
                                        CAMERA_HEIGHT / 2);
                            }
                            bground.setColor(r, g, b);
                            backGroundPrefsChanged = false;

                        }
                    }

                }));
        mScene.attachChild(bground);

        // Attachment order sets draw order: background, gauge and marker, particles, then the glow
        // and cores, with the outer ring and text drawn on top. loadCoreType builds the glow and
        // cores only when a core type loads.
        loadIndicater();
        loadPoints();
        loadCoreType();

        // The ring sits at x 384 and y 647 plus moveCoreUp, and its alpha loops from 1 to 0.3 and
        // back every two seconds.
        outerLining = new BatteryCore(384f, moveCoreUp + 647, resourceManager.mOuterRegion,
                getVertexBufferObjectManager());
        outerLining.registerEntityModifier(new LoopEntityModifier(
                new SequenceEntityModifier(new AlphaModifier(1, 1f, 0.3f),
                        new AlphaModifier(1, 0.3f, 1f))));
        outerLining.setColor(outerCorer, outerCoreg, outerCoreb);
        outerLining.setScale(coreScale);
        // Uses the same park-at-(2000, 2000) hiding as the background and reapplies colour and
        // scale whenever outerCorePrefsChanged is set.
        outerLining.registerUpdateHandler(new TimerHandler(1.0f, true,
                new ITimerCallback() {

                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        if (outerCorePrefsChanged) {
                            if (removeOuterCore) {
                                outerLining.setPosition(2000, 2000);
                            } else if (!removeOuterCore) {
                                outerLining.setPosition(384, moveCoreUp + 647);

                            }
                            outerLining.setColor(outerCorer, outerCoreg, outerCoreb);
                            outerLining.setScale(coreScale);

                            outerCorePrefsChanged = false;

                        }
                    }

                }));
        mScene.attachChild(outerLining);



        // The maximum character count comes from a template: "Battery Level: XXX%" is 19
        // characters, enough for "Battery Level: 100%". The line starts at x 205 and moves to x
        // 394 on the first tick that applies textPrefsChanged, which also replaces the scale set
        // here.
        final Text currentBatteryLevel = new Text(205, moveTextUp + 350, resourceManager.mFont,
                "" + "Battery Level: " + batteryLevel + "%", "Battery Level: XXX%".length(), getVertexBufferObjectManager());
        currentBatteryLevel.setScale(textSize);

        mScene.attachChild(currentBatteryLevel);

        // "Status: XXXXXXXXXXXXX" is 21 characters, exactly the length of "Status: Not Charging "
        // including its trailing space.
        final Text chargingStatus = new Text(205, moveTextUp + 320, resourceManager.mFont,
                "" + "Status: " + status, "Status: XXXXXXXXXXXXX".length(), getVertexBufferObjectManager());
        chargingStatus.setScale(textSize);

        mScene.attachChild(chargingStatus);

        // "Voltage: XXXXXXXXXXXXX" gives 22 characters for the raw EXTRA_VOLTAGE number.
        final Text currentVoltage = new Text(205, moveTextUp + 290, resourceManager.mFont,
                "" + "Voltage: " + voltage, "Voltage: XXXXXXXXXXXXX".length(), getVertexBufferObjectManager());
        currentVoltage.setScale(textSize);

        mScene.attachChild(currentVoltage);

        // "Temp: XXXXXXXXXXXXX" gives 19 characters; the temperature is shown as the raw value
        // times 0.1 followed by C.
        final Text currentTemperature = new Text(205, moveTextUp + 260, resourceManager.mFont,
                "" + "Temp: " + temperature * 0.1f + "C", "Temp: XXXXXXXXXXXXX".length(), getVertexBufferObjectManager());
        currentTemperature.setScale(textSize);

        mScene.attachChild(currentTemperature);

        // Main one-second timer: refreshes the four text lines from the battery fields the
        // receiver writes, applies text settings, detects level changes and carries out core
        // reloads and y-scale changes.
        mScene.registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
				currentBatteryLevel.setText("" + "Battery Level: " + batteryLevel + "%");
                            // isCharging covers both CHARGING and FULL status, so a full battery
                            // on the charger still reads "Charging ".
                            if (isCharging) {
                                chargingStatus.setText("" + "Status: " + "Charging ");
                            } else if (!isCharging){
                                chargingStatus.setText("" + "Status: " + "Not Charging ");
                            }

                            currentVoltage.setText("" + "Voltage: " + voltage);
				// Fahrenheit is computed from tenths of a degree: 312 gives 31.2 times 9 divided
				// by 5 plus 32, about 88.16F; float printing may add extra digits.
				if (isFahreinheit) {
					currentTemperature.setText("" + "Temp: " + ( (temperature * 0.1f * 9/5) + 32) + "F");
				} else {
					currentTemperature.setText("" + "Temp: " + temperature * 0.1f + "C");
				}

                // Text colour, visibility, scale and position are applied together only when
                // textPrefsChanged is set, while the text contents above change on every tick.
                if (textPrefsChanged) {
                    currentBatteryLevel.setColor(textr, textg, textb);
                    chargingStatus.setColor(textr, textg, textb);
                    currentVoltage.setColor(textr, textg, textb);
                    currentTemperature.setColor(textr, textg, textb);

                    // Hidden text keeps updating and stays in place; alpha 0 only makes it
                    // invisible.
                    if (removeText) {
                        currentBatteryLevel.setAlpha(0f);
						chargingStatus.setAlpha(0f);
						currentVoltage.setAlpha(0f);
						currentTemperature.setAlpha(0f);

                    } else if (!removeText) {
						currentBatteryLevel.setAlpha(1.0f);
						chargingStatus.setAlpha(1.0f);
						currentVoltage.setAlpha(1.0f);
						currentTemperature.setAlpha(1.0f);
                    }

                    // Maps setTextSize to a scale: 1 gives 1.5, 2 gives 1 and 3 gives 0.5; other
                    // numbers leave the scale as it is.
                    if (setTextSize == 1) {
						currentBatteryLevel.setScale(1.5f);
						chargingStatus.setScale(1.5f);
						currentVoltage.setScale(1.5f);
						currentTemperature.setScale(1.5f);

                    } else if (setTextSize == 2) {
						currentBatteryLevel.setScale(1f);
						chargingStatus.setScale(1f);
						currentVoltage.setScale(1f);
						currentTemperature.setScale(1f);
                    } else if (setTextSize == 3) {
						currentBatteryLevel.setScale(0.5f);
						chargingStatus.setScale(0.5f);
						currentVoltage.setScale(0.5f);
						currentTemperature.setScale(0.5f);
                    }
					// The four lines share x 394 and sit at 350, 320, 290 and 260 plus moveTextUp,
					// 30 units apart.
					currentBatteryLevel.setPosition(394f, moveTextUp + 350);
					chargingStatus.setPosition(394f, moveTextUp + 320);
					currentVoltage.setPosition(394f, moveTextUp + 290);
					currentTemperature.setPosition(394f, moveTextUp + 260);

                    textPrefsChanged = false;
                }

                // getNewBatteryLevel stays true for just this tick when the level changed. The
                // low-power decision is made only on a change: with a threshold of 25, a drop from
                // 30 to 20 turns enableLowPowerGlowEffect on and a rise to 26 turns it off.
                getNewBatteryLevel = false;
                if (batteryLevel != previousBatteryLevel) {
                    previousBatteryLevel = batteryLevel;
                    getNewBatteryLevel = true;

                    if (batteryLevel <= lowPowerGlowEffect) {
                        enableLowPowerGlowEffect = true;
                    } else {
                        enableLowPowerGlowEffect = false;
                    }

                }



                // Every preference change raises coreTypePrefsChanged, so the core textures are
                // unloaded and rebuilt on the next tick after any setting changes, not only the
                // core type; the reload also resets previousBatteryLevel, which applies a new
                // low-power threshold on the following tick.
                if (coreTypePrefsChanged) {
                    loadCoreType();
                    coreTypePrefsChanged = false;
                }

                // Reapplies the vertical scale in both modes, including landscape mode where
                // scaleScene used 1.7.
                if (screenYaxisChanged) {
                    mScene.setScaleY(screenY);
                    screenYaxisChanged = false;
                }
            }

        }));

        // Re-register the battery receiver every three seconds
        mScene.registerUpdateHandler(new TimerHandler(3f, true, new ITimerCallback() {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so each registration in
            // getBatteryLevel delivers the latest battery intent at once; unregistering first
            // keeps a single receiver registered. Until the first tick, three seconds in, the
            // battery fields keep their previous values, 0 in a fresh process.
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
				if (recieverExists) {
					unregisterReceiver(mBatInfoReceiver);
					recieverExists = false;
				}

                // After the block above recieverExists is false here, so this branch runs on every
                // tick and always registers a new receiver.
                if (!recieverExists) {
                    recieverExists = true;
                    getBatteryLevel();
                }
            }
        }));

        // Hands the finished scene to the engine; onPopulateScene has nothing left to add.
        pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}
	
	/**
	 * Builds the glow and the three core layers from the regions of the core type that
	 * loadCoreType just loaded and attaches them to mScene. Called only after a successful load,
	 * so the regions belong to the current core texture.
	 */
	private void loadCoreRegions() {
        // The glow sits at x 395 and y 640 plus moveCoreUp and fades from 1 to 0 over five seconds
        // and back over five more, a ten-second cycle.
        coreGlow = new BatteryCore(395f, moveCoreUp + 640, resourceManager.mcoreGlowTextureRegion,
                getVertexBufferObjectManager());
        coreGlow.registerEntityModifier(new LoopEntityModifier(
                new SequenceEntityModifier(new AlphaModifier(5f, 1f, 0f),
                        new AlphaModifier(5f, 0f, 1f))));
        // Additive blending adds the glow's colour, weighted by its alpha, onto whatever is drawn
        // before it, so it brightens the background and particles behind the cores instead of
        // covering them.
        coreGlow.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        coreGlow.setColor(glowr, glowg, glowb);
        coreGlow.setCullingEnabled(true);
        coreGlow.setScale(coreScale);
        // A new glow applies setCoreCanGlow on its first tick, even when the glow it replaces
        // already took the change flag.
        coreGlowPrefsChanged = true;

        coreGlow.registerUpdateHandler(new TimerHandler(1.0f, true,
                new ITimerCallback() {

                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        // The pulse is restarted only when alpha is exactly 0, the state a
                        // previous "no glow" setting leaves behind, so a glow that is already
                        // pulsing keeps its current cycle.
                        if (coreGlowPrefsChanged) {

                            if (hasGlow && coreGlow.getAlpha() == 0f) {
                                coreGlow.clearEntityModifiers();
                                coreGlow.setPosition(395, 640);
                                coreGlow.registerEntityModifier(new LoopEntityModifier(
                                        new SequenceEntityModifier(new AlphaModifier(5f, 1f, 0f),
                                                new AlphaModifier(5f, 0f, 1f))));
                            } else if (!hasGlow) {
                                // Without glow the modifiers are cleared and alpha set to 0; the
                                // position set right after returns the sprite to the core, so
                                // alpha 0 is what keeps it invisible.
                                coreGlow.clearEntityModifiers();
                                coreGlow.setPosition(2000, 2000);
                                coreGlow.setAlpha(0f);
                            }
                            coreGlow.setPosition(395, moveCoreUp + 640);
                            coreGlow.setScale(coreScale);


                            coreGlowPrefsChanged = false;
                        }
                        // Checked every tick, not only on a preference change: the three branches
                        // come down to the low-power colour when both low-power flags are true and
                        // the normal glow colour otherwise.
                        if (isLowPowerGlowEffect && enableLowPowerGlowEffect) {
                            coreGlow.setColor(lowr, lowg, lowb);
                        } else if (!isLowPowerGlowEffect) {
                            coreGlow.setColor(glowr, glowg, glowb);
                        } else if (isLowPowerGlowEffect && !enableLowPowerGlowEffect) {
                            coreGlow.setColor(glowr, glowg, glowb);
                        }

                    }

                }));
        mScene.attachChild(coreGlow);

        core1 = new BatteryCore(385f, moveCoreUp + 650, resourceManager.mCoreTextureRegion,
                getVertexBufferObjectManager());
        // core1 turns 0 to 360 degrees every 10 seconds; core2 turns the other way, 0 to -360,
        // every 8 seconds; core3 turns 0 to 360 every 12 seconds.
        core1.registerEntityModifier(new LoopEntityModifier(new RotationModifier(10, 0, 360)));
        core1.setColor(core1r, core1g, core1b);
        core1.setScale(coreScale);

        core1.registerUpdateHandler(new TimerHandler(1.0f, true,
                new ITimerCallback() {

                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        // Colour, scale and position are reapplied together, so a changed
                        // moveCoreUp moves the core within a second.
                        if (core1PrefsChanged) {
                            core1.setColor(core1r, core1g, core1b);
                            core1.setScale(coreScale);
                            core1.setPosition(385, moveCoreUp + 650);
                            core1PrefsChanged = false;

                        }
                    }

                }));

        mScene.attachChild(core1);


        core2 = new BatteryCore(385f, moveCoreUp + 650, resourceManager.mCore2TextureRegion,
                getVertexBufferObjectManager());
        core2.registerEntityModifier(new LoopEntityModifier(new RotationModifier(8, 0, -360)));
        core2.setColor(core2r, core2g, core2b);
        core2.setScale(coreScale);

        core2.registerUpdateHandler(new TimerHandler(1.0f, true,
                new ITimerCallback() {

                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        if (core2PrefsChanged) {
                            core2.setColor(core2r, core2g, core2b);
                            core2.setScale(coreScale);
                            core2.setPosition(385, moveCoreUp + 650);
                            core2PrefsChanged = false;

                        }
                    }

                }));
        mScene.attachChild(core2);

        core3 = new BatteryCore(385, moveCoreUp + 650, resourceManager.mCore3TextureRegion,
                getVertexBufferObjectManager());
        core3.registerEntityModifier(new LoopEntityModifier(new RotationModifier(12, 0, 360)));
        core3.setColor(core3r, core3g, core3b);
        core3.setScale(coreScale);


        core3.registerUpdateHandler(new TimerHandler(1.0f, true,
                new ITimerCallback() {

                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        if (core3PrefsChanged) {
                            core3.setColor(core3r, core3g, core3b);
                            core3.setScale(coreScale);
                            core3.setPosition(385, moveCoreUp + 650);
                            core3PrefsChanged = false;

                        }
                    }

                }));
        mScene.attachChild(core3);
    }

	/**
	 * Creates and registers a new receiver each call; the three-second timer is responsible for
	 * unregistering the previous one through mBatInfoReceiver.
	 */
	private void getBatteryLevel() {
		this.mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Missing extras fall back to 0 for the level and -1 for status, voltage and
                // temperature; the level is stored as sent, before any scaling by EXTRA_SCALE.
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // Charging means status CHARGING or FULL; an unknown status of -1 counts as not
                // charging.
                isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL;
                voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
                temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            }
        };
        // Because the broadcast is sticky, onReceive runs with the current battery state right
        // after this registration.
        registerReceiver(this.mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Scale passed to the four text lines when they are built; the first main-timer tick replaces
     * it with the setTextSize mapping because onSharedPreferenceChanged has already raised
     * textPrefsChanged.
     */
    private static float textSize;
	/**
	 * Offsets added to the base y of the text lines and of the core sprites, parsed as integers
	 * from "moveTextUp" and "moveCoreUp".
	 */
	private static int moveTextUp;
	private static int moveCoreUp;
	
	/**
     * Add Meter Indicater with Color Filter
     */
    public void loadIndicater() {
        // The gauge's timer runs without a change flag, so its visibility and colour follow the
        // preference fields on every tick.
        gaugeMeter = new Sprite(389f, moveGaugeUp + 205,
                resourceManager.mGaugeRegion, getVertexBufferObjectManager());

        gaugeMeter.registerUpdateHandler(new TimerHandler(1.0f, true,
                new ITimerCallback() {

                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        if (removeGauge) {
                            gaugeMeter.setPosition(2000, 2000);
                        } else if (!removeGauge) {
                            gaugeMeter.setPosition(389, moveGaugeUp + 205);

                        }
                        gaugeMeter.setColor(gauger, gaugeg, gaugeb);
                    }

                }));
		mScene.attachChild(gaugeMeter);
		
		// The marker starts at the 100 percent spot and is moved by its timer to match the battery
		// level; its alpha loops from 1 to 0.3 and back every two seconds.
		Sprite indicater1 = new Sprite(637, moveGaugeUp + 180,
                resourceManager.indicaterTextureRegion, getVertexBufferObjectManager());
		indicater1.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new AlphaModifier(1, 1f, 0.3f),
						new AlphaModifier(1, 0.3f, 1f))));
		indicater1.setCullingEnabled(true);
        indicater1.registerUpdateHandler(new TimerHandler(1.0f, true,
                new ITimerCallback() {

                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        // x follows the battery decade: 138 for 1 to 9, then 187 plus 50 per
                        // decade up to 587 for 90 to 99, and 637 for 100; for example 47 percent
                        // gives (337, moveGaugeUp + 185). y is 180 for 1 to 9, 50 to 59 and 100,
                        // otherwise 185. A level of 0 or outside 1 to 100 matches no branch and
                        // leaves the marker where it is.
                        if (removeGauge) {
                            indicater1.setPosition(2000, 2000);
                        } else if (!removeGauge && batteryLevel <= 9 && batteryLevel >= 1) {
                            indicater1.setPosition(138, moveGaugeUp + 180);
                        } else if (!removeGauge && batteryLevel <= 19 && batteryLevel >= 10) {
                            indicater1.setPosition(187, moveGaugeUp + 185);
                        } else if (!removeGauge && batteryLevel <= 29 && batteryLevel >= 20) {
                            indicater1.setPosition(237, moveGaugeUp + 185);
                        } else if (!removeGauge && batteryLevel <= 39 && batteryLevel >= 30) {
                            indicater1.setPosition(287, moveGaugeUp + 185);
                        } else if (!removeGauge && batteryLevel <= 49 && batteryLevel >= 40) {
                            indicater1.setPosition(337, moveGaugeUp + 185);
                        } else if (!removeGauge && batteryLevel <= 59 && batteryLevel >= 50) {
                            indicater1.setPosition(387, moveGaugeUp + 180);
                        } else if (!removeGauge && batteryLevel <= 69 && batteryLevel >= 60) {
                            indicater1.setPosition(437, moveGaugeUp + 185);
                        } else if (!removeGauge && batteryLevel <= 79 && batteryLevel >= 70) {
                            indicater1.setPosition(487, moveGaugeUp + 185);
                        } else if (!removeGauge && batteryLevel <= 89 && batteryLevel >= 80) {
                            indicater1.setPosition(537, moveGaugeUp + 185);
                        } else if (!removeGauge && batteryLevel <= 99 && batteryLevel >= 90) {
                            indicater1.setPosition(587, moveGaugeUp + 185);
                        } else if (!removeGauge && batteryLevel == 100) {
                            indicater1.setPosition(637, moveGaugeUp + 180);
                        }


                        // Recoloured every tick from the gauge triple, so the marker always
                        // matches the gauge.
                        indicater1.setColor(gauger, gaugeg, gaugeb);

                    }

                }));
		mScene.attachChild(indicater1);
	}
	
	/**
	 * Add Particles
	 */
	public static SpriteGroup mSpriteGroupDefault; // 25 SpriteBatch

	/**
	 * Fills a 25-sprite batch with particles and gives each its own timer for visibility, tile and
	 * colour.
	 */
	private void loadPoints() {
		// The batch sits at the origin, so each particle's position is also its position in the
		// scene; its capacity of 25 matches the loop count below.
		mSpriteGroupDefault = new SpriteGroup(0, 0,
				resourceManager.mBitmapTextureAtlas, 25,
				mEngine.getVertexBufferObjectManager());
		mScene.attachChild(mSpriteGroupDefault);
		for (int i = 0; i < 25; i++) {

			// Each particle starts parked at (0, -100), outside the camera, with its own deep copy
			// of the particle region, so setCurrentTileIndex on one particle leaves the others
			// unchanged.
			final GlowPoints particleSetOne = new GlowPoints(0, -100,
					resourceManager.particleTextureRegion.deepCopy(),
					getVertexBufferObjectManager());
			particleSetOne.setColor(pr, pg, pb);
			particleSetOne.registerUpdateHandler(new TimerHandler(1.0f, true,
					new ITimerCallback() {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {

							// y equal to -100 marks a parked particle: removal clears its motion
							// and parks it there, and a parked particle gets reloadPath once
							// particles are enabled, which also covers the first tick after
							// creation.
							if (removeParticles) {
								particleSetOne.clearEntityModifiers();
								particleSetOne.setPosition(0, -100);
							} else if (!removeParticles && particleSetOne.getY() == -100) {
								particleSetOne.reloadPath();
							}
							
							// setParticleIndex values 0 to 8 pick the same tile index; any other
							// number keeps the current tile.
							if (setParticleIndex == 0 ) {
								particleSetOne.setCurrentTileIndex(0);
							} else if (setParticleIndex == 1){
								particleSetOne.setCurrentTileIndex(1);
							} else if (setParticleIndex == 2){
								particleSetOne.setCurrentTileIndex(2);
							} else if (setParticleIndex == 3){
								particleSetOne.setCurrentTileIndex(3);
							} else if (setParticleIndex == 4){
								particleSetOne.setCurrentTileIndex(4);
							} else if (setParticleIndex == 5){
								particleSetOne.setCurrentTileIndex(5);
							} else if (setParticleIndex == 6){
								particleSetOne.setCurrentTileIndex(6);
							} else if (setParticleIndex == 7){
								particleSetOne.setCurrentTileIndex(7);
                            } else if (setParticleIndex == 8) {
								particleSetOne.setCurrentTileIndex(8);
							}
							particleSetOne.setColor(pr, pg, pb);
						}

					}));
			mSpriteGroupDefault.attachChild(particleSetOne);
		}
	}

	/**
	 * Left empty, so the scene stays in place when the home screen pages scroll.
	 */
	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
	}
	
	 /**
	  * Ignores both arguments and reads every key again from mPrefs, so it works for the null key
	  * of the manual call but needs mPrefs, which onCreateScene assigns before calling it.
	  */
	 @Override
	 public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
	        // Numeric settings are stored as strings; text that is not a number makes parseInt or
	        // parseFloat throw NumberFormatException, which leaves this method before the colour
	        // setters run and the flags are raised.
	        setTextSize = Integer.parseInt(mPrefs.getString("setTextSize", "2"));
	        setParticleIndex = Integer.parseInt(mPrefs.getString("setParticleIndex", "1"));
	        backColor = mPrefs.getString("backColor", "Medium Blue");
	        
	        core1Color = mPrefs.getString("core1Color", "Light Blue");
	        core2Color = mPrefs.getString("core2Color", "Light Blue");
	        core3Color = mPrefs.getString("core3Color", "Light Blue");
	        outerCoreColor = mPrefs.getString("outerCoreColor", "Medium Blue");
	        removeParticles = mPrefs.getBoolean("removeParticles", false);
	        removeBackground = mPrefs.getBoolean("removeBackground", false);
			removeOuterCore = mPrefs.getBoolean("removeOuterCore", false);
			removeGauge = mPrefs.getBoolean("removeGauge",false);
			particleColor = mPrefs.getString("particleColor", "Medium Blue");
			gaugeColor = mPrefs.getString("gaugeColor", "Light Blue");
			textColor = mPrefs.getString("textColor", "Light Blue");
			removeText = mPrefs.getBoolean("removeText", false);
			coreType = mPrefs.getString("setCoreType", "Core1");
			coreDoesNotSpin = mPrefs.getBoolean("stopSpinning", false);
			screenY = Float.parseFloat(mPrefs.getString("setScreenYSize", "1.07"));
			isFahreinheit = mPrefs.getBoolean("fahreinheit", false);
			coreGlowColor = mPrefs.getString("setCoreGlowColor", "Light Blue");
			isLowPowerGlowEffect = mPrefs.getBoolean("enableLowPowerGlowEffect", false);
			lowPowerGlowEffect = Integer.parseInt(mPrefs.getString("lowPowerGlowValue", "25"));
			hasGlow = mPrefs.getBoolean("setCoreCanGlow", true);
			lowPowerGlowColor = mPrefs.getString("setLowPowerGlowColor", "Medium Red");
			coreScale = Float.parseFloat(mPrefs.getString("scaleCoreSize", "1"));
			moveCoreUp = Integer.parseInt(mPrefs.getString("moveCoreUp", "0"));
			moveTextUp = Integer.parseInt(mPrefs.getString("moveTextUp", "0"));
			moveGaugeUp = Integer.parseInt(mPrefs.getString("moveGaugeUp", "0"));
	        // The setters run only after all names are read, each mapping one name field onto its
	        // RGB triple.
	        setBackgroundColor();
	        setCore1Color();
	        setCore2Color();
	        setCore3Color();
	        setOuterCoreColor();
	        setParticleColor();
	        setGaugeColor();
	        setTextColor();
			setCoreGlowColor();
			setLowPowerGlowColor();
	        // All flags are raised whatever key changed, so any single change makes every timer
	        // reapply its setting and the core textures reload on the next main tick.
	        coreTypePrefsChanged = true;
	        core1PrefsChanged = true;
	        core2PrefsChanged = true;
	        core3PrefsChanged = true;
	        outerCorePrefsChanged = true;
	        textPrefsChanged = true;
	        backGroundPrefsChanged = true;
	        setCoreDoesNotSpinPrefs = true;
	        screenYaxisChanged = true;
	        coreGlowPrefsChanged = true;
	        
	    }

    /**
     * Nothing is added here because onCreateScene already attached every entity; the callback only
     * reports completion.
     */
    @Override
    public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Maps the background colour name onto r, g and b from a palette of 26 names: light, medium
	 * and dark blue, green, red, purple, orange, yellow, grey and brown, plus black and white. For
	 * example "Medium Purple" gives (0.6, 0.196, 0.8). The same table is repeated in every colour
	 * setter below, so a palette change has to be made in each of them; an unknown name keeps the
	 * previous values.
	 */
	public void setBackgroundColor() {

		if (backColor.equals("Light Blue")) {
			r = 0;
			g = .749f;
			b = 1f;
		} else if (backColor.equals("Medium Blue")) {
			r = .2f;
			g = .2f;
			b = 1f;
		} else if (backColor.equals("Dark Blue")) {
			r = 0f;
			g = 0f;
			b = .4f;
		} else if (backColor.equals("Light Green")) {
			r = .678f;
			g = 1f;
			b = 0.184f;
		} else if (backColor.equals("Medium Green")) {
			r = .196f;
			g = .804f;
			b = .196f;
		} else if (backColor.equals("Dark Green")) {
			r = 0.133f;
			g = .545f;
			b = 0.133f;
		} else if (backColor.equals("Light Red")) {
			r = 0.941f;
			g = .502f;
			b = .502f;
		} else if (backColor.equals("Medium Red")) {
			r = 1f;
			g = 0;
			b = 0;
		} else if (backColor.equals("Dark Red")) {
			r = 0.698f;
			g = 0.133f;
			b = 0.133f;
		} else if (backColor.equals("Light Purple")) {
			r = 0.933f;
			g = 0.51f;
			b = 0.933f;
		} else if (backColor.equals("Medium Purple")) {
			r = 0.6f;
			g = 0.196f;
			b = 0.8f;
		} else if (backColor.equals("Dark Purple")) {
			r = 0.58f;
			g = 0f;
			b = 0.827f;
		} else if (backColor.equals("Light Orange")) {
			r = 1f;
			g = .627f;
			b = .478f;
		} else if (backColor.equals("Medium Orange")) {
			r = 1f;
			g = .647f;
			b = 0f;
		} else if (backColor.equals("Dark Orange")) {
			r = 1f;
			g = .549f;
			b = 0f;
		} else if (backColor.equals("Light Yellow")) {
			r = 1f;
			g = 1f;
			b = .878f;
		} else if (backColor.equals("Medium Yellow")) {
			r = 1f;
			g = 1f;
			b = 0f;
		} else if (backColor.equals("Dark Yellow")) {
			r = 0.933f;
			g = 0.867f;
			b = .51f;
		} else if (backColor.equals("Light Grey")) {
			r = .827f;
			g = .827f;
			b = .827f;
		} else if (backColor.equals("Medium Grey")) {
			r = .745f;
			g = .745f;
			b = .745f;
		} else if (backColor.equals("Dark Grey")) {
			r = .412f;
			g = .412f;
			b = .412f;
		}else if (backColor.equals("Light Brown")) {
			r = .804f;
			g = .522f;
			b = .247f;
		} else if (backColor.equals("Medium Brown")) {
			r = .745f;
			g = .322f;
			b = .176f;
		} else if (backColor.equals("Dark Brown")) {
			r = .515f;
			g = .271f;
			b = .075f;
		} else if (backColor.equals("Black")) {
			r = 0;
			g = 0;
			b = 0;
		} else if (backColor.equals("White")) {
			r = 1;
			g = 1;
			b = 1;
		}
	}

	/**
	 * Same palette as setBackgroundColor, written to the core1 triple; the core1 timer applies it
	 * when core1PrefsChanged is set, and new core sprites read it at construction.
	 */
	public void setCore1Color() {

		if (core1Color.equals("Light Blue")) {
			core1r = 0;
			core1g = .749f;
			core1b = 1f;
		} else if (core1Color.equals("Medium Blue")) {
			core1r = .2f;
			core1g = .2f;
			core1b = 1f;
		} else if (core1Color.equals("Dark Blue")) {
			core1r = 0f;
			core1g = 0f;
			core1b = .4f;
		} else if (core1Color.equals("Light Green")) {
			core1r = .678f;
			core1g = 1f;
			core1b = 0.184f;
		} else if (core1Color.equals("Medium Green")) {
			core1r = .196f;
			core1g = .804f;
			core1b = .196f;
		} else if (core1Color.equals("Dark Green")) {
			core1r = 0.133f;
			core1g = .545f;
			core1b = 0.133f;
		} else if (core1Color.equals("Light Red")) {
			core1r = 0.941f;
			core1g = .502f;
			core1b = .502f;
		} else if (core1Color.equals("Medium Red")) {
			core1r = 1f;
			core1g = 0;
			core1b = 0;
		} else if (core1Color.equals("Dark Red")) {
			core1r = 0.698f;
			core1g = 0.133f;
			core1b = 0.133f;
		} else if (core1Color.equals("Light Purple")) {
			core1r = 0.933f;
			core1g = 0.51f;
			core1b = 0.933f;
		} else if (core1Color.equals("Medium Purple")) {
			core1r = 0.6f;
			core1g = 0.196f;
			core1b = 0.8f;
		} else if (core1Color.equals("Dark Purple")) {
			core1r = 0.58f;
			core1g = 0f;
			core1b = 0.827f;
		} else if (core1Color.equals("Light Orange")) {
			core1r = 1f;
			core1g = .627f;
			core1b = .478f;
		} else if (core1Color.equals("Medium Orange")) {
			core1r = 1f;
			core1g = .647f;
			core1b = 0f;
		} else if (core1Color.equals("Dark Orange")) {
			core1r = 1f;
			core1g = .549f;
			core1b = 0f;
		} else if (core1Color.equals("Light Yellow")) {
			core1r = 1f;
			core1g = 1f;
			core1b = .878f;
		} else if (core1Color.equals("Medium Yellow")) {
			core1r = 1f;
			core1g = 1f;
			core1b = 0f;
		} else if (core1Color.equals("Dark Yellow")) {
			core1r = 0.933f;
			core1g = 0.867f;
			core1b = 0.51f;
		} else if (core1Color.equals("Light Grey")) {
			core1r = .827f;
			core1g = .827f;
			core1b = .827f;
		} else if (core1Color.equals("Medium Grey")) {
			core1r = .745f;
			core1g = .745f;
			core1b = .745f;
		} else if (core1Color.equals("Dark Grey")) {
			core1r = .412f;
			core1g = .412f;
			core1b = .412f;
		}else if (core1Color.equals("Light Brown")) {
			core1r = .804f;
			core1g = .522f;
			core1b = .247f;
		} else if (core1Color.equals("Medium Brown")) {
			core1r = .745f;
			core1g = .322f;
			core1b = .176f;
		} else if (core1Color.equals("Dark Brown")) {
			core1r = .515f;
			core1g = .271f;
			core1b = .075f;
		} else if (core1Color.equals("Black")) {
			core1r = 0;
			core1g = 0;
			core1b = 0;
		} else if (core1Color.equals("White")) {
			core1r = 1;
			core1g = 1;
			core1b = 1;
		}

	}
	
	/**
	 * Same palette, written to the core2 triple for the counter-rotating middle layer.
	 */
	public void setCore2Color() {

		if (core2Color.equals("Light Blue")) {
			core2r = 0;
			core2g = .749f;
			core2b = 1f;
		} else if (core2Color.equals("Medium Blue")) {
			core2r = .2f;
			core2g = .2f;
			core2b = 1f;
		} else if (core2Color.equals("Dark Blue")) {
			core2r = 0f;
			core2g = 0f;
			core2b = .4f;
		} else if (core2Color.equals("Light Green")) {
			core2r = .678f;
			core2g = 1f;
			core2b = 0.184f;
		} else if (core2Color.equals("Medium Green")) {
			core2r = .196f;
			core2g = .804f;
			core2b = .196f;
		} else if (core2Color.equals("Dark Green")) {
			core2r = 0.133f;
			core2g = .545f;
			core2b = 0.133f;
		} else if (core2Color.equals("Light Red")) {
			core2r = 0.941f;
			core2g = .502f;
			core2b = .502f;
		} else if (core2Color.equals("Medium Red")) {
			core2r = 1f;
			core2g = 0f;
			core2b = 0f;
		} else if (core2Color.equals("Dark Red")) {
			core2r = 0.698f;
			core2g = 0.133f;
			core2b = 0.133f;
		} else if (core2Color.equals("Light Purple")) {
			core2r = 0.933f;
			core2g = 0.51f;
			core2b = 0.933f;
		} else if (core2Color.equals("Medium Purple")) {
			core2r = 0.6f;
			core2g = 0.196f;
			core2b = 0.8f;
		} else if (core2Color.equals("Dark Purple")) {
			core2r = 0.58f;
			core2g = 0f;
			core2b = 0.827f;
		} else if (core2Color.equals("Light Orange")) {
			core2r = 1f;
			core2g = .627f;
			core2b = .478f;
		} else if (core2Color.equals("Medium Orange")) {
			core2r = 1f;
			core2g = .647f;
			core2b = 0f;
		} else if (core2Color.equals("Dark Orange")) {
			core2r = 1f;
			core2g = .549f;
			core2b = 0f;
		} else if (core2Color.equals("Light Yellow")) {
			core2r = 1f;
			core2g = 1f;
			core2b = .878f;
		} else if (core2Color.equals("Medium Yellow")) {
			core2r = 1f;
			core2g = 1f;
			core2b = 0f;
		} else if (core2Color.equals("Dark Yellow")) {
			core2r = 0.933f;
			core2g = 0.867f;
			core2b = 0.51f;
		} else if (core2Color.equals("Light Grey")) {
			core2r = .827f;
			core2g = .827f;
			core2b = .827f;
		} else if (core2Color.equals("Medium Grey")) {
			core2r = .745f;
			core2g = .745f;
			core2b = .745f;
		} else if (core2Color.equals("Dark Grey")) {
			core2r = .412f;
			core2g = .412f;
			core2b = .412f;
		}else if (core2Color.equals("Light Brown")) {
			core2r = .804f;
			core2g = .522f;
			core2b = .247f;
		} else if (core2Color.equals("Medium Brown")) {
			core2r = .745f;
			core2g = .322f;
			core2b = .176f;
		} else if (core2Color.equals("Dark Brown")) {
			core2r = .515f;
			core2g = .271f;
			core2b = .075f;
		} else if (core2Color.equals("Black")) {
			core2r = 0;
			core2g = 0;
			core2b = 0;
		} else if (core2Color.equals("White")) {
			core2r = 1;
			core2g = 1;
			core2b = 1;
		}

	}
	
	/**
	 * Same palette, written to the core3 triple for the slowest core layer.
	 */
	public void setCore3Color() {

		if (core3Color.equals("Light Blue")) {
			core3r = 0;
			core3g = .749f;
			core3b = 1f;
		} else if (core3Color.equals("Medium Blue")) {
			core3r = .2f;
			core3g = .2f;
			core3b = 1f;
		} else if (core3Color.equals("Dark Blue")) {
			core3r = 0f;
			core3g = 0f;
			core3b = .4f;
		} else if (core3Color.equals("Light Green")) {
			core3r = .678f;
			core3g = 1f;
			core3b = 0.184f;
		} else if (core3Color.equals("Medium Green")) {
			core3r = .196f;
			core3g = .804f;
			core3b = .196f;
		} else if (core3Color.equals("Dark Green")) {
			core3r = 0.133f;
			core3g = .545f;
			core3b = 0.133f;
		} else if (core3Color.equals("Light Red")) {
			core3r = 0.941f;
			core3g = .502f;
			core3b = .502f;
		} else if (core3Color.equals("Medium Red")) {
			core3r = 1f;
			core3g = 0f;
			core3b = 0f;
		} else if (core3Color.equals("Dark Red")) {
			core3r = 0.698f;
			core3g = 0.133f;
			core3b = 0.133f;
		} else if (core3Color.equals("Light Purple")) {
			core3r = 0.933f;
			core3g = 0.51f;
			core3b = 0.933f;
		} else if (core3Color.equals("Medium Purple")) {
			core3r = 0.6f;
			core3g = 0.196f;
			core3b = 0.8f;
		} else if (core3Color.equals("Dark Purple")) {
			core3r = 0.58f;
			core3g = 0f;
			core3b = 0.827f;
		} else if (core3Color.equals("Light Orange")) {
			core3r = 1f;
			core3g = .627f;
			core3b = .478f;
		} else if (core3Color.equals("Medium Orange")) {
			core3r = 1f;
			core3g = .647f;
			core3b = 0f;
		} else if (core3Color.equals("Dark Orange")) {
			core3r = 1f;
			core3g = .549f;
			core3b = 0f;
		} else if (core3Color.equals("Light Yellow")) {
			core3r = 1f;
			core3g = 1f;
			core3b = .878f;
		} else if (core3Color.equals("Medium Yellow")) {
			core3r = 1f;
			core3g = 1f;
			core3b = 0f;
		} else if (core3Color.equals("Dark Yellow")) {
			core3r = 0.933f;
			core3g = 0.867f;
			core3b = 0.51f;
		} else if (core3Color.equals("Light Grey")) {
			core3r = .827f;
			core3g = .827f;
			core3b = .827f;
		} else if (core3Color.equals("Medium Grey")) {
			core3r = .745f;
			core3g = .745f;
			core3b = .745f;
		} else if (core3Color.equals("Dark Grey")) {
			core3r = .412f;
			core3g = .412f;
			core3b = .412f;
		}else if (core3Color.equals("Light Brown")) {
			core3r = .804f;
			core3g = .522f;
			core3b = .247f;
		} else if (core3Color.equals("Medium Brown")) {
			core3r = .745f;
			core3g = .322f;
			core3b = .176f;
		} else if (core3Color.equals("Dark Brown")) {
			core3r = .515f;
			core3g = .271f;
			core3b = .075f;
		} else if (core3Color.equals("Black")) {
			core3r = 0;
			core3g = 0;
			core3b = 0;
		} else if (core3Color.equals("White")) {
			core3r = 1;
			core3g = 1;
			core3b = 1;
		}

	}

    /**
     * Same palette, written to the outer ring triple, which the ring's timer applies together with
     * its position and scale.
     */
    public void setOuterCoreColor() {

        if (outerCoreColor.equals("Light Blue")) {
            outerCorer = 0;
            outerCoreg = .749f;
            outerCoreb = 1f;
        } else if (outerCoreColor.equals("Medium Blue")) {
            outerCorer = .2f;
            outerCoreg = .2f;
            outerCoreb = 1f;
        } else if (outerCoreColor.equals("Dark Blue")) {
            outerCorer = 0f;
            outerCoreg = 0f;
            outerCoreb = .4f;
        } else if (outerCoreColor.equals("Light Green")) {
            outerCorer = .678f;
            outerCoreg = 1f;
            outerCoreb = 0.184f;
        } else if (outerCoreColor.equals("Medium Green")) {
            outerCorer = .196f;
            outerCoreg = .804f;
            outerCoreb = .196f;
        } else if (outerCoreColor.equals("Dark Green")) {
            outerCorer = 0.133f;
            outerCoreg = .545f;
            outerCoreb = 0.133f;
        } else if (outerCoreColor.equals("Light Red")) {
            outerCorer = 0.941f;
            outerCoreg = .502f;
            outerCoreb = .502f;
        } else if (outerCoreColor.equals("Medium Red")) {
            outerCorer = 1f;
            outerCoreg = 0f;
            outerCoreb = 0f;
        } else if (outerCoreColor.equals("Dark Red")) {
            outerCorer = 0.698f;
            outerCoreg = 0.133f;
            outerCoreb = 0.133f;
        } else if (outerCoreColor.equals("Light Purple")) {
            outerCorer = 0.933f;
            outerCoreg = 0.51f;
            outerCoreb = 0.933f;
        } else if (outerCoreColor.equals("Medium Purple")) {
            outerCorer = 0.6f;
            outerCoreg = 0.196f;
            outerCoreb = 0.8f;
        } else if (outerCoreColor.equals("Dark Purple")) {
            outerCorer = 0.58f;
            outerCoreg = 0f;
            outerCoreb = 0.827f;
        } else if (outerCoreColor.equals("Light Orange")) {
            outerCorer = 1f;
            outerCoreg = .627f;
            outerCoreb = .478f;
        } else if (outerCoreColor.equals("Medium Orange")) {
            outerCorer = 1f;
            outerCoreg = .647f;
            outerCoreb = 0f;
        } else if (outerCoreColor.equals("Dark Orange")) {
            outerCorer = 1f;
            outerCoreg = .549f;
            outerCoreb = 0f;
        } else if (outerCoreColor.equals("Light Yellow")) {
            outerCorer = 1f;
            outerCoreg = 1f;
            outerCoreb = .878f;
        } else if (outerCoreColor.equals("Medium Yellow")) {
            outerCorer = 1f;
            outerCoreg = 1f;
            outerCoreb = 0f;
        } else if (outerCoreColor.equals("Dark Yellow")) {
            outerCorer = 0.933f;
            outerCoreg = 0.867f;
            outerCoreb = 0.51f;
        } else if (outerCoreColor.equals("Light Grey")) {
            outerCorer = .827f;
            outerCoreg = .827f;
            outerCoreb = .827f;
        } else if (outerCoreColor.equals("Medium Grey")) {
            outerCorer = .745f;
            outerCoreg = .745f;
            outerCoreb = .745f;
        } else if (outerCoreColor.equals("Dark Grey")) {
            outerCorer = .412f;
            outerCoreg = .412f;
            outerCoreb = .412f;
        }else if (outerCoreColor.equals("Light Brown")) {
            outerCorer = .804f;
            outerCoreg = .522f;
            outerCoreb = .247f;
        } else if (outerCoreColor.equals("Medium Brown")) {
            outerCorer = .745f;
            outerCoreg = .322f;
            outerCoreb = .176f;
        } else if (outerCoreColor.equals("Dark Brown")) {
            outerCorer = .515f;
            outerCoreg = .271f;
            outerCoreb = .075f;
        } else if (outerCoreColor.equals("Black")) {
            outerCorer = 0;
            outerCoreg = 0;
            outerCoreb = 0;
        } else if (outerCoreColor.equals("White")) {
            outerCorer = 1;
            outerCoreg = 1;
            outerCoreb = 1;
        }

    }

    /**
     * Same palette, written to the particle triple; each particle's timer applies it on every
     * tick.
     */
    public void setParticleColor() {

        if (particleColor.equals("Light Blue")) {
            pr = 0;
            pg = .749f;
            pb = 1f;
        } else if (particleColor.equals("Medium Blue")) {
            pr = .2f;
            pg = .2f;
            pb = 1f;
        } else if (particleColor.equals("Dark Blue")) {
            pr = 0f;
            pg = 0f;
            pb = .4f;
        } else if (particleColor.equals("Light Green")) {
            pr = .678f;
            pg = 1f;
            pb = 0.184f;
        } else if (particleColor.equals("Medium Green")) {
            pr = .196f;
            pg = .804f;
            pb = .196f;
        } else if (particleColor.equals("Dark Green")) {
            pr = 0.133f;
            pg = .545f;
            pb = 0.133f;
        } else if (particleColor.equals("Light Red")) {
            pr = 0.941f;
            pg = .502f;
            pb = .502f;
        } else if (particleColor.equals("Medium Red")) {
            pr = 1f;
            pg = 0f;
            pb = 0f;
        } else if (particleColor.equals("Dark Red")) {
            pr = 0.698f;
            pg = 0.133f;
            pb = 0.133f;
        } else if (particleColor.equals("Light Purple")) {
            pr = 0.933f;
            pg = 0.51f;
            pb = 0.933f;
        } else if (particleColor.equals("Medium Purple")) {
            pr = 0.6f;
            pg = 0.196f;
            pb = 0.8f;
        } else if (particleColor.equals("Dark Purple")) {
            pr = 0.58f;
            pg = 0f;
            pb = 0.827f;
        } else if (particleColor.equals("Light Orange")) {
            pr = 1f;
            pg = .627f;
            pb = .478f;
        } else if (particleColor.equals("Medium Orange")) {
            pr = 1f;
            pg = .647f;
            pb = 0f;
        } else if (particleColor.equals("Dark Orange")) {
            pr = 1f;
            pg = .549f;
            pb = 0f;
        } else if (particleColor.equals("Light Yellow")) {
            pr = 1f;
            pg = 1f;
            pb = .878f;
        } else if (particleColor.equals("Medium Yellow")) {
            pr = 1f;
            pg = 1f;
            pb = 0f;
        } else if (particleColor.equals("Dark Yellow")) {
            pr = 0.933f;
            pg = 0.867f;
            pb = 0.51f;
        } else if (particleColor.equals("Light Grey")) {
            pr = .827f;
            pg = .827f;
            pb = .827f;
        } else if (particleColor.equals("Medium Grey")) {
            pr = .745f;
            pg = .745f;
            pb = .745f;
        } else if (particleColor.equals("Dark Grey")) {
            pr = .412f;
            pg = .412f;
            pb = .412f;
        }else if (particleColor.equals("Light Brown")) {
            pr = .804f;
            pg = .522f;
            pb = .247f;
        } else if (particleColor.equals("Medium Brown")) {
            pr = .745f;
            pg = .322f;
            pb = .176f;
        } else if (particleColor.equals("Dark Brown")) {
            pr = .515f;
            pg = .271f;
            pb = .075f;
        } else if (particleColor.equals("Black")) {
            pr = 0;
            pg = 0;
            pb = 0;
        } else if (particleColor.equals("White")) {
            pr = 1;
            pg = 1;
            pb = 1;
        }

    }

    /**
     * Same palette, written to the gauge triple that both the gauge and its marker apply on every
     * tick.
     */
    public void setGaugeColor() {

        if (gaugeColor.equals("Light Blue")) {
            gauger = 0;
            gaugeg = .749f;
            gaugeb = 1f;
        } else if (gaugeColor.equals("Medium Blue")) {
            gauger = .2f;
            gaugeg = .2f;
            gaugeb = 1f;
        } else if (gaugeColor.equals("Dark Blue")) {
            gauger = 0f;
            gaugeg = 0f;
            gaugeb = .4f;
        } else if (gaugeColor.equals("Light Green")) {
            gauger = .678f;
            gaugeg = 1f;
            gaugeb = 0.184f;
        } else if (gaugeColor.equals("Medium Green")) {
            gauger = .196f;
            gaugeg = .804f;
            gaugeb = .196f;
        } else if (gaugeColor.equals("Dark Green")) {
            gauger = 0.133f;
            gaugeg = .545f;
            gaugeb = 0.133f;
        } else if (gaugeColor.equals("Light Red")) {
            gauger = 0.941f;
            gaugeg = .502f;
            gaugeb = .502f;
        } else if (gaugeColor.equals("Medium Red")) {
            gauger = 1f;
            gaugeg = 0f;
            gaugeb = 0f;
        } else if (gaugeColor.equals("Dark Red")) {
            gauger = 0.698f;
            gaugeg = 0.133f;
            gaugeb = 0.133f;
        } else if (gaugeColor.equals("Light Purple")) {
            gauger = 0.933f;
            gaugeg = 0.51f;
            gaugeb = 0.933f;
        } else if (gaugeColor.equals("Medium Purple")) {
            gauger = 0.6f;
            gaugeg = 0.196f;
            gaugeb = 0.8f;
        } else if (gaugeColor.equals("Dark Purple")) {
            gauger = 0.58f;
            gaugeg = 0f;
            gaugeb = 0.827f;
        } else if (gaugeColor.equals("Light Orange")) {
            gauger = 1f;
            gaugeg = .627f;
            gaugeb = .478f;
        } else if (gaugeColor.equals("Medium Orange")) {
            gauger = 1f;
            gaugeg = .647f;
            gaugeb = 0f;
        } else if (gaugeColor.equals("Dark Orange")) {
            gauger = 1f;
            gaugeg = .549f;
            gaugeb = 0f;
        } else if (gaugeColor.equals("Light Yellow")) {
            gauger = 1f;
            gaugeg = 1f;
            gaugeb = .878f;
        } else if (gaugeColor.equals("Medium Yellow")) {
            gauger = 1f;
            gaugeg = 1f;
            gaugeb = 0f;
        } else if (gaugeColor.equals("Dark Yellow")) {
            gauger = 0.933f;
            gaugeg = 0.867f;
            gaugeb = 0.51f;
        } else if (gaugeColor.equals("Light Grey")) {
            gauger = .827f;
            gaugeg = .827f;
            gaugeb = .827f;
        } else if (gaugeColor.equals("Medium Grey")) {
            gauger = .745f;
            gaugeg = .745f;
            gaugeb = .745f;
        } else if (gaugeColor.equals("Dark Grey")) {
            gauger = .412f;
            gaugeg = .412f;
            gaugeb = .412f;
        }else if (gaugeColor.equals("Light Brown")) {
            gauger = .804f;
            gaugeg = .522f;
            gaugeb = .247f;
        } else if (gaugeColor.equals("Medium Brown")) {
            gauger = .745f;
            gaugeg = .322f;
            gaugeb = .176f;
        } else if (gaugeColor.equals("Dark Brown")) {
            gauger = .515f;
            gaugeg = .271f;
            gaugeb = .075f;
        } else if (gaugeColor.equals("Black")) {
            gauger = 0;
            gaugeg = 0;
            gaugeb = 0;
        } else if (gaugeColor.equals("White")) {
            gauger = 1;
            gaugeg = 1;
            gaugeb = 1;
        }

    }

	/**
	 * Same palette, written to the text triple; the main timer applies it to all four lines when
	 * textPrefsChanged is set.
	 */
	public void setTextColor() {

		if (textColor.equals("Light Blue")) {
			textr = 0;
			textg = .749f;
			textb = 1f;
		} else if (textColor.equals("Medium Blue")) {
			textr = .2f;
			textg = .2f;
			textb = 1f;
		} else if (textColor.equals("Dark Blue")) {
			textr = 0f;
			textg = 0f;
			textb = .4f;
		} else if (textColor.equals("Light Green")) {
			textr = .678f;
			textg = 1f;
			textb = 0.184f;
		} else if (textColor.equals("Medium Green")) {
			textr = .196f;
			textg = .804f;
			textb = .196f;
		} else if (textColor.equals("Dark Green")) {
			textr = 0.133f;
			textg = .545f;
			textb = 0.133f;
		} else if (textColor.equals("Light Red")) {
			textr = 0.941f;
			textg = .502f;
			textb = .502f;
		} else if (textColor.equals("Medium Red")) {
			textr = 1f;
			textg = 0f;
			textb = 0f;
		} else if (textColor.equals("Dark Red")) {
			textr = 0.698f;
			textg = 0.133f;
			textb = 0.133f;
		} else if (textColor.equals("Light Purple")) {
			textr = 0.933f;
			textg = 0.51f;
			textb = 0.933f;
		} else if (textColor.equals("Medium Purple")) {
			textr = 0.6f;
			textg = 0.196f;
			textb = 0.8f;
		} else if (textColor.equals("Dark Purple")) {
			textr = 0.58f;
			textg = 0f;
			textb = 0.827f;
		} else if (textColor.equals("Light Orange")) {
			textr = 1f;
			textg = .627f;
			textb = .478f;
		} else if (textColor.equals("Medium Orange")) {
			textr = 1f;
			textg = .647f;
			textb = 0f;
		} else if (textColor.equals("Dark Orange")) {
			textr = 1f;
			textg = .549f;
			textb = 0f;
		} else if (textColor.equals("Light Yellow")) {
			textr = 1f;
			textg = 1f;
			textb = .878f;
		} else if (textColor.equals("Medium Yellow")) {
			textr = 1f;
			textg = 1f;
			textb = 0f;
		} else if (textColor.equals("Dark Yellow")) {
			textr = 0.933f;
			textg = 0.867f;
			textb = .51f;
		} else if (textColor.equals("Light Grey")) {
			textr = .827f;
			textg = .827f;
			textb = .827f;
		} else if (textColor.equals("Medium Grey")) {
			textr = .745f;
			textg = .745f;
			textb = .745f;
		} else if (textColor.equals("Dark Grey")) {
			textr = .412f;
			textg = .412f;
			textb = .412f;
		}else if (textColor.equals("Light Brown")) {
			textr = .804f;
			textg = .522f;
			textb = .247f;
		} else if (textColor.equals("Medium Brown")) {
			textr = .745f;
			textg = .322f;
			textb = .176f;
		} else if (textColor.equals("Dark Brown")) {
			textr = .515f;
			textg = .271f;
			textb = .075f;
		} else if (textColor.equals("Black")) {
			textr = 0;
			textg = 0;
			textb = 0;
		} else if (textColor.equals("White")) {
			textr = 1;
			textg = 1;
			textb = 1;
		}

	}

	/**
	 * Same palette, written to the normal glow triple, used whenever the low-power effect is off
	 * or the level is above the threshold.
	 */
	public void setCoreGlowColor() {

		if (coreGlowColor.equals("Light Blue")) {
			glowr = 0;
			glowg = .749f;
			glowb = 1f;
		} else if (coreGlowColor.equals("Medium Blue")) {
			glowr = .2f;
			glowg = .2f;
			glowb = 1f;
		} else if (coreGlowColor.equals("Dark Blue")) {
			glowr = 0f;
			glowg = 0f;
			glowb = .4f;
		} else if (coreGlowColor.equals("Light Green")) {
			glowr = .678f;
			glowg = 1f;
			glowb = 0.184f;
		} else if (coreGlowColor.equals("Medium Green")) {
			glowr = .196f;
			glowg = .804f;
			glowb = .196f;
		} else if (coreGlowColor.equals("Dark Green")) {
			glowr = 0.133f;
			glowg = .545f;
			glowb = 0.133f;
		} else if (coreGlowColor.equals("Light Red")) {
			glowr = 0.941f;
			glowg = .502f;
			glowb = .502f;
		} else if (coreGlowColor.equals("Medium Red")) {
			glowr = 1f;
			glowg = 0f;
			glowb = 0f;
		} else if (coreGlowColor.equals("Dark Red")) {
			glowr = 0.698f;
			glowg = 0.133f;
			glowb = 0.133f;
		} else if (coreGlowColor.equals("Light Purple")) {
			glowr = 0.933f;
			glowg = 0.51f;
			glowb = 0.933f;
		} else if (coreGlowColor.equals("Medium Purple")) {
			glowr = 0.6f;
			glowg = 0.196f;
			glowb = 0.8f;
		} else if (coreGlowColor.equals("Dark Purple")) {
			glowr = 0.58f;
			glowg = 0f;
			glowb = 0.827f;
		} else if (coreGlowColor.equals("Light Orange")) {
			glowr = 1f;
			glowg = .627f;
			glowb = .478f;
		} else if (coreGlowColor.equals("Medium Orange")) {
			glowr = 1f;
			glowg = .647f;
			glowb = 0f;
		} else if (coreGlowColor.equals("Dark Orange")) {
			glowr = 1f;
			glowg = .549f;
			glowb = 0f;
		} else if (coreGlowColor.equals("Light Yellow")) {
			glowr = 1f;
			glowg = 1f;
			glowb = .878f;
		} else if (coreGlowColor.equals("Medium Yellow")) {
			glowr = 1f;
			glowg = 1f;
			glowb = 0f;
		} else if (coreGlowColor.equals("Dark Yellow")) {
			glowr = 0.933f;
			glowg = 0.867f;
			glowb = .51f;
		} else if (coreGlowColor.equals("Light Grey")) {
			glowr = .827f;
			glowg = .827f;
			glowb = .827f;
		} else if (coreGlowColor.equals("Medium Grey")) {
			glowr = .745f;
			glowg = .745f;
			glowb = .745f;
		} else if (coreGlowColor.equals("Dark Grey")) {
			glowr = .412f;
			glowg = .412f;
			glowb = .412f;
		}else if (coreGlowColor.equals("Light Brown")) {
			glowr = .804f;
			glowg = .522f;
			glowb = .247f;
		} else if (coreGlowColor.equals("Medium Brown")) {
			glowr = .745f;
			glowg = .322f;
			glowb = .176f;
		} else if (coreGlowColor.equals("Dark Brown")) {
			glowr = .515f;
			glowg = .271f;
			glowb = .075f;
		} else if (coreGlowColor.equals("Black")) {
			glowr = 0;
			glowg = 0;
			glowb = 0;
		} else if (coreGlowColor.equals("White")) {
			glowr = 1;
			glowg = 1;
			glowb = 1;
		}
	}

	/**
	 * Same palette, written to the low-power glow triple; its default name "Medium Red" gives (1,
	 * 0, 0).
	 */
	public void setLowPowerGlowColor() {

		if (lowPowerGlowColor.equals("Light Blue")) {
			lowr = 0;
			lowg = .749f;
			lowb = 1f;
		} else if (lowPowerGlowColor.equals("Medium Blue")) {
			lowr = .2f;
			lowg = .2f;
			lowb = 1f;
		} else if (lowPowerGlowColor.equals("Dark Blue")) {
			lowr = 0f;
			lowg = 0f;
			lowb = .4f;
		} else if (lowPowerGlowColor.equals("Light Green")) {
			lowr = .678f;
			lowg = 1f;
			lowb = 0.184f;
		} else if (lowPowerGlowColor.equals("Medium Green")) {
			lowr = .196f;
			lowg = .804f;
			lowb = .196f;
		} else if (lowPowerGlowColor.equals("Dark Green")) {
			lowr = 0.133f;
			lowg = .545f;
			lowb = 0.133f;
		} else if (lowPowerGlowColor.equals("Light Red")) {
			lowr = 0.941f;
			lowg = .502f;
			lowb = .502f;
		} else if (lowPowerGlowColor.equals("Medium Red")) {
			lowr = 1f;
			lowg = 0f;
			lowb = 0f;
		} else if (lowPowerGlowColor.equals("Dark Red")) {
			lowr = 0.698f;
			lowg = 0.133f;
			lowb = 0.133f;
		} else if (lowPowerGlowColor.equals("Light Purple")) {
			lowr = 0.933f;
			lowg = 0.51f;
			lowb = 0.933f;
		} else if (lowPowerGlowColor.equals("Medium Purple")) {
			lowr = 0.6f;
			lowg = 0.196f;
			lowb = 0.8f;
		} else if (lowPowerGlowColor.equals("Dark Purple")) {
			lowr = 0.58f;
			lowg = 0f;
			lowb = 0.827f;
		} else if (lowPowerGlowColor.equals("Light Orange")) {
			lowr = 1f;
			lowg = .627f;
			lowb = .478f;
		} else if (lowPowerGlowColor.equals("Medium Orange")) {
			lowr = 1f;
			lowg = .647f;
			lowb = 0f;
		} else if (lowPowerGlowColor.equals("Dark Orange")) {
			lowr = 1f;
			lowg = .549f;
			lowb = 0f;
		} else if (lowPowerGlowColor.equals("Light Yellow")) {
			lowr = 1f;
			lowg = 1f;
			lowb = .878f;
		} else if (lowPowerGlowColor.equals("Medium Yellow")) {
			lowr = 1f;
			lowg = 1f;
			lowb = 0f;
		} else if (lowPowerGlowColor.equals("Dark Yellow")) {
			lowr = 0.933f;
			lowg = 0.867f;
			lowb = .51f;
		} else if (lowPowerGlowColor.equals("Light Grey")) {
			lowr = .827f;
			lowg = .827f;
			lowb = .827f;
		} else if (lowPowerGlowColor.equals("Medium Grey")) {
			lowr = .745f;
			lowg = .745f;
			lowb = .745f;
		} else if (lowPowerGlowColor.equals("Dark Grey")) {
			lowr = .412f;
			lowg = .412f;
			lowb = .412f;
		}else if (lowPowerGlowColor.equals("Light Brown")) {
			lowr = .804f;
			lowg = .522f;
			lowb = .247f;
		} else if (lowPowerGlowColor.equals("Medium Brown")) {
			lowr = .745f;
			lowg = .322f;
			lowb = .176f;
		} else if (lowPowerGlowColor.equals("Dark Brown")) {
			lowr = .515f;
			lowg = .271f;
			lowb = .075f;
		} else if (lowPowerGlowColor.equals("Black")) {
			lowr = 0;
			lowg = 0;
			lowb = 0;
		} else if (lowPowerGlowColor.equals("White")) {
			lowr = 1;
			lowg = 1;
			lowb = 1;
		}
	}
	
	/**
	 * Static access to the flag that onCreateEngine sets and onVisibilityChanged consumes.
	 */
	public static boolean isReload() {
		return reload;
	}
	
	public static void setReload(boolean reload) {
		MainActivity.reload = reload;
	}
	
	/**
	 * GL wallpaper engine whose frames come from a separate thread that calls requestRender in a
	 * loop while render is true; visibility changes stop and restart that thread and pause or
	 * resume the engine.
	 */
	protected class WallpaperEngine extends
			BaseLiveWallpaperService.BaseWallpaperGLEngine {
		private final String TAG = WallpaperEngine.class.getName();

		public WallpaperEngine(IRendererListener pRendererListener) {
			super(pRendererListener);
			// In render-when-dirty mode the surface draws only on request, so the render thread
			// sets the frame pace.
			setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
			startRenderThread();
		}

		// Requests frames continuously while render is set
		private void startRenderThread() {
			// Sets the flag before the thread starts, so the loop does not see a stale false from
			// an earlier hide and exit at once.
			render = true;
			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					// Each requestRender asks for one more frame; the loop and its thread end once
					// onVisibilityChanged sets render to false.
					while (render) {
						requestRender();
					}

				}
			};
			new Thread(runnable).start();
		}

		@Override
		public void onVisibilityChanged(boolean pVisibility) {

			// When hidden, the render loop ends and the engine pauses, which also stops the
			// scene's timers from running updates.
			if (!pVisibility) {
				render = false;
				onPause();
			} else {
				// The first visibility after onCreateEngine with a built scene pauses and resumes
				// once. In preview reload is set back to true, so every later visibility repeats
				// this; on the home screen it stays false after the first time.
				if (reload && (mScene != null)) {
					onPause();
					reload = false;
					if (isPreview()) {
						onResume();
						reload = true;
					} else {
						onResume();
						reload = false;
					}
				}
				// Resumes again and starts a fresh render thread, since the previous one ended
				// when the wallpaper was hidden.
				onResume();
				startRenderThread();
			}
		}
		
		@Override
		public void onSurfaceCreated (SurfaceHolder pSurfaceHolder) {
			super.onSurfaceCreated(pSurfaceHolder);


		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Unregisters the battery receiver, resets previousBatteryLevel so the first reading
			// afterwards counts as a change, and asks for garbage collection. Because
			// recieverExists is now false, the three-second timer registers a new receiver on its
			// next tick without unregistering.
			if (recieverExists) {
				unregisterReceiver(mBatInfoReceiver);
				recieverExists = false;
                previousBatteryLevel = 0;
                System.gc();

			}
		}


        @Override
        public void onDestroy() {
            super.onDestroy();
        }

    }
}
