/*
 * Android activity that builds the game screen. onCreate loads the font into Settings and creates
 * the sound helper, ad banner and effects. It wires these and a bubble into a BubbleGame, hands
 * the game to the surface view, resets the game and hooks up the sound button. onResume starts the
 * game's updater timer if none is running, and onStop and onDestroy stop it.
 */
package bl.ck.ms.game.bubbletrip;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;

import app.engine.sprite.Bubble;
import app.engine.thread.EngineThread;
import bl.ck.ms.surface.thises.BubbleGame;
import bl.ck.ms.surface.thises.MsSurfaceView_This;
import bl.ck.ms.surface.thises.PaintHolder;
import bl.ck.ms.surface.thises.TouchSprites;
import belvinix.bl.ck.ms.tool.ads.AdBannerManager;

public class Acty_Main extends Activity   {	
	MsSurfaceView_This surfaceView 		= null;
	BubbleGame game 		= null;
	PaintHolder 	effects 		= null;
	AdBannerManager ads 		= null;
	TouchSprites sounds 	= null;
	ImageView soundButton 		=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.acty_main);
        Settings.typeface=Typeface.createFromAsset(getAssets(),"fonts/futuram.ttf");
    	sounds = new TouchSprites(this);
    	
       	ads=AdBannerManager.getInstance();
       	ads.showAd(this,"ca-app-pub-0000000000000000/0000000000");
        effects= new PaintHolder();
        effects.outline = false;
        effects.filled = false;
        
        // Bubble starts at x 150, y 0, at rest, with bounce and damping both 0.9.
        Bubble bubble=new Bubble(150,0,0,0,0.9f,0.9f);
        
        game=new BubbleGame (this);
        game.adBanner=ads;
        game.sounds=sounds;
        game.bubble=bubble;
        game.effectManager=effects;
        
        surfaceView = (MsSurfaceView_This) this.findViewById(R.id.main_mssurfaceview);
        surfaceView.setState(game);
        game.resetGame();
        soundButton = (ImageView)this.findViewById(R.id.main_ibtn_sound);
        soundButton.setOnClickListener(new ClickListener (this));
        
        // Sets the icon to match Settings.soundOn before any click happens.
        updateSoundIcon();

    }

    @Override
    protected void onResume() {
    	EngineThread updater=game.updater;
        // A non-null timer means start ran and stop has not cleared it since, so starting again is
        // skipped.
        if (updater.timer != null ) { 
          if(updater.verbose) System.out.println ((updater.threadName)+" ######################## Thread_MsEngine is Already STARTED");
        }
        else {
        	updater.start();
        }
        super.onResume(); 
    }

    @Override
 	protected void onStop() {
        // stop cancels the timer and sets it to null, so the next onResume starts a new one.
        game.updater.stop();
 		 super.onStop(); 
 	}
 	
    @Override
 	 protected void onDestroy() { 
 		game.updater.stop();
	     super.onDestroy(); 
     } 
   
 	public final void updateSoundIcon(){
 		if(Settings.soundOn) {soundButton.setImageResource(R.drawable.icon_sound_on);}
 		else {soundButton.setImageResource(R.drawable.icon_sound_off);}
 	 
 	}
}
