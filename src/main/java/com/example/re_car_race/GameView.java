/*
 * Runs a top-down car racing game as a single Android View in which every onDraw call both
 * advances the game by one frame and paints it, so nothing moves unless the view is redrawn. A
 * state machine in gameState walks from a boot screen through title setup, the title screen,
 * per-stage setup, play and a result screen, while playState splits play into the start signal,
 * racing, goal and game over phases. All positions are built from a grid unit of width/85 by
 * height/135 and speeds from a unit of width/520 by height/720, so the layout scales with the
 * canvas. onTouchEvent changes states, steering, braking, pause and sound, and the static Sounds
 * and PlayLog helpers receive sound calls and score records. The road scrolls by moving everything
 * downward by bgVY each frame while the player car holds its height.
 */
package com.example.re_car_race;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds all game state in fields shared by the scene, AI, collision and touch methods; the enemy
 * slots share parallel arrays indexed by slot number and the control buttons share arrays indexed
 * by button number, and the shown loops reach only enemy indexes 0 to 8 and button indexes 1 to 3.
 */
public class GameView extends View {

	/**
	 * Values of gameState. GAME_UP is the boot screen and leads to GAME_START_MAE, which lays out
	 * the title and moves to GAME_START; the start button leads to GAME_PLAY_MAE, which sets up a
	 * stage and moves to GAME_PLAY, and play ends in GAME_OVER or GAME_CLEAR.
	 */
	public static final int GAME_UP=99, GAME_START_MAE=0, GAME_START=1, GAME_PLAY_MAE=2, GAME_PLAY=3, GAME_OVER=4, GAME_CLEAR=5;
	/**
	 * STAGE_SPEED raises the top speed to 25 on every course and scores a flat 5000 per clear
	 * instead of a time bonus.
	 */
	public static final int STAGE_BASIC=0, STAGE_SPEED=1; //通常、スピード
	/**
	 * Course numbers, shown as COURSE A, B and C. Both the course button and a stage clear advance
	 * them in the cycle 1, 2, 3, 1, and several checks use stageNum>=STAGE_2 or >=STAGE_3, so the
	 * numeric order matters.
	 */
	public static final int STAGE_1=1, STAGE_2=2, STAGE_3=3;
	/**
	 * playState is read only while gameState is GAME_PLAY; GAME_PLAY_MAE sets it to
	 * PLAY_START_MAE, the green signal sets PLAY_NOW, and the goal or the clock running out sets
	 * one of the last two.
	 */
	public static final int PLAY_START_MAE=0, PLAY_NOW=1, PLAY_CLEAR=2, PLAY_GAME_OVER=3; //スタートシグナル前、プレイ中、ステージクリア、ゲームオーバー
	/**
	 * Indexes into the btnCtr arrays: 1 steers left, 2 is the brake and 3 steers right, and loops
	 * run from BTN_CTR_FIRST to BTN_CTR_LAST. btnCtrCurrent uses 0 for no button.
	 */
	public static final int BTN_CTR_FIRST=1, BTN_CTR_EX=2, BTN_CTR_LAST=3; //操作ボタン
	public static final int BTN_CTR_LEFT=1,  BTN_CTR_RIGHT=3;
	/**
	 * Enemy slot numbers: slot 0 is the board obstacle, slots 1 to 7 are rival cars and slot 8 is
	 * the creature that crosses the road, drawn as a frog, bat or white figure by course. Much of
	 * the code branches on these two end slots, so adding a slot means checking every test against
	 * ENEMY_0_BOARD and ENEMY_8_FROG.
	 */
	public static final int ENEMY_FIRST=0, ENEMY_0_BOARD=0, ENEMY_LAST=8, ENEMY_1=1, ENEMY_2=2, ENEMY_3=3, ENEMY_4=4, ENEMY_5=5, ENEMY_6=6, ENEMY_7=7, ENEMY_8_FROG=8;
	/**
	 * Keys passed to PlayLog: the score, the number of stages reached in a run, and the sound
	 * flag, stored as 0 for on and 1 for off.
	 */
	public static final int SCORE_IDX_SCORE=0, SCORE_IDX_STAGE=1, SCORE_IDX_SOUND_F=8;
	/**
	 * Frames that make one game second for every countdown: the start signal, the play clock, the
	 * banner and the result screen all count frameTime up to this value.
	 */
	public static final int FRAME_TIME_MAX=33;
	/**
	 * Copied into playerLife at stage setup; a crashed car respawns only while playerLife is zero
	 * or more.
	 */
	public static final int PLAYER_ZANKI=4;
	/**
	 * Both are counted in game seconds. START_TIME_MAX of 5 gives red steps at 4, 3 and 2, green
	 * at 1 and the music at 0; OVER_TIME_MAX is the length of the GOAL or GAME OVER banner and
	 * then of the wait before the result screen takes a touch.
	 */
	public static final int OVER_TIME_MAX=5, START_TIME_MAX=5;
	/**
	 * EXT_STAGE_LAST is the count of stages in a run at which a clear shows VICTORY and THE END,
	 * and the next touch goes back to the boot screen instead of the next course.
	 */
	public static final int EXT_STAGE_LAST=3, BG_SPEED=+4;
	/**
	 * The distance marker starts 18 grid units below the top of its bar and climbs one unit per
	 * step, and the goal line starts scrolling only once dstBarMoveCnt equals this value.
	 */
	public static final int DST_BAR_MOVE_CNT_MAX=18;
	public int playState;
	public int gameState;
	/**
	 * Becomes true after the first title setup; from then on onDraw stops re-reading the canvas
	 * size, and returns to the title keep the chosen course and the in-memory sound setting
	 * instead of reloading them.
	 */
	private boolean appUpFlg=false;
	/**
	 * Counts the boot screen's frames.
	 */
	private int appUpTime=0;
    /** ゲーム画面の横幅 */
    private float canvasWidth;
    /** ゲーム画面の縦幅 */
    private float canvasHeight;
    private float canvasMaxLeft;
    private float canvasMaxRight;
    /**
     * Grid units: the canvas is laid out as 85 by 135 units. For a 1080 by 1920 canvas,
     * canvasPIX_X is about 12.7 and canvasPIX_Y about 14.2 pixels.
     */
    public float canvasPIX_X=0, canvasPIX_Y=0;
    /**
     * Speed units, width/520 and height/720; speeds such as PLAYER_SPEED are multiples of these,
     * so a 1080 by 1920 canvas gives about 2.08 and 2.67 pixels per frame per unit and the pace
     * relative to the screen is the same on any size.
     */
    public float speedPIX_X=0, speedPIX_Y=0;
    private float canvasCX;
    private float canvasCY;
    /**
     * canvasTop is the height of the top score band (8 units) and canvasGround the top of the
     * bottom band (15 units up from the bottom); canvasRangeCY is the midpoint between them, used
     * to place the signal, banners and return button.
     */
    private float canvasTop;
    private float canvasGround;
    private float canvasRangeCY;
    private float bgX=0;
    private float bgY=0;
    /**
     * bgVY is the player's forward speed in pixels per frame. Every scrolling item adds it to its
     * Y each frame, so it also turns a rival's own speed into its on-screen speed.
     */
    private float bgVX=0;
    private float bgVY=0;
    private float bgWidth=0;
    private float bgHeight=0;
    private float bgSeaHeight=0;
    /**
     * Rectangle of the sound label, which is also its touch area; title setup places it just above
     * canvasGround and stage setup moves it to the top-left corner for the pause screen.
     */
    private float soundOnX=0;
    private float soundOnY=0;
    private float soundOnWidth=0;
    private float soundOnHeight=0;
    /**
     * playerPlayScore is the run's score and carries across consecutive stages, since only title
     * setup clears it.
     */
    private int playerPlayScore=0;
    /**
     * High score and best stage as read from PlayLog at title setup; the stage value unlocks the
     * speed mode toggle once it exceeds 3.
     */
    private int playHighScore=0;
    private int playHighStage=0;
    /**
     * Persisted form of soundOnFlg: 0 when sound is on and 1 when off.
     */
    private int playSaveSoundFlg=0;
    /**
     * Set when a run ends above the high score read at title setup, to show HIGH SCORE on the
     * result screen.
     */
    private boolean highScoreFlg=false;
    private boolean soundOnFlg=true;
    private boolean clearFlg=false;
    private boolean gameOverFlg=false;
    
    /**
     * While true, movement, clocks, acceleration, distance and collisions stand still but the
     * frame is still drawn, so the paused scene stays on screen.
     */
    private boolean pauseFlg;
    private float btnPauseX=0;
    private float btnPauseY=0;
    private float btnPauseHeight=0;
    private float btnPauseWidth=0;
    private float btnReturnX=0;
    private float btnReturnY=0;
    private float btnReturnBottom=0;
    private float btnReturnRight=0;
    private float btnStartX;
    private float btnStartY;
    private float btnStartWidth;
    private float btnStartHeight;
    private float btnSelectX;
    private float btnSelectY;
    private float btnSelectWidth;
    private float btnSelectHeight;
    private float titleY=0;
    private float titleX=0;
    private float titleHeight=0;
    private float titleWidth=0;

    /**
     * The control button last pressed, or 0; a touch on the button already held is skipped so
     * moves within it do not reapply its effect, and a new touch during play clears it so the same
     * button can be pressed again.
     */
    private int btnCtrCurrent=0;
    private float[] btnCtrX=new float[5];
    private float[] btnCtrY=new float[5];
    private float[] btnCtrHeight=new float[5];
    private float[] btnCtrWidth=new float[5];
    
    
    /**
     * X of the road's outer edges; the first 2 grid units inside each are the striped curbs, and
     * cars are kept to the part between the curbs.
     */
    private float sideLeftXLine=0;
    private float sideRightXLine=0;
    
    /**
     * Chosen on the title screen and kept for the whole run.
     */
    private int stageMode=STAGE_BASIC;
    private int stageNum=STAGE_1; //コースAから開始
    /**
     * Stages started in the current run: 1 for the first, plus 1 for each clear in a row; a start
     * that does not follow a clear resets it.
     */
    private int extStageCnt=0; //エクステンド数
    /**
     * Equal to extStageCnt; rival cars bounce off the curbs at (addSpeed+2) speed units sideways,
     * so 3, 4 and 5 units on the first three stages of a run.
     */
    private int addSpeed=0; //スピードアップ
    /**
     * Set by a clear and read by the next stage setup to advance the course and keep the stage
     * count, and by the result screen to choose CLEAR or GAME OVER.
     */
    private boolean stageClearFlg=false;
    /**
     * Y of the start line and of the goal line; both scroll with the road, and the goal line
     * starts 3 units above the screen and only moves once the distance marker has finished.
     */
    private float lineStartY=0;
    private float lineGoalY=0;
    /**
     * dstCount adds up the scroll distance in pixels; each time it reaches maxDstCount the
     * distance marker climbs one step. maxDstCount is 4000 speed units, so at a steady 14 units a
     * step takes about 286 frames and the 18 steps about 5150 frames, some 156 game seconds
     * against a 180-second clock.
     */
    private float dstCount=0; private float maxDstCount=0;
    /**
     * Layout of the distance bar in the right-hand verge and of the red marker inside it.
     */
    private float dstX=0, dstY=0, dstWidth=0, dstHeight=0;
    private float dstPlayerX=0, dstPlayerY=0, dstPlayerWidth=0, dstPlayerHeight=0;
    /**
     * Marker steps taken so far, 0 to DST_BAR_MOVE_CNT_MAX; enemyAI reads it to decide where a
     * board appears.
     */
    private int dstBarMoveCnt=0;
    
    /**
     * Frame counter for the victory screen, running 1 to 90 and then back to 0; it drives the
     * colour flash and the driver's pose.
     */
    private int flashTime=0;
    
    /**
     * Top speed in speed units for the current course and mode; steering uses PLAYER_SPEED-2 and a
     * rival returning from behind uses it too.
     */
    public float PLAYER_SPEED=0;
    private boolean playerShow;
    /**
     * playerVY stays 0 during a race; at the goal it takes over the scroll speed so the car drives
     * up off the screen while the road stops.
     */
    private float playerX=0, playerY=0, playerWidth=0, playerHeight=0, playerVX=0, playerVY=0;
    /**
     * Lamp animation counter from 0 to 6 while the car is shown; after a crash the same field
     * counts the 120 frames before it reappears.
     */
    private int playerMTime=0;
    private int playerLife=0;
    /**
     * True while the brake button is held; it blocks acceleration and takes half a speed unit off
     * bgVY each frame.
     */
    private boolean playerSpeedDown=false;
    public int ENEMY_SPEED=0;
    /**
     * enemyShow means the slot takes part in the frame. enemyDel means it is wrecked: it is drawn
     * as an explosion, drifts with the road and takes no part in collisions until it is brought
     * back.
     */
    private boolean[] enemyShow=new boolean[20];
    private boolean[] enemyDel=new boolean[20];
    private float[] enemyX=new float[20];
    private float[] enemyY=new float[20];
    private float[] enemyWidth=new float[20];
    private float[] enemyHeight=new float[20];
    /**
     * Per-frame velocities in pixels; a negative enemyVY is the rival's own forward speed, to
     * which the scroll is added.
     */
    private float[] enemyVX=new float[20];
    private float[] enemyVY=new float[20];
    private int enemyCount=0;
    private int enemyScore=0;
    /**
     * Per-slot multipliers in speed units: enemyXSpeed sets how hard a car swerves and enemyYSpeed
     * its cruising speed.
     */
    private float[] enemyXSpeed=new float[20];
    private float[] enemyYSpeed=new float[20];
    private int[] enemyLife=new int[20];
    private int[] enemyMTime=new int[20];
    private int[] enemyType=new int[20];
    /**
     * Set when the distance marker climbs and cleared by the next enemyAI call for the board, so a
     * board is placed at most once per marker step.
     */
    private boolean enemyPlayNow=false;
    /**
     * Play clock length in game seconds, set per course at stage setup to 180, 160 or 140.
     */
    public int PLAY_TIME_MAX=36000;
    /**
     * startSecTime counts down the start signal and playSecTime the race clock, both in game
     * seconds.
     */
    private int startSecTime=0;
    private int playSecTime=0;
    

    /**
     * overSecTime counts the seconds of the banner and then of the result screen; stage setup and
     * each banner end put it back to OVER_TIME_MAX.
     */
    private int overSecTime=0;
    /**
     * Frame counter shared by every game-second countdown; only one countdown runs at a time, and
     * each resets it when a second passes.
     */
    private int frameTime=0;
    /**
     * Set once the result screen's wait is over; only then is a touch accepted and the prompt
     * drawn.
     */
    private boolean msgShow=false;
    private int msgTime=0;
    
    /**
     * Shared paints for shapes and text; every drawing step sets colour, size and alignment before
     * use because earlier steps leave them changed.
     */
    Paint pnlPaint=new Paint();
    Paint msgPaint=new Paint();
    
    
   /**
    * Starts in the boot state because the canvas size is not known yet, so all layout waits for
    * the first onDraw; Sounds and PlayLog are given the context here because later code calls them
    * without one.
    */
   public GameView(Context context) {
 	super(context);

    	gameState=GAME_UP;
    	
    	pnlPaint.setAntiAlias(true);
    	msgPaint.setAntiAlias(true);
    	Sounds.init(context);
      	PlayLog.init(context);

    }
    
    /**
     * One frame of the game: the switch below advances gameState and calls the scene method that
     * both updates and draws. A state change made during a frame usually shows on the next call,
     * except where a case draws the new scene at once.
     */
    @Override
    public void onDraw(Canvas canvas) {
    	
    	// Until the first title setup the size is re-read each frame; after it, the sizes from
    	// that moment stay in use.
    	if(appUpFlg==false){
    		canvasCX=canvas.getWidth()/2;
        	canvasCY=canvas.getHeight()/2;
			canvasWidth=canvas.getWidth();
			canvasHeight=canvas.getHeight();
    	}
    	switch(gameState){
	    	case GAME_UP:
	    		// The black boot screen lasts 50 frames, then title setup runs on the next frame.
	    		if(++appUpTime>=50) gameState=GAME_START_MAE;
	    		upScene(canvas);
	    		break;
			case GAME_START_MAE:
	    		// Grid and band sizes are computed only on the first pass, since they depend only
	    		// on the canvas size fixed just above.
	    		if(appUpFlg==false){
	    			canvasPIX_X=canvasWidth/85;
	    			canvasPIX_Y=canvasHeight/135;
	            	speedPIX_X=canvasWidth/520;
	            	speedPIX_Y=canvasHeight/720;

	            	canvasMaxLeft=0;
	    			canvasMaxRight=canvasWidth;
	    			
	    			// With a 1920-pixel height, canvasPIX_Y is about 14.22, so canvasTop is about
	    			// 113.8, canvasGround about 1706.7 and canvasRangeCY about 910.2.
	    			canvasTop=8*canvasPIX_Y;
	    			canvasGround=canvasHeight-15*canvasPIX_Y;
	            	canvasRangeCY=((canvasGround-canvasTop) / 2)+canvasTop;
	            	
	    		}
				// Only the first visit forces course A; later visits keep whichever course was
				// played last.
				if(appUpFlg==false) stageNum=STAGE_1; //コースAから開始
				clearFlg=false;
				gameOverFlg=false;
				stageClearFlg=false;
				playerPlayScore=0;
				// Best score and stage are read again on every visit to the title; the sound flag
				// is read only on the first visit because the touch handlers keep soundOnFlg
				// current after that.
				playHighScore=PlayLog.bestScore(SCORE_IDX_SCORE);
				playHighStage=PlayLog.bestScore(SCORE_IDX_STAGE);
				if(appUpFlg==false) playSaveSoundFlg=PlayLog.bestScore(SCORE_IDX_SOUND_F);
				if(appUpFlg==false) if(playSaveSoundFlg==0) soundOnFlg=true; else soundOnFlg=false; 
				highScoreFlg=false;

				pauseFlg=false;
				
				bgY=0; bgX=0;
				bgVX=0; bgVY=0;

				sideLeftXLine=canvasMaxLeft+(canvasCX/2);
				sideRightXLine=canvasMaxRight-(canvasCX/2);
		
		        // Title layout: the title box is 70 by 18 units, centred and ending a quarter of
		        // the way down; the start button sits 5 units above the centre and the course
		        // button two button heights below it.
		        titleWidth=70*canvasPIX_X;
		        titleHeight=18*canvasPIX_Y;
		        titleX=canvasCX-(titleWidth/2);
		        titleY=(canvasCY/2)-titleHeight;
		        
				btnStartWidth=40*canvasPIX_X; btnStartHeight=9*canvasPIX_Y;
				btnStartX=canvasCX-(btnStartWidth/2); btnStartY=canvasCY-(5*canvasPIX_Y);
				btnSelectWidth=36*canvasPIX_X; btnSelectHeight=9*canvasPIX_Y;
				btnSelectX=canvasCX-(btnSelectWidth/2); btnSelectY=btnStartY+(btnStartHeight*2);
				soundOnWidth=40*canvasPIX_X; soundOnHeight=15*canvasPIX_Y;
				soundOnX=canvasCX-(soundOnWidth/2);
				soundOnY=canvasGround-(bgSeaHeight)-soundOnHeight;

	
				// Marks the first setup as done so later visits skip the size and flag reads
				// above.
				appUpFlg=true;
				
				// Switches to the title and draws it in the same frame, and stops any music left
				// from a run.
				gameState=GAME_START;
				startScene(canvas);
				Sounds.endBGM();
				
				break;

		case GAME_START:
			startScene(canvas);
			break;
		case GAME_PLAY_MAE:
            // Trace: starting from the title gives extStageCnt 1; a clear then gives 2 and a
            // second clear 3, which equals EXT_STAGE_LAST. Without a clear the count restarts at
            // 1.
            if(stageClearFlg==false) extStageCnt=0;
            extStageCnt++;
            // A clear moves on to the next course in the cycle; a fresh start plays the course
            // chosen on the title.
            if(stageClearFlg==true) {
		           	if(stageNum==STAGE_1) stageNum=STAGE_2;
		           	else if(stageNum==STAGE_2) stageNum=STAGE_3;
		           	else if(stageNum==STAGE_3) stageNum=STAGE_1;
            }
            addSpeed=extStageCnt;
            
			clearFlg=false;
			gameOverFlg=false;
			stageClearFlg=false;
			// bgY starts a full screen above so the curb stripes, drawn from bgY downward, cover
			// the road as it scrolls; the scroll code wraps it back by one height when it reaches
			// 0.
			bgY=-canvasHeight; bgX=0;
			bgVX=0; bgVY=0;
			// Road edges 14 units in from each side, leaving a 57-unit road on the 85-unit grid
			// and room on the right for the distance bar.
			sideLeftXLine=canvasMaxLeft+(14*canvasPIX_X);
			sideRightXLine=canvasMaxRight-(14*canvasPIX_X);
			
			dstCount=0; maxDstCount=speedPIX_Y*4000;
			dstWidth=4*canvasPIX_X; dstHeight=20*canvasPIX_Y;
			// The bar is centred in the right verge, between the road edge and the canvas edge, 4
			// units below the top band.
			dstX=sideRightXLine+((canvasMaxRight-sideRightXLine)/2)-(dstWidth/2); dstY=canvasTop+(4*canvasPIX_Y);
			// The marker starts 2 units above the bar's bottom, on top of the purple end cap, and
			// climbs from there.
			dstPlayerWidth=4*canvasPIX_X; dstPlayerHeight=2*canvasPIX_Y; dstPlayerX=dstX; dstPlayerY=dstY+dstHeight-(2*canvasPIX_Y);
			dstBarMoveCnt=0;

			// All three control buttons share a 15-unit strip just above the bottom band, split
			// into a left quarter, a middle half and a right quarter with one-unit gaps. With a
			// 1080-pixel width the left button spans 0 to 270, the brake about 282.7 to 797.3 and
			// the right button about 810 to 1080.
			for(int i=BTN_CTR_FIRST; i<=BTN_CTR_LAST; i++) {
				btnCtrHeight[i]=canvasPIX_Y*15;
				btnCtrY[i]=canvasGround-btnCtrHeight[i];
			}
			btnCtrX[BTN_CTR_LEFT]=0; btnCtrWidth[BTN_CTR_LEFT]=canvasWidth/4;
			btnCtrX[BTN_CTR_EX]=btnCtrX[BTN_CTR_LEFT]+btnCtrWidth[BTN_CTR_LEFT]+canvasPIX_X; btnCtrWidth[BTN_CTR_EX]=(canvasWidth/2)-(canvasPIX_X*2);
			btnCtrX[BTN_CTR_RIGHT]=btnCtrX[BTN_CTR_EX]+btnCtrWidth[BTN_CTR_EX]+canvasPIX_X; btnCtrWidth[BTN_CTR_RIGHT]=canvasWidth/4;
			
			// Per-course top speed and clock: basic mode pairs a higher speed with less time on
			// each later course, while speed mode uses 25 units everywhere with the same clocks.
			if(stageMode==STAGE_BASIC) {
				if(stageNum==STAGE_1) {
					PLAYER_SPEED=14; PLAY_TIME_MAX=180;
				} else if(stageNum==STAGE_2) {
					PLAYER_SPEED=16; PLAY_TIME_MAX=160;
				} else if(stageNum==STAGE_3) {
					PLAYER_SPEED=18; PLAY_TIME_MAX=140;
				}
			} else if(stageMode==STAGE_SPEED) {
				if(stageNum==STAGE_1) {
					PLAYER_SPEED=25; PLAY_TIME_MAX=180;
				} else if(stageNum==STAGE_2) {
					PLAYER_SPEED=25; PLAY_TIME_MAX=160;
				} else if(stageNum==STAGE_3) {
					PLAYER_SPEED=25; PLAY_TIME_MAX=140;
				}
			}
			
			
			// The car begins in the left lane, 14 units behind rival car 1 and level with cars 5
			// to 7.
			playerShow=true;
			
			playerWidth=8*canvasPIX_X;
			playerHeight=9*canvasPIX_Y;
			playerLife=PLAYER_ZANKI;
			playerX=sideLeftXLine+(4*canvasPIX_X);
			playerY=btnCtrY[BTN_CTR_EX]-playerHeight-(17*canvasPIX_Y);
			playerVX=0; playerVY=0;
			playerMTime=0;
			playerSpeedDown=false;
			
			// The start line sits 26 units plus two car heights above the control strip, and
			// initEnemy puts the front row of rivals 4 units below it.
			lineStartY=btnCtrY[BTN_CTR_EX]-(playerHeight*2)-(26*canvasPIX_Y);
			lineGoalY=0-(3*canvasPIX_Y);
			
			// initEnemy reads lineStartY, playerY, the road edges and stageNum, so it has to run
			// after all of them are set.
			initEnemy();
			
    		// The sound label moves to the top-left for the pause screen; its rectangle is also
    		// where onTouchEvent looks for the sound toggle during play.
    		soundOnWidth=30*canvasPIX_X; soundOnHeight=10*canvasPIX_Y;
    		soundOnX=0; soundOnY=canvasTop;

    		// Every countdown starts fresh for the stage, including the shared frameTime, and any
    		// pause left from the previous stage is cleared.
    		startSecTime=START_TIME_MAX; playSecTime=PLAY_TIME_MAX;
			overSecTime=OVER_TIME_MAX;
			frameTime=0;
			pauseFlg=false;
    		
    		// The pause button fills the top-right 20 by 8 units, inside the top band.
    		btnPauseWidth=20*canvasPIX_X; btnPauseHeight=8*canvasPIX_Y;
    		btnPauseX=canvasWidth-btnPauseWidth; btnPauseY=0;

    		// The return button is 40 by 10 units, centred horizontally and vertically at half of
    		// canvasRangeCY.
    		btnReturnX=canvasCX-(20*canvasPIX_X); btnReturnY=canvasRangeCY/2-(5*canvasPIX_Y);
    		// The return button keeps its right and bottom edges, as buttonOn and drawRect take
    		// far corners.
    		btnReturnRight=canvasCX+(20*canvasPIX_X); btnReturnBottom=canvasRangeCY/2+(5*canvasPIX_Y);
    		
			msgShow=false; msgTime=0;
			
			// Play begins in the start-signal phase, and the first play frame is drawn right away
			// so no blank frame appears.
			gameState=GAME_PLAY;
			playState=PLAY_START_MAE;
			playScene(canvas);
			
			break;
		case GAME_PLAY:
			playScene(canvas);
			break;
		// Both end states draw the same result screen; stageClearFlg decides between CLEAR or
		// VICTORY and GAME OVER, and the two states differ only in where a touch leads.
		case GAME_OVER:
           overScene(canvas);
			break;
		case GAME_CLEAR:
	           overScene(canvas);
			break;
		default:
    	
    	}

    }
    
	  private void upScene(Canvas canvas) {
		  
			// Paints the whole canvas black for the boot frames.
			pnlPaint.setColor(Color.BLACK);
	        canvas.drawRect(0, 0,canvasWidth ,canvasHeight , pnlPaint);
	        msgPaint.setTextAlign(Paint.Align.CENTER);
	        
	  }
    
	  /**
	   * Title screen, drawn every frame from the layout made at title setup; its button rectangles
	   * are the same ones onTouchEvent tests.
	   */
	  private void startScene(Canvas canvas) {
		  
			pnlPaint.setColor(Color.rgb(0x25, 0x95, 0xC7)); //海
	        canvas.drawRect(0, 0,canvasWidth ,canvasHeight , pnlPaint); //背景
			pnlPaint.setColor(Color.rgb(0xBB, 0xD3, 0x47)); //陸
	        // The land edge is a fixed 100 pixels above the centre rather than a grid distance, so
	        // its place relative to the buttons varies with the screen size.
	        canvas.drawRect(0, canvasCY-100,canvasWidth ,canvasHeight , pnlPaint); //陸地
	        msgPaint.setTextAlign(Paint.Align.CENTER);
	        
	        msgPaint.setTextSize(canvasPIX_Y*10);
	        // The title colour shows the mode: red-orange for basic, yellow for speed.
	        if(stageMode==STAGE_BASIC) msgPaint.setColor(Color.rgb(0xDF, 0x54, 0x2B));
	        else msgPaint.setColor(Color.YELLOW);
	        canvas.drawText("CAR  RACING", titleX+(titleWidth/2), titleY+titleHeight-(canvasPIX_Y*5), msgPaint);
	        
	        pnlPaint.setColor(Color.WHITE);
	        // Buttons are drawn as a white rectangle with a dark one a grid unit smaller on each
	        // side, leaving a one-unit frame; the same pattern is used for every button below.
	        canvas.drawRect(btnStartX, btnStartY, btnStartX+btnStartWidth ,btnStartY+btnStartHeight , pnlPaint);
	        pnlPaint.setColor(Color.DKGRAY);
	        canvas.drawRect(btnStartX+canvasPIX_X, btnStartY+canvasPIX_Y, (btnStartX+btnStartWidth-canvasPIX_X) ,(btnStartY+btnStartHeight-canvasPIX_Y) , pnlPaint);
	        msgPaint.setTextAlign(Paint.Align.CENTER);
	        msgPaint.setTextSize(canvasPIX_Y*5);
	        msgPaint.setColor(Color.YELLOW);
	        canvas.drawText("START", btnStartX+(btnStartWidth/2), btnStartY+btnStartHeight-(canvasPIX_Y*3), msgPaint);
	     
	        msgPaint.setTextSize(canvasPIX_Y*6);
	        msgPaint.setColor(Color.YELLOW);
	        canvas.drawText("TOP :  "+playHighScore, canvasCX , canvasPIX_Y*10, msgPaint);

	        
	        pnlPaint.setColor(Color.WHITE);
	        canvas.drawRect(btnSelectX, btnSelectY, btnSelectX+btnSelectWidth ,btnSelectY+btnSelectHeight , pnlPaint);
	        pnlPaint.setColor(Color.DKGRAY);
	        canvas.drawRect(btnSelectX+canvasPIX_X, btnSelectY+canvasPIX_Y, (btnSelectX+btnSelectWidth-canvasPIX_X) ,(btnSelectY+btnSelectHeight-canvasPIX_Y) , pnlPaint);
	        String strStage="";
	        
	        if(stageNum==STAGE_1) strStage="COURSE  A"; else if(stageNum==STAGE_2) strStage="COURSE  B"; else if(stageNum==STAGE_3) strStage="COURSE  C";
	               
	        msgPaint.setTextSize(canvasPIX_Y*5);
	        msgPaint.setColor(Color.YELLOW);
	        canvas.drawText(strStage, btnSelectX+(btnSelectWidth/2), btnSelectY+btnSelectHeight-(canvasPIX_Y*3), msgPaint);
	        
	        msgPaint.setTextSize(canvasPIX_Y*5);
	        msgPaint.setColor(Color.RED);
	        // SOUND is right-aligned and the state left-aligned at the same x, so the two meet at
	        // the centre of the label's rectangle.
	        msgPaint.setTextAlign(Paint.Align.RIGHT);
	        canvas.drawText("SOUND" , soundOnX+(soundOnWidth/2), soundOnY+soundOnHeight-(canvasPIX_Y*5), msgPaint);
	        msgPaint.setTextAlign(Paint.Align.LEFT);
	        if(soundOnFlg==true)
	        	canvas.drawText(" : ON", soundOnX+(soundOnWidth/2), soundOnY+soundOnHeight-(canvasPIX_Y*5), msgPaint);
	        else 
	        	canvas.drawText(" : OFF", soundOnX+(soundOnWidth/2), soundOnY+soundOnHeight-(canvasPIX_Y*5), msgPaint);

	  }
    
	  /**
	   * Play frame: draws road and scenery, scrolls and accelerates, moves, draws and collides the
	   * enemies and the player, draws the bands, HUD and controls, then runs whichever clock
	   * belongs to playState. The bands are drawn after the cars so anything above canvasTop or
	   * below canvasGround is hidden, which is where boards are placed before they scroll in.
	   */
	  private void playScene(Canvas canvas) {
		  
		  // Each course has its own colours for ground, verge, road, centre line and curb stripes,
		  // chosen by stageNum in each step below.
		  if(stageNum==STAGE_1) pnlPaint.setColor(Color.rgb(0x6B, 0xBF, 0x3F));
		  else if(stageNum==STAGE_2) pnlPaint.setColor(Color.BLACK);
		  else if(stageNum==STAGE_3) pnlPaint.setColor(Color.rgb(0x50, 0x4D, 0xCB));
	      canvas.drawRect(0, 0,canvasWidth ,canvasHeight , pnlPaint);
	      
	        //playの陣地
		  	if(stageNum==STAGE_1) pnlPaint.setColor(Color.WHITE);
		  	else if(stageNum==STAGE_2) pnlPaint.setColor(Color.BLACK);
		  	else if(stageNum==STAGE_3) pnlPaint.setColor(Color.rgb(0x50, 0x4D, 0xCB));
	        // The verge colour fills between the road edges, then the road surface is drawn 2
	        // units narrower on each side, leaving the curbs, and a one-unit centre line goes on
	        // top.
	        canvas.drawRect(sideLeftXLine , 0, sideRightXLine, canvasHeight, pnlPaint);
	        if(stageNum==STAGE_1) pnlPaint.setColor(Color.GRAY);
		  	else if(stageNum==STAGE_2) pnlPaint.setColor(Color.rgb(0x5B, 0x4F, 0x3D));
		  	else if(stageNum==STAGE_3) pnlPaint.setColor(Color.rgb(0x1C, 0x05, 0xB4));

			canvas.drawRect(sideLeftXLine+(2*canvasPIX_X), 0, sideRightXLine-(2*canvasPIX_X), canvasHeight, pnlPaint);
	        if(stageNum==STAGE_1) pnlPaint.setColor(Color.WHITE);
		  	else if(stageNum==STAGE_2) pnlPaint.setColor(Color.rgb(0x5B, 0x4F, 0x3D));
		  	else if(stageNum==STAGE_3) pnlPaint.setColor(Color.rgb(0x50, 0x4D, 0xCB));
	        canvas.drawRect(canvasCX-(canvasPIX_X/2) , 0, canvasCX+(canvasPIX_X/2), canvasHeight, pnlPaint);
		  
				// Curb blocks are drawn at odd multiples of height/16 from bgY, so blocks and gaps
				// alternate with a period of height/8; because bgY wraps by exactly one height, a
				// multiple of that period, the pattern does not jump at the wrap.
				for(int i=1; i<=14*2; i+=2) {
				if(stageNum==STAGE_1) pnlPaint.setColor(Color.RED);
				else if(stageNum==STAGE_2) pnlPaint.setColor(Color.YELLOW);
				else if(stageNum==STAGE_3) pnlPaint.setColor(Color.rgb(0xFF, 0xB7, 0x4C));

				canvas.drawRect(sideLeftXLine , bgY+(canvasHeight/16)*i, sideLeftXLine+(2*canvasPIX_X), bgY+(canvasHeight/16)*i+(canvasHeight/16), pnlPaint);
				canvas.drawRect(sideRightXLine-(2*canvasPIX_X) , bgY+(canvasHeight/16)*i, sideRightXLine, bgY+(canvasHeight/16)*i+(canvasHeight/16), pnlPaint);
			}
			
			// The start grid stays drawn until it has scrolled off the bottom; the scroll clamps it
			// to canvasHeight so this test then stays false.
			if(lineStartY<canvasHeight) {
				if(stageNum==STAGE_1) pnlPaint.setColor(Color.GRAY);
				else if(stageNum==STAGE_2) pnlPaint.setColor(Color.rgb(0x5B, 0x4F, 0x3D));
				else if(stageNum==STAGE_3) pnlPaint.setColor(Color.rgb(0x1C, 0x05, 0xB4));

				canvas.drawRect(sideLeftXLine+(2*canvasPIX_X) , lineStartY, sideRightXLine-(2*canvasPIX_X) ,lineStartY+canvasHeight , pnlPaint);
				pnlPaint.setColor(Color.WHITE);
				// A white band from 2 units above to 1 unit below lineStartY marks the start line;
				// the goal line below uses the same shape.
				canvas.drawRect(sideLeftXLine+(2*canvasPIX_X) , lineStartY-(2*canvasPIX_Y), sideRightXLine-(2*canvasPIX_X) ,lineStartY+(canvasPIX_Y) , pnlPaint);
			}
			pnlPaint.setColor(Color.WHITE);
	        canvas.drawRect(sideLeftXLine+(2*canvasPIX_X) , lineGoalY-(2*canvasPIX_Y), sideRightXLine-(2*canvasPIX_X) ,lineGoalY+(canvasPIX_Y) , pnlPaint);

	        // Scrolling and speed change only while racing with the car visible, so the road
	        // stands still during the start signal, after a crash and after the goal, when bgVY
	        // has been set to 0.
	        if(playerShow==true && playState==PLAY_NOW) {
	        	if(pauseFlg==false) { 
	        		bgY+=bgVY; lineStartY+=bgVY; if(lineStartY>canvasHeight) lineStartY=canvasHeight;
	        		// The goal line stays 3 units above the screen until the distance marker has
	        		// made all its steps, then scrolls in with the road.
	        		if(dstBarMoveCnt==DST_BAR_MOVE_CNT_MAX) lineGoalY+=bgVY;
	        	}
	        	if(bgY>=0) bgY=-canvasHeight;
	        	// Acceleration adds half a speed unit per frame up to PLAYER_SPEED units, so from
	        	// a standstill it takes 2*PLAYER_SPEED frames, 28 at speed 14; because the test is
	        	// <=, the last step can end half a unit above the cap.
	        	if(playerX> sideLeftXLine && playerX+playerWidth<sideRightXLine)
	        		if(bgVY<=(PLAYER_SPEED*speedPIX_Y) && pauseFlg==false && playerSpeedDown==false) bgVY+=(speedPIX_Y/2);

	        	// Braking removes half a speed unit per frame and stops at 0, so braking from
	        	// speed 14 takes 28 frames to a standstill.
	        	if(pauseFlg==false && playerSpeedDown==true) {
	        		if(bgVY>0) {
	        			bgVY-=(speedPIX_Y/2);
	        			if(bgVY<0) bgVY=0;
	        		}
	        	}
	        	
	        }
	        
	        	//敵AI
	        	if(playState==PLAY_NOW) enemyAI(ENEMY_0_BOARD); //ボードもＡＩ
	        			        	
	    		// Each slot is either wrecked (an explosion drifting with the road) or live (AI,
	    		// movement, range check, then sprite); slots with enemyShow false are skipped,
	    		// which is how a board that passed the bottom disappears.
	    		for(int i=ENEMY_FIRST; i<=ENEMY_LAST; i++) {
	    			if(enemyShow[i]==true) {
	    				if(enemyDel[i]==true)  {
	    					charCreateBomb(canvas,canvasPIX_X,canvasPIX_Y,enemyX[i] ,enemyY[i] ,0);
			        		if(pauseFlg==false) {
			        			enemyY[i]+=bgVY;
			        			// A wreck is held 4 screen heights below the top and brought back
			        			// by enemyReborn only during racing; otherwise it waits there.
			        			if(enemyY[i]>=canvasHeight*4) {
			        				enemyY[i]=canvasHeight*4;
			        				if(playState==PLAY_NOW)
			        					enemyReborn(i);
			        			}
			        		}
	    				} else {
		    				// Live enemies are moved only while racing or after the goal; during
		    				// the start signal they are not moved.
		    				if(playState==PLAY_NOW || playState==PLAY_CLEAR) {
		    					// Index 0 is the board, whose spawning was already handled before
		    					// this loop; calling enemyAI for it again would reposition it.
		    					if(i!=ENEMY_0_BOARD) enemyAI(i);
		    					if(pauseFlg==false) {
		    						enemyX[i]+=enemyVX[i];
		    						// Trace: at bgVY 37.3 pixels and a car with enemyVY of -8
		    						// units of 2.67, about -21.3, the car drifts down 16 pixels
		    						// per frame, so the player overtakes it.
		    						enemyY[i]+=enemyVY[i]+bgVY;
									enemyMTime[i]++; 
		    					}
							}
		    				if(i==ENEMY_8_FROG) enemyFrogRange(i);
		    				else if(i==ENEMY_0_BOARD) enemyBoardRange(i);
		    				else enemyRange(i);
		    				if(i!=ENEMY_8_FROG && enemyVY[i]>=-(speedPIX_Y*2)) enemyMTime[i]=0; //遅い車はアニメーションを止める
							// The creature's sprite and frame cycle depend on the course: 20
							// frames for the frog, 10 for the bat and 16 for the white figure,
							// each sprite switching pose within that range.
							if(i==ENEMY_8_FROG) {
								if(stageNum==STAGE_1) {
									charCreateEnemyFrog(canvas,canvasPIX_X,canvasPIX_Y,enemyX[i] ,enemyY[i] ,enemyMTime[i]);
									if(enemyMTime[i]>=20) enemyMTime[i]=0;
								}
								else if(stageNum==STAGE_2) { 
									charCreateEnemyBat(canvas,canvasPIX_X,canvasPIX_Y,enemyX[i] ,enemyY[i] ,enemyMTime[i]);
									if(enemyMTime[i]>=10) enemyMTime[i]=0;
								}
								else if(stageNum==STAGE_3) {
									charCreateEnemyWhite(canvas,canvasPIX_X,canvasPIX_Y,enemyX[i] ,enemyY[i] ,enemyMTime[i]);
									if(enemyMTime[i]>=16) enemyMTime[i]=0;
								}
							} else if(i==ENEMY_0_BOARD) charCreateEnemyBoard(canvas,canvasPIX_X,canvasPIX_Y,enemyX[i] ,enemyY[i] ,stageNum);
							else {
								// Rival cars wrap their counter at 6, matching the three lamp
								// phases of charCreateEnemy.
								charCreateEnemy(canvas,canvasPIX_X,canvasPIX_Y,enemyX[i] ,enemyY[i] ,enemyMTime[i],i);
								if(enemyMTime[i]>=6) enemyMTime[i]=0;
							}
		    				
					}
					
    			}
    		}
	        	
    		// playerVX comes from the steering buttons and playerVY is non-zero only after the
    		// goal; playerRange then keeps the car on the road surface.
    		if(playerShow==true) {
	        	if(pauseFlg==false) {
	        		playerX+=playerVX;
	    	        playerY+=playerVY;
	    	        playerMTime++;
	        	}
	        	playerRange();
	        	
        		if(bgVY<=(speedPIX_Y*2)) playerMTime=0; //遅いときはアニメーションを止める
        		charCreatePlayer(canvas,canvasPIX_X,canvasPIX_Y,playerX ,playerY ,playerMTime);
        		if(playerMTime>=6) playerMTime=0;
        		
	        } else {
	    		// A crashed car is drawn as an explosion where it stopped; after 120 unpaused
	    		// frames it is shown again at the same place, with the scroll still at 0 so it
	    		// restarts from a standstill.
	    		charCreateBomb(canvas,canvasPIX_X,canvasPIX_Y,playerX ,playerY ,0);
    			if(playerLife>=0) {
    				if(pauseFlg==false) playerMTime++;
    				if(playerMTime>=120) {
    					playerMTime=0;
    					playerShow=true;
    				}
    			}
	        }
    		
    		// Distance counts only while the marker can still climb, so it stops once the marker
    		// has reached the top.
    		if(pauseFlg==false && dstPlayerY>dstY) dstCount+=bgVY;
    		
            // dstCount is reset to 0 rather than reduced, so the overshoot of the step that
            // crossed the limit is dropped; setting enemyPlayNow lets enemyAI place a board for
            // the new step on the next frame.
            if(dstCount>=maxDstCount && dstPlayerY>dstY) {
                dstPlayerY-=canvasPIX_Y;
                dstCount=0;
                dstBarMoveCnt++;
				enemyPlayNow=true;
            }
     
            // Distance bar: a white bar with purple 2-unit caps at each end and the red marker
            // inside.
            pnlPaint.setColor(Color.WHITE);
	        canvas.drawRect(dstX, dstY, dstX+dstWidth ,dstY+dstHeight , pnlPaint);
			pnlPaint.setColor(Color.rgb(0x49, 0x00, 0x7F));
	        canvas.drawRect(dstX, dstY, dstX+dstWidth ,dstY+(2*canvasPIX_Y) , pnlPaint);
	        canvas.drawRect(dstX, dstY+dstHeight-(2*canvasPIX_Y), dstX+dstWidth ,dstY+dstHeight , pnlPaint);
			pnlPaint.setColor(Color.RED);
	        canvas.drawRect(dstPlayerX, dstPlayerY, dstPlayerX+dstPlayerWidth ,dstPlayerY+dstPlayerHeight , pnlPaint);
    		
	        // Collisions run after this frame's movement and drawing, so their pushes and wrecks
	        // show on the next frame; they are skipped while paused.
	        if(pauseFlg==false) hitChecker();
    		
			pnlPaint.setColor(Color.DKGRAY);
	        canvas.drawRect(0, 0,canvasWidth ,canvasTop , pnlPaint); //上の背景面
	        canvas.drawRect(0, canvasGround,canvasWidth ,canvasHeight , pnlPaint); //下端の背景面
	        
    		msgPaint.setTextAlign(Paint.Align.LEFT);
            msgPaint.setTextSize(canvasPIX_Y*4);
            msgPaint.setColor(Color.WHITE);
            // The score is zero-padded to seven digits and the clock shows whole game seconds
            // left.
            canvas.drawText("SCORE: "+scoreZeroSeven(playerPlayScore), (canvasPIX_X*3) , canvasTop-(canvasPIX_Y*2), msgPaint);
    		msgPaint.setTextAlign(Paint.Align.LEFT);
            msgPaint.setColor(Color.YELLOW);
            canvas.drawText("TIME : "+(playSecTime) , canvasCX+(canvasPIX_X*2) , canvasTop-(canvasPIX_Y*2), msgPaint);

    		pnlPaint.setColor(Color.GRAY);
	        // The pause button is drawn one unit inset from its touch rectangle; its label turns
	        // red while paused.
	        canvas.drawRect(btnPauseX+canvasPIX_X, btnPauseY+canvasPIX_Y, btnPauseX+btnPauseWidth-canvasPIX_X ,btnPauseY+btnPauseHeight-canvasPIX_Y , pnlPaint);
            msgPaint.setTextAlign(Paint.Align.CENTER);
            msgPaint.setTextSize(canvasPIX_Y*4);
            if(pauseFlg==true) msgPaint.setColor(Color.RED); else msgPaint.setColor(Color.BLACK);
            canvas.drawText("PAUSE", btnPauseX+(btnPauseWidth/2), btnPauseY+btnPauseHeight-(canvasPIX_Y*2), msgPaint);

            
	        // The return button is drawn only while paused, and onTouchEvent also checks pauseFlg
	        // before acting on it.
	        if(pauseFlg==true) {
	    		pnlPaint.setColor(Color.LTGRAY);
		        canvas.drawRect(btnReturnX, btnReturnY, btnReturnRight ,btnReturnBottom , pnlPaint);
				pnlPaint.setColor(Color.DKGRAY);
		        canvas.drawRect(btnReturnX+canvasPIX_X, btnReturnY+canvasPIX_Y, btnReturnRight-canvasPIX_X ,btnReturnBottom-canvasPIX_Y , pnlPaint);
	            msgPaint.setTextAlign(Paint.Align.CENTER);
	            msgPaint.setColor(Color.WHITE);
	            msgPaint.setTextSize(canvasPIX_Y*4);
	            canvas.drawText("RETURN  TITLE", canvasCX , btnReturnBottom-(canvasPIX_Y*3), msgPaint);
	        }
	    	
	        // The sound state is shown only while paused, matching onTouchEvent, which toggles
	        // sound during play only while paused.
	        if(pauseFlg==true) {
	            msgPaint.setTextSize(canvasPIX_Y*4);
	            msgPaint.setColor(Color.WHITE);
	            msgPaint.setTextAlign(Paint.Align.LEFT);
		        if(soundOnFlg==true)
		        	canvas.drawText("SOUND : ON", soundOnX+(canvasPIX_X*2), soundOnY+soundOnHeight-(canvasPIX_Y*3), msgPaint);
		        else 
		        	canvas.drawText("SOUND : OFF", soundOnX+(canvasPIX_X*2), soundOnY+soundOnHeight-(canvasPIX_Y*3), msgPaint);
	        }
	    	
	        
			pnlPaint.setColor(Color.BLACK);
	        // A black band behind the control buttons fills the one-unit gaps between them; it
	        // uses the brake button's row, which all three share.
	        canvas.drawRect(canvasMaxLeft, btnCtrY[BTN_CTR_EX], canvasMaxRight ,btnCtrY[BTN_CTR_EX]+btnCtrHeight[BTN_CTR_EX] , pnlPaint); //下の背景面

	        for(int i=BTN_CTR_FIRST; i<=BTN_CTR_LAST; i++) {
	        	pnlPaint.setColor(Color.LTGRAY);
	        	canvas.drawRect(btnCtrX[i], btnCtrY[i], btnCtrX[i]+btnCtrWidth[i] ,btnCtrY[i]+btnCtrHeight[i] , pnlPaint);
	        	pnlPaint.setColor(Color.DKGRAY);
	        	canvas.drawRect(btnCtrX[i]+canvasPIX_X, btnCtrY[i]+canvasPIX_Y, btnCtrX[i]+btnCtrWidth[i]-canvasPIX_X ,btnCtrY[i]+btnCtrHeight[i]-canvasPIX_Y , pnlPaint);
	            msgPaint.setTextAlign(Paint.Align.CENTER);
	            msgPaint.setColor(Color.YELLOW);
	            msgPaint.setTextSize(canvasPIX_Y*7);
	            // Only the steering buttons get arrow labels; the brake has an empty label and
	            // gets its icon from charCreateBrake.
	            canvas.drawText((i==BTN_CTR_LEFT ? "←" : (i==BTN_CTR_EX ? "" : (i==BTN_CTR_RIGHT ? "→" : ""))), btnCtrX[i]+(btnCtrWidth[i]/2), btnCtrY[i]+btnCtrHeight[i]-(canvasPIX_Y*4), msgPaint);
	        }
	        
	        // The 10 by 7 unit brake icon is placed by shifting 5 units left and 4 units up from
	        // the middle of the brake button; it turns red while the brake is held.
	        charCreateBrake(canvas,canvasPIX_X,canvasPIX_Y,btnCtrX[BTN_CTR_EX]+(btnCtrWidth[BTN_CTR_EX]/2)-(canvasPIX_X*5),btnCtrY[BTN_CTR_EX]+(btnCtrHeight[BTN_CTR_EX]/2)-(canvasPIX_Y*4),playerSpeedDown);
	        
	    		//タイマーセット
	    		if(playState==PLAY_START_MAE || (playState==PLAY_NOW && startSecTime>0)) {
	    				// FRAME_TIME_MAX frames make one game second; at about 30 frames per
	    				// second 33 frames is just over one real second.
	    				if(frameTime>=FRAME_TIME_MAX) {
	    					frameTime=0;
	    		            startSecTime--;
	    		            if(startSecTime>=2 && startSecTime<=4) { //3秒間の赤
	    		            	if(soundOnFlg==true) Sounds.redSignalSE();
	    		            }
	    		            else if(startSecTime==1) { //青
	    		            	if(soundOnFlg==true) Sounds.blueSignalSE();
		    		            playState=PLAY_NOW;
	    		            } else if(startSecTime==0) { //プレイＢＧＭ
	    		            	bgmSet();
	    		            }
	    		        } else if(pauseFlg==false) frameTime++;
	    		            // The signal panel and its three lamps are drawn every frame of this
	    		            // phase, black by default and then lit below according to
	    		            // startSecTime.
	    		            pnlPaint.setColor(Color.LTGRAY);
			    	        canvas.drawRect(canvasCX-(17*canvasPIX_X), canvasRangeCY-(19*canvasPIX_Y), canvasCX+(17*canvasPIX_X), canvasRangeCY-(7*canvasPIX_Y) , pnlPaint);
		    	        	pnlPaint.setColor(Color.DKGRAY);
			    	        canvas.drawRect(canvasCX-(16*canvasPIX_X), canvasRangeCY-(18*canvasPIX_Y),canvasCX+(16*canvasPIX_X), canvasRangeCY-(8*canvasPIX_Y) , pnlPaint);

			    	        pnlPaint.setColor(Color.BLACK);
					        canvas.drawCircle(canvasCX-(10*canvasPIX_X),canvasRangeCY-(13*canvasPIX_Y), 4*canvasPIX_Y , pnlPaint);
					        canvas.drawCircle(canvasCX, canvasRangeCY-(13*canvasPIX_Y), 4*canvasPIX_Y , pnlPaint);
					        canvas.drawCircle(canvasCX+(10*canvasPIX_X),canvasRangeCY-(13*canvasPIX_Y), 4*canvasPIX_Y , pnlPaint);
					        
		    		        if(startSecTime>=2 && startSecTime<=4) {  //3秒間の赤
		    	    	        pnlPaint.setColor(Color.RED);
		    	    	        if(startSecTime<=4) canvas.drawCircle(canvasCX-(10*canvasPIX_X),canvasRangeCY-(13*canvasPIX_Y), 4*canvasPIX_Y , pnlPaint); 
		    		            if(startSecTime<=3) canvas.drawCircle(canvasCX,canvasRangeCY-(13*canvasPIX_Y), 4*canvasPIX_Y , pnlPaint);
		    		            if(startSecTime<=2) canvas.drawCircle(canvasCX+(10*canvasPIX_X),canvasRangeCY-(13*canvasPIX_Y), 4*canvasPIX_Y , pnlPaint);
		    		        } else if(startSecTime==1) { //青
		    	    	        pnlPaint.setColor(Color.GREEN);
		    	    	        canvas.drawCircle(canvasCX-(10*canvasPIX_X),canvasRangeCY-(13*canvasPIX_Y), 4*canvasPIX_Y , pnlPaint); 
		    	    	        canvas.drawCircle(canvasCX,canvasRangeCY-(13*canvasPIX_Y), 4*canvasPIX_Y , pnlPaint);
		    	    	        canvas.drawCircle(canvasCX+(10*canvasPIX_X),canvasRangeCY-(13*canvasPIX_Y), 4*canvasPIX_Y , pnlPaint);	    		        	
		    		        }
	        } else {

	        	// Racing: the clock loses one second every FRAME_TIME_MAX unpaused frames, and
	        	// reaching 0 flags a game over that is acted on in this same frame unless the car
	        	// also reached the goal.
	        	if(playState==PLAY_NOW) {
	        		if(frameTime>=FRAME_TIME_MAX) {
	        			frameTime=0;
	        			playSecTime--;
	    	        	if(playSecTime<=0) {
	    					gameOverFlg=true;
	    	        	}

		            } else if(pauseFlg==false) frameTime++;

	        		// The goal is reached when the goal line passes above the car's top edge, and
	        		// only while the car is shown, so a wrecked car cannot finish. The car keeps
	        		// moving up at its last speed while the road stops. In basic mode the bonus is
	        		// (seconds left + 20 per course number) times 1000: course B with 37 seconds
	        		// left adds (37+40)*1000 = 77000.
	        		if(lineGoalY>playerY && playerShow==true) { //ステージクリア
	    	        	playerVY=-bgVY;
	        			bgVY=0;
	        			//ステージクリア算出
	        			if(stageMode==STAGE_BASIC) playerPlayScore+=((playSecTime+(stageNum*20)))*1000;
	        			else playerPlayScore+=5000;
	    				clearFlg=true;
	    	    	}
	        		// If the clock runs out on the same frame as the goal, clearFlg wins and the
	        		// stage counts as cleared. Either ending records score, stage count and sound
	        		// flag through PlayLog, compares against the high score read at title setup,
	        		// and stops the music.
	        		if(clearFlg==false && gameOverFlg==true) { //ゲームオーバ
	        			stageClearFlg=false;
	    				pauseFlg=false;
	    				playState=PLAY_GAME_OVER;
	    				PlayLog.logScore(SCORE_IDX_SCORE,playerPlayScore,true); //プレイスコアログ
	    				// On game over the stage count logged is the number of stages started; on
	    				// a clear one more is logged.
	    				PlayLog.logScore(SCORE_IDX_STAGE,extStageCnt,true); //プレイスコアログ
	    				PlayLog.logScore(SCORE_IDX_SOUND_F,playSaveSoundFlg,false);
		    	        if(playerPlayScore>playHighScore) highScoreFlg=true;
	    				Sounds.endBGM();
	        		} else if(clearFlg==true) { //ステージクリア
	        			// Read by the next stage setup to advance the course and keep the run's
	        			// stage count.
	        			stageClearFlg=true;

	    				pauseFlg=false;
	    				playState=PLAY_CLEAR;
	    				PlayLog.logScore(SCORE_IDX_SCORE,playerPlayScore,true); //プレイスコアログ
	    				PlayLog.logScore(SCORE_IDX_STAGE,extStageCnt+1,true); //プレイスコアログ
	    				PlayLog.logScore(SCORE_IDX_SOUND_F,playSaveSoundFlg,false);
		    	        if(playerPlayScore>playHighScore) highScoreFlg=true;
	    				Sounds.endBGM();
	    				if(soundOnFlg==true) Sounds.goalSE(); //ファンファーレ
	        		}

	        	} else if(playState==PLAY_GAME_OVER) {
	    	        // The banner stays for OVER_TIME_MAX game seconds; then gameState moves to the
	    	        // result screen, with overSecTime refilled and frameTime at 0 for its own
	    	        // wait.
	    	        pnlPaint.setColor(Color.LTGRAY);
			        canvas.drawRect(canvasCX-(19*canvasPIX_X), canvasRangeCY-(17*canvasPIX_Y), canvasCX+(19*canvasPIX_X), canvasRangeCY-(8*canvasPIX_Y) , pnlPaint);

		        	pnlPaint.setColor(Color.RED);
			        canvas.drawRect(canvasCX-(18*canvasPIX_X), canvasRangeCY-(16*canvasPIX_Y),canvasCX+(18*canvasPIX_X), canvasRangeCY-(9*canvasPIX_Y) , pnlPaint);
		            	msgPaint.setTextAlign(Paint.Align.CENTER);
		                msgPaint.setTextSize(canvasPIX_Y*5);
		                msgPaint.setColor(Color.WHITE);
					    canvas.drawText("GAME  OVER" , canvasCX , canvasRangeCY-(canvasPIX_Y*11), msgPaint);
	    	        if(frameTime>=FRAME_TIME_MAX) {
		    	        frameTime=0;
		            	overSecTime--;
		            	if(overSecTime<=0) {
		            		gameState=GAME_OVER;
							overSecTime=OVER_TIME_MAX;
		            	}

				    } else frameTime++;
			        
	        	} else if(playState==PLAY_CLEAR) {
	    	        // Same timing as the game over banner, leading to GAME_CLEAR.
	    	        pnlPaint.setColor(Color.LTGRAY);
			        canvas.drawRect(canvasCX-(19*canvasPIX_X), canvasRangeCY-(17*canvasPIX_Y), canvasCX+(19*canvasPIX_X), canvasRangeCY-(8*canvasPIX_Y) , pnlPaint);

		        	pnlPaint.setColor(Color.BLUE);
			        canvas.drawRect(canvasCX-(18*canvasPIX_X), canvasRangeCY-(16*canvasPIX_Y),canvasCX+(18*canvasPIX_X), canvasRangeCY-(9*canvasPIX_Y) , pnlPaint);
		            	msgPaint.setTextAlign(Paint.Align.CENTER);
		                msgPaint.setTextSize(canvasPIX_Y*5);
		                msgPaint.setColor(Color.YELLOW);
					    canvas.drawText("GOAL  !" , canvasCX , canvasRangeCY-(canvasPIX_Y*11), msgPaint);
	    	        if(frameTime>=FRAME_TIME_MAX) {
	    				frameTime=0;
	    				overSecTime--;
	            		if(overSecTime<=0) {
	            			gameState=GAME_CLEAR;
	    					overSecTime=OVER_TIME_MAX;
	            		}

				    } else frameTime++;
			        
	        	}
	    		
	        }
	             
	  }
    
	  /**
	   * Result screen: heading, driver sprite, score and high-score note, then after OVER_TIME_MAX
	   * game seconds a prompt, at which point onTouchEvent starts accepting a touch. On the last
	   * stage of a run the heading and the driver animate through flashTime.
	   */
	  private void overScene(Canvas canvas) {

			pnlPaint.setColor(Color.rgb(0x74, 0xA9, 0xD6)); 
	        canvas.drawRect(0, 0,canvasWidth ,canvasHeight , pnlPaint);
	        msgPaint.setTextAlign(Paint.Align.CENTER);

	        if(stageClearFlg==true) {
	             if(extStageCnt==EXT_STAGE_LAST) {
				        // ++flashTime is the first operand, so it runs on every frame; the heading
				        // is magenta on frames 15 to 30, 45 to 60 and 75 to 90 and yellow
				        // otherwise, and the counter returns to 0 at 90.
				        if((++flashTime<=30 && flashTime>=15) || (flashTime<=60 && flashTime>=45) || (flashTime<=90 && flashTime>=75)) msgPaint.setColor(Color.rgb(0xFF, 0x00, 0xFF));
				        else msgPaint.setColor(Color.YELLOW);
			             msgPaint.setTextSize(canvasPIX_Y*7);
					        canvas.drawText("VICTORY !" , canvasCX , titleY+titleHeight-(canvasPIX_Y*5), msgPaint);
					        // The standing driver is 7 units wide, so the x shift of 3.5 units
					        // centres it; passing flashTime makes it switch to its second pose
					        // after frame 15 of each 90-frame cycle.
					        charCreatePlayerDriver(canvas,canvasPIX_X,canvasPIX_Y,canvasCX-(3*canvasPIX_X)-(canvasPIX_X/2) ,canvasCY+(3*canvasPIX_Y) , flashTime);
			    				if(flashTime>=90) flashTime=0;
			        } else {
			             msgPaint.setTextSize(canvasPIX_Y*7);
			             msgPaint.setColor(Color.WHITE);
					        canvas.drawText("CLEAR" , canvasCX , titleY+titleHeight-(canvasPIX_Y*5), msgPaint);
					        charCreatePlayerDriver(canvas,canvasPIX_X,canvasPIX_Y,canvasCX-(3*canvasPIX_X)-(canvasPIX_X/2) ,canvasCY+(3*canvasPIX_Y) , 0);
			        }
	        }
	        else {
		             msgPaint.setTextSize(canvasPIX_Y*7);
		             msgPaint.setColor(Color.WHITE);
				        canvas.drawText("GAME  OVER" , canvasCX , titleY+titleHeight-(canvasPIX_Y*5), msgPaint);
				        charCreatePlayerDriver(canvas,canvasPIX_X,canvasPIX_Y,canvasCX-(3*canvasPIX_X)-(canvasPIX_X/2) ,canvasCY+(3*canvasPIX_Y) , 0);

	        }
	        msgPaint.setTextAlign(Paint.Align.CENTER);
            msgPaint.setTextSize(canvasPIX_Y*5);
            msgPaint.setColor(Color.WHITE);
	        canvas.drawText("SCORE:  "+playerPlayScore, canvasCX, canvasCY-(canvasPIX_Y*8), msgPaint);
	        
	        if(highScoreFlg==true) {
	            msgPaint.setTextSize(canvasPIX_Y*5);
	            msgPaint.setColor(Color.rgb(0xFF, 0x00, 0xFF));
	            canvas.drawText("HIGH SCORE !", canvasCX , canvasCY-(canvasPIX_Y*1), msgPaint);
	        }
	        
	        if(msgShow==true) {
	        	pnlPaint.setColor(Color.GRAY);
		        canvas.drawRect(canvasCX-(29*canvasPIX_X), canvasGround-(12*canvasPIX_Y),canvasCX+(29*canvasPIX_X), canvasGround-(3*canvasPIX_Y) , pnlPaint);
	        	pnlPaint.setColor(Color.DKGRAY);
		        canvas.drawRect(canvasCX-(28*canvasPIX_X), canvasGround-(11*canvasPIX_Y), canvasCX+(28*canvasPIX_X) ,canvasGround-(4*canvasPIX_Y) , pnlPaint);
	            msgPaint.setTextAlign(Paint.Align.CENTER);
		        msgPaint.setColor(Color.WHITE);
		        msgPaint.setTextSize(canvasPIX_Y*4);
		        // The prompt matches what onTouchEvent will do: THE END goes back to the boot
		        // screen, NEXT to the next stage and RETURN to the title.
		        if(stageClearFlg==true) {
		             if(extStageCnt==EXT_STAGE_LAST) {
		            	 canvas.drawText("THE  END", canvasCX , canvasGround-(canvasPIX_Y*6), msgPaint);
				        } else {
				        	canvas.drawText("TOUCH  TO  NEXT", canvasCX , canvasGround-(canvasPIX_Y*6), msgPaint);
				        }
		        } else {
		        	canvas.drawText("TOUCH  TO  RETURN", canvasCX , canvasGround-(canvasPIX_Y*6), msgPaint);
		        }
	        }

            // frameTime is still 0 from the banner's last tick, so the prompt appears a full
            // OVER_TIME_MAX game seconds after the screen opens.
            if(frameTime>=FRAME_TIME_MAX) {
	            frameTime=0;
            	overSecTime--;
            	if(overSecTime<=0) {
	        		msgShow=true;
            	}

		    } else frameTime++;

	  }    
    
  	/**
  	 * Keeps the car between the curbs and stops it one screen height above the top, which is where
  	 * it ends after driving off at the goal. There is no bottom limit because playerVY is only 0
  	 * or minus the scroll speed.
  	 */
  	private void playerRange() {

		if(playerY< -canvasHeight) {
			playerY=-canvasHeight;
		}

		if(playerX< sideLeftXLine+(2*canvasPIX_X)) {
			playerX=sideLeftXLine+(2*canvasPIX_X);
		}
		if(playerX+playerWidth> sideRightXLine-(2*canvasPIX_X)) {
			playerX=sideRightXLine-(2*canvasPIX_X)-playerWidth;
		}
		
	}
	
  	/**
  	 * Range rules for rival cars 1 to 7, applied after each move.
  	 */
  	private void enemyRange(int i) {

		// A car that gets a screen height ahead of the top is held there and set back to its own
		// cruising speed, so it waits just out of view until the player catches up.
		if(enemyY[i]<-enemyHeight[i]-(canvasHeight*1)) {
			enemyY[i]=-enemyHeight[i]-(canvasHeight*1);
	    	enemyVY[i]=(-speedPIX_Y*enemyYSpeed[i]);
		}

		// The returning car's speed is PLAYER_SPEED plus half its own: at PLAYER_SPEED 14 a car
		// cruising at 8 comes back at 18 units, 3.5 units above the most the player reaches.
		if(enemyY[i]>canvasHeight*2) {
			if((int) Math.floor(Math.random()*100)<40 && enemyShow[i]==true) { //40%の確率で後ろから追い上げる
		    	enemyVY[i]=(-speedPIX_Y*(PLAYER_SPEED+enemyYSpeed[i]/2)); //車の上げスピード
				enemyVX[i]=0;
				// Starting the climb from the two-screen line keeps the roll to this one frame.
				enemyY[i]=canvasHeight*2;
			} else {
				enemyY[i]=-enemyHeight[i]; 
		    	// randomPosX gives a point across the road and the width is taken off; a result
		    	// left of the curb is pulled back by the wall check below in this same call.
		    	enemyX[i]=randomPosX(sideLeftXLine+(2*canvasPIX_X),sideRightXLine-(2*canvasPIX_X))-enemyWidth[i];
		    	enemyVY[i]=(-speedPIX_Y*enemyYSpeed[i]);
				enemyVX[i]=0;
			}
		}

		// Touching a curb clamps the car and turns its sideways speed away from that curb; the
		// tests use <= and >=, so a car placed exactly at the edge bounces too.
		if(enemyX[i]<=sideLeftXLine+(2*canvasPIX_X)) {
			enemyX[i]=sideLeftXLine+(2*canvasPIX_X);
	    	enemyVX[i]=(speedPIX_X*(addSpeed+2));
		}
		if(enemyX[i]+enemyWidth[i]>=sideRightXLine-(2*canvasPIX_X)) {
			enemyX[i]=sideRightXLine-(2*canvasPIX_X)-enemyWidth[i];
	    	enemyVX[i]=(-speedPIX_X*(addSpeed+2));
		}
		
		
	}
  	/**
  	 * Range rules for the creature: it crosses from right to left and, once its right edge is half
  	 * a screen past the left side, restarts 20 units beyond the right edge at the same height.
  	 * Vertically it wraps from the bottom of the screen to just above the top, and is held no more
  	 * than one screen above.
  	 */
  	private void enemyFrogRange(int i) {

		if(enemyY[i]<-enemyHeight[i]-canvasHeight) {
			enemyY[i]=-enemyHeight[i]-canvasHeight;

		}
		
  		if(enemyY[i]>canvasHeight-enemyHeight[i]) enemyY[i]=-enemyHeight[i];
  		if(enemyX[i]+enemyWidth[i]<-(canvasWidth/2)) enemyX[i]=(canvasWidth+(20*canvasPIX_X));
  		
	}

  	/**
  	 * A board is retired once it is 4 screen heights below the top; enemyReborn skips slot 0, so
  	 * only enemyAI can bring it back.
  	 */
  	private void enemyBoardRange(int i) {
  		if(enemyY[i]>canvasHeight*4) {
  			enemyShow[i]=false; enemyDel[i]=true;
  		}
  	}
  	
  	/**
  	 * Board slot: on a marker step, the step count picks the board's x from three places (centred,
  	 * left of centre, or 3 units right of centre), with some steps used only on course B or C;
  	 * course A gets 7 placements, course B 12 and course C 16. Car slots: a car behind a visible,
  	 * on-screen board or creature that overlaps it sideways swerves away at twice its swerve
  	 * speed.
  	 */
  	private void enemyAI(int i) {
		boolean moveFlg=false;
  		
		if(i==ENEMY_0_BOARD && enemyPlayNow==true) { //距離バーの位置でボード出現
			switch(dstBarMoveCnt) {
			case 17:
				enemyX[i]=canvasCX-(enemyWidth[i]/2);
				moveFlg=true;
				break;
			case 16:
				if(stageNum>=STAGE_2) {
					enemyX[i]=canvasCX-enemyWidth[i]-(6*canvasPIX_X);
					moveFlg=true;
				} 
				break;
			case 15:
				enemyX[i]=canvasCX+(3*canvasPIX_X);
				moveFlg=true;
				break;
			case 14:
				if(stageNum>=STAGE_2) { enemyX[i]=canvasCX+(3*canvasPIX_X);
				moveFlg=true; }
				break;
			case 13:
				enemyX[i]=canvasCX-(enemyWidth[i]/2);
				moveFlg=true;
				break;
			case 12:
				if(stageNum>=STAGE_2) {
					enemyX[i]=canvasCX-(enemyWidth[i]/2);
					moveFlg=true;
				}
				break;
			case 11:
				enemyX[i]=canvasCX-enemyWidth[i]-(6*canvasPIX_X);
				moveFlg=true;
				break;
			case 10:
				if(stageNum>=STAGE_2) {
					enemyX[i]=canvasCX+(3*canvasPIX_X);
					moveFlg=true;
				}
				break;
			case 9:
				if(stageNum>=STAGE_2) {
					enemyX[i]=canvasCX-(enemyWidth[i]/2);
					moveFlg=true;
				}
				break;
			case 8:
				enemyX[i]=canvasCX-enemyWidth[i]-(6*canvasPIX_X);
				moveFlg=true;
				break;
			case 7:
				if(stageNum>=STAGE_3) {
					enemyX[i]=canvasCX-(enemyWidth[i]/2);
					moveFlg=true;
				}
				break;
			case 6:
				if(stageNum>=STAGE_3) {
					enemyX[i]=canvasCX-(enemyWidth[i]/2);
					moveFlg=true;
				}
				break;
			case 5:
				enemyX[i]=canvasCX-(enemyWidth[i]/2);
				moveFlg=true;
				break;
			case 4:
				if(stageNum>=STAGE_3) {
					enemyX[i]=canvasCX-(enemyWidth[i]/2);
					moveFlg=true;
				}
				break;
			case 3:
				enemyX[i]=canvasCX+(3*canvasPIX_X);
				break;
			case 2:
				if(stageNum>=STAGE_3) {
					enemyX[i]=canvasCX-(enemyWidth[i]/2);
					moveFlg=true;
				}
				break;
			case 1:
				enemyX[i]=canvasCX+(3*canvasPIX_X);
				moveFlg=true;
				break;
			case 0:
				
				break;
			default:
			}
			
			if(moveFlg==true) {
				// A placed board starts with its bottom edge 5 units above the top band's lower
				// edge, hidden behind the band, and scrolls into view with the road; it has no
				// speed of its own.
				enemyY[i]=canvasTop-enemyHeight[i]-(5*canvasPIX_Y);
				enemyShow[i]=true;
				enemyDel[i]=false;
			}
			// Cleared even when the step places no board, so each step is looked at once.
			enemyPlayNow=false;
		} else if(i!=ENEMY_0_BOARD && i!=ENEMY_8_FROG) {
			// Only cars behind the board react, and the overlap test asks whether the car's right
			// or left edge lies within the board's width.
			if(enemyShow[ENEMY_0_BOARD]==true && enemyY[ENEMY_0_BOARD]>=0 && enemyY[i]>enemyY[ENEMY_0_BOARD]) {
				if(enemyX[i]+enemyWidth[i]>=enemyX[ENEMY_0_BOARD] && enemyX[i]+enemyWidth[i]<=enemyX[ENEMY_0_BOARD]+enemyWidth[ENEMY_0_BOARD] || enemyX[i]>=enemyX[ENEMY_0_BOARD] && enemyX[i]<=enemyX[ENEMY_0_BOARD]+enemyWidth[ENEMY_0_BOARD]) {
					if(enemyX[ENEMY_0_BOARD]+(enemyWidth[ENEMY_0_BOARD]/2)<canvasCX) //ボードがセンターより左なら右へ避ける
						enemyVX[i]=(speedPIX_X*enemyXSpeed[i]*2);
					else 
						enemyVX[i]=(-speedPIX_X*enemyXSpeed[i]*2);
				}
			}
			
			// Same test against the creature, but the direction depends on which side of the
			// creature's centre the car's own centre lies.
			if(enemyShow[ENEMY_8_FROG]==true && enemyY[ENEMY_8_FROG]>=0 && enemyY[i]>enemyY[ENEMY_8_FROG] ) {
				if(enemyX[i]+enemyWidth[i]>=enemyX[ENEMY_8_FROG] && enemyX[i]+enemyWidth[i]<=enemyX[ENEMY_8_FROG]+enemyWidth[ENEMY_8_FROG] || enemyX[i]>=enemyX[ENEMY_8_FROG] && enemyX[i]<=enemyX[ENEMY_8_FROG]+enemyWidth[ENEMY_8_FROG]) {
					if(enemyX[i]+(enemyWidth[i]/2)>=enemyX[ENEMY_8_FROG]+(enemyWidth[ENEMY_8_FROG]/2)) //FROGより右なら右へ避ける
						enemyVX[i]=(speedPIX_X*enemyXSpeed[i]*2);
					else 
						enemyVX[i]=(-speedPIX_X*enemyXSpeed[i]*2);
				}
			}
			
		}
		
	}
  	/**
  	 * Weighted pick: 3 with 30%, 4 with 20%, 5 with 30% and 6 with 20% chance. Used as is for
  	 * swerve speeds and, plus 2, for cruising speeds of 5 to 8 units.
  	 */
  	private int randomValue() {
  		int rndNum=(int) Math.floor(Math.random()*100);
		if(rndNum<30) return 3;
		else if(rndNum<50) return 4;
		else if(rndNum<80) return 5;
		else return 6;
		
	}
  	
  	/**
  	 * Adds a whole number of pixels from 0 up to but not including the span, so a 500-pixel span
  	 * gives an offset of 0 to 499.
  	 */
  	private float randomPosX(float xLPos, float xRPos) {
		return xLPos+(int) Math.floor(Math.random()*(xRPos-xLPos));
	}  

  	/**
  	 * Sets up all nine slots for a stage. Cars 1 to 4 take the grid places 4 units below the start
  	 * line with fixed cruising speeds of 8 or 7, cars 5 to 7 start level with the player with
  	 * random speeds, the board starts hidden with a course-specific size, and the creature starts
  	 * beyond the right edge half a screen above the top.
  	 */
  	private void initEnemy() {
  		ENEMY_SPEED=3;
  		for(int i=ENEMY_FIRST; i<=ENEMY_LAST; i++) {
  			if(i!=ENEMY_0_BOARD && i!=ENEMY_8_FROG) {
  				enemyShow[i]=true; enemyDel[i]=false;
  				enemyWidth[i]=8*canvasPIX_X;
  				enemyHeight[i]=9*canvasPIX_Y;
  				if(i==ENEMY_1) {
  					enemyX[i]=sideLeftXLine+(4*canvasPIX_X);
  					enemyY[i]=lineStartY+(4*canvasPIX_Y);
  					enemyXSpeed[i]=3;
  					enemyYSpeed[i]=8;
  				} else if(i==ENEMY_2) {
  					enemyX[i]=canvasCX-enemyWidth[i]-(3*canvasPIX_X);
  					enemyY[i]=lineStartY+(4*canvasPIX_Y);
  					enemyXSpeed[i]=3;
  					enemyYSpeed[i]=7;
  				} else if(i==ENEMY_3) {
  					enemyX[i]=canvasCX+(3*canvasPIX_X);
  					enemyY[i]=lineStartY+(4*canvasPIX_Y);
  					enemyXSpeed[i]=3;
  					enemyYSpeed[i]=8;
  				} else if(i==ENEMY_4) {
  					enemyX[i]=sideRightXLine-enemyWidth[i]-(4*canvasPIX_X);
  					enemyY[i]=lineStartY+(4*canvasPIX_Y);
  					enemyXSpeed[i]=3;
  					enemyYSpeed[i]=7;
  				} else if(i==ENEMY_5) {
  					enemyX[i]=canvasCX-enemyWidth[i]-(3*canvasPIX_X);
  					enemyY[i]=playerY;
  					enemyXSpeed[i]=randomValue();
  					enemyYSpeed[i]=randomValue()+2;
  				} else if(i==ENEMY_6) {
  					enemyX[i]=canvasCX+(3*canvasPIX_X);
  					enemyY[i]=playerY;
  					enemyXSpeed[i]=randomValue();
  					enemyYSpeed[i]=randomValue()+2;
  				} else if(i==ENEMY_7) {
  					enemyX[i]=sideRightXLine-enemyWidth[i]-(4*canvasPIX_X);
  					enemyY[i]=playerY;
  					enemyXSpeed[i]=randomValue();
  					enemyYSpeed[i]=randomValue()+2;
  				} else {
  					// Indexes 1 to 7 each match a branch above, so this one is never reached.
  					enemyX[i]=randomPosX(sideLeftXLine+(2*canvasPIX_X),sideRightXLine-(2*canvasPIX_X))-enemyWidth[i];
  					enemyY[i]=-(5*canvasPIX_Y);
  					enemyXSpeed[i]=randomValue();
  					enemyYSpeed[i]=randomValue()+2;
  				}
  				// Every car launches at 18 units, matching or beating the basic-mode top speeds of
  				// 14, 16 and 18; this lasts until a range rule or rebirth sets enemyVY again.
  				enemyVY[i]=(-speedPIX_Y*18); //車の上げスピード
  				enemyVX[i]=0;

  			} else if(i==ENEMY_0_BOARD) { //ボード
  				enemyShow[i]=false; enemyDel[i]=true;
  				enemyXSpeed[i]=0; enemyYSpeed[i]=0; enemyVY[i]=0; enemyVX[i]=0;
  				enemyX[i]=0; enemyY[i]=0;
				// The board's size is also its collision box and matches the sprite drawn by
				// charCreateEnemyBoard: 11 by 7, 10 by 9 and 7 by 3 units.
				if(stageNum==STAGE_1) {
					enemyWidth[i]=11*canvasPIX_X; enemyHeight[i]=7*canvasPIX_Y;
				} else if(stageNum==STAGE_2) {
					enemyWidth[i]=10*canvasPIX_X; enemyHeight[i]=9*canvasPIX_Y;
				} else if(stageNum==STAGE_3) {
					enemyWidth[i]=7*canvasPIX_X; enemyHeight[i]=3*canvasPIX_Y;
				}
  			} else if(i==ENEMY_8_FROG) { //FROG
  				enemyShow[i]=true; enemyDel[i]=false;
  				enemyWidth[i]=10*canvasPIX_X;
  				enemyHeight[i]=7*canvasPIX_Y;
  				// Creature motion per course: the frog moves only sideways, the bat drifts forward
  				// at 1 unit and the white figure drifts back at 1 unit, while crossing at 2, 1 and
  				// 3 units; its vertical speed uses speedPIX_X, the horizontal unit.
  				if(stageNum==STAGE_1) {
  					enemyXSpeed[i]=2; enemyYSpeed[i]=0;
  					enemyVY[i]=0;
  				} else if(stageNum==STAGE_2) {
  					enemyXSpeed[i]=1; enemyYSpeed[i]=1;
  					enemyVY[i]=(-speedPIX_X*enemyYSpeed[i]);
  				} else if(stageNum==STAGE_3) {
  					enemyXSpeed[i]=3; enemyYSpeed[i]=1;
  					enemyVY[i]=(speedPIX_X*enemyYSpeed[i]);
  				}
  				enemyVX[i]=(-speedPIX_X*enemyXSpeed[i]);
  				enemyX[i]=canvasWidth+enemyWidth[i]+(5*canvasPIX_X);
  				enemyY[i]=-canvasCY;
  			}
  			enemyLife[i]=0;
  			enemyMTime[i]=0;
  			enemyType[i]=0;
  		}
  		enemyCount=0;
  		enemyScore=0;
  		enemyPlayNow=false;
  	}
  	
  	/**
  	 * Brings a wrecked car back half a screen plus its height above the top at a random x, at its
  	 * own cruising speed; slot 0 is left alone because the board is placed only by enemyAI.
  	 */
  	private void enemyReborn(int i) {
  		if(i!=ENEMY_0_BOARD) {
  			enemyShow[i]=true; enemyDel[i]=false;
  			enemyLife[i]=0; enemyMTime[i]=0;
  			enemyX[i]=randomPosX(sideLeftXLine+(2*canvasPIX_X),sideRightXLine-(2*canvasPIX_X))-enemyWidth[i];
  			enemyY[i]=-enemyHeight[i]-canvasCY; enemyVX[i]=0; enemyVY[i]=(-speedPIX_Y*enemyYSpeed[i]);
  		}
  		
  	}
  	
	/**
	 * Zero-pads to seven digits, for example 77010 becomes 0077010; 10,000,000 and above show as
	 * 9999999.
	 */
	private String scoreZeroSeven(int sValue) {
		if(sValue<10) return "000000"+sValue;
		else if(sValue<100) return "00000" +sValue;
		else if(sValue<1000) return "0000" +sValue;
		else if(sValue<10000) return "000" +sValue;
		else if(sValue<100000) return "00" +sValue;
		else if(sValue<1000000) return "0" +sValue;
		else if(sValue<10000000) return ""+sValue;
		else return "9999999";
	}
	
	/**
	 * Same padding to four digits, capped at 9999: 42 becomes 0042.
	 */
	private String scoreZeroFour(int sValue) {
		if(sValue<10) return "000"+sValue;
		else if(sValue<100) return "00" +sValue;
		else if(sValue<1000) return "0" +sValue;
		else if(sValue<10000) return ""+sValue;
		else return "9999";
	}
	
  	/**
  	 * Each live slot is tested against every other live slot and then against the player. Pairs
  	 * are visited from both sides in one pass, so a car-to-car push can be applied twice in a
  	 * frame, and positions change as the loop runs, so later pairs see earlier pushes.
  	 */
  	private void hitChecker() {
  		boolean hitCheck;
  		
		for(int i=ENEMY_FIRST; i<=ENEMY_LAST; i++) {
			if(enemyShow[i]==true && enemyDel[i]==false) {
			hitCheck=false;

				//エネミーどうしの当たり
				for(int ii=ENEMY_FIRST; ii<=ENEMY_LAST; ii++) {
					if(enemyShow[ii]==true && enemyDel[ii]==false && i!=ii) {
						hitCheck=hitCheckObject(enemyX[i],enemyY[i],enemyWidth[i],enemyHeight[i],enemyX[ii],enemyY[ii],enemyWidth[ii],enemyHeight[ii],0,0);
						if(hitCheck==true) {
				    		// A car touching the board or creature is wrecked and adds 500 to the
				    		// score; the board and creature do nothing to each other. The wreck is
				    		// applied when the car is slot i, which the loop reaches since both
				    		// orders are visited.
				    		if(ii==ENEMY_8_FROG || ii==ENEMY_0_BOARD) {
								if(i==ENEMY_8_FROG || i==ENEMY_0_BOARD) {

								} else if(i!=ENEMY_0_BOARD) {
									enemyDel[i]=true; 
									if(playState==PLAY_NOW && soundOnFlg==true) Sounds.bombSE();
									playerPlayScore+=500;
								}
							}
							else if(i==ENEMY_8_FROG || i==ENEMY_0_BOARD) {
							}
								else {
								// A car whose top centre lies inside another car, ignoring that
								// car's 3 leftmost units, is pushed back 2 units and sent right at
								// a random 3 to 6 units.
								if(objectOn(enemyX[i]+(enemyWidth[i]/2),enemyY[i],enemyX[ii]+(3*canvasPIX_X),enemyY[ii],enemyWidth[ii]-(3*canvasPIX_X),enemyHeight[ii])) { //同一車線の車をランダムに玉突きに
					        		enemyY[i]+=(2*canvasPIX_Y);
							        enemyVX[i]=(speedPIX_X*randomValue());
								} 
				    			
							// Then only the first of four side and corner tests applies: with i's
							// left middle inside ii, i is on ii's right and is pushed right while
							// ii is sent left, and the right-middle test mirrors it; the two
							// front-corner tests also push i back 2 units.
							if(objectOn(enemyX[i],enemyY[i]+(enemyHeight[i]/2),enemyX[ii]+(2*canvasPIX_X),enemyY[ii],enemyWidth[ii]-(2*canvasPIX_X),enemyHeight[ii])) { //左寄りの車
				        		enemyX[i]+=(2*canvasPIX_X);
						        enemyVX[i]=(speedPIX_X*enemyXSpeed[i]);
						        enemyVX[ii]=(-speedPIX_X*enemyYSpeed[ii]);
			    			} else if(objectOn(enemyX[i]+enemyWidth[i],enemyY[i]+(enemyHeight[i]/2),enemyX[ii],enemyY[ii],enemyWidth[ii],enemyHeight[ii])) { //右寄りの車 
			    				enemyX[i]-=(2*canvasPIX_X);
				        		enemyVX[i]=(-speedPIX_X*enemyXSpeed[i]);
				        		enemyVX[ii]=(speedPIX_X*enemyYSpeed[ii]);
			    			} else if(objectOn(enemyX[i],enemyY[i],enemyX[ii],enemyY[ii],enemyWidth[ii],enemyHeight[ii]-(canvasPIX_Y))) { //アタマ左寄りの車
			    				enemyY[i]+=(2*canvasPIX_Y);
			    				enemyX[i]+=(2*canvasPIX_X);
						        enemyVX[i]=(speedPIX_X*enemyXSpeed[i]);
			    				enemyVX[ii]=(-speedPIX_X*enemyYSpeed[i]);
			    			} else if(objectOn(enemyX[i]+enemyWidth[i],enemyY[i],enemyX[ii],enemyY[ii],enemyWidth[ii],enemyHeight[ii]-(canvasPIX_Y))) { //アタマ右寄りの車
			    				enemyY[i]+=(2*canvasPIX_Y);
			    				enemyX[i]-=(2*canvasPIX_X);
			    				enemyVX[i]=(-speedPIX_X*enemyXSpeed[i]);
			    				enemyVX[ii]=(speedPIX_X*enemyYSpeed[i]);
			    			}
				    		}
						}
					}
				}
					

      			//プレイヤーキャラクターへの当たり
				if(playerShow==true) {
				  	// Against the board or creature a crash needs the car's bottom edge more than
				  	// 5 units below the obstacle's top, so a touch where only the car's rear
				  	// overlaps the obstacle's top edge does not count.
				  	hitCheck=hitCheckObject(playerX,playerY,playerWidth,playerHeight,enemyX[i],enemyY[i],enemyWidth[i],enemyHeight[i],0,0);
					if(hitCheck==true) {
				    	if(i==ENEMY_8_FROG || i==ENEMY_0_BOARD) {
							if(playerY+playerHeight>enemyY[i]+(5*canvasPIX_Y)) { //自車が深く入ったらクラッシュ
								playerShow=false; playerMTime=0;
								if(i==ENEMY_0_BOARD) enemyDel[i]=true; //ボードはダイレクトに消える
								bgVY=0; //ストップさせる
								if(playState==PLAY_NOW && soundOnFlg==true) Sounds.bombSE();
							}
				    	} else {
				    		// Against a rival the first matching point decides. If a rear corner
				    		// or the rear centre of the player lies inside the rival, the rival is
				    		// knocked back 2 units and sent toward the side of the corner that
				    		// touched (the centre point only knocks it back), and 10 points are
				    		// scored.
				    		if(objectOn(playerX,playerY+playerHeight,enemyX[i],enemyY[i],enemyWidth[i],enemyHeight[i])) {
							if(playState==PLAY_NOW && soundOnFlg==true) Sounds.donSE();
				    		enemyVX[i]=(-speedPIX_X*enemyXSpeed[i]);
				    		enemyY[i]+=(2*canvasPIX_Y);
				    		playerPlayScore+=10;
						} else if(objectOn(playerX+playerWidth,playerY+playerHeight,enemyX[i],enemyY[i],enemyWidth[i],enemyHeight[i])) {
							if(playState==PLAY_NOW && soundOnFlg==true) Sounds.donSE();
				    		enemyVX[i]=(speedPIX_X*enemyXSpeed[i]);
				    		enemyY[i]+=(2*canvasPIX_Y);
				    		playerPlayScore+=10;
						} else if(objectOn(playerX+(playerWidth/2),playerY+playerHeight,enemyX[i],enemyY[i],enemyWidth[i],enemyHeight[i])) {
							if(playState==PLAY_NOW && soundOnFlg==true) Sounds.donSE();
				    		enemyY[i]+=(2*canvasPIX_Y);
				    		playerPlayScore+=10;
						} else if(objectOn(playerX,playerY,enemyX[i],enemyY[i],enemyWidth[i],enemyHeight[i])) {
							if(playState==PLAY_NOW && soundOnFlg==true) Sounds.donSE();
					        // A front point inside the rival means the player ran into it: the
					        // player takes the rival's sideways speed, the rival's is reversed
					        // (not for the centre point), and the scroll is cut by the rival's own
					        // speed. Trace: at bgVY 37.3 against a rival at -21.3 the scroll drops
					        // to 16.0, and the clamp below keeps it from going negative.
					        playerVX=enemyVX[i];
				    		enemyVX[i]=-enemyVX[i];
					        bgVY+=enemyVY[i];
						} else if(objectOn(playerX+playerWidth,playerY,enemyX[i],enemyY[i],enemyWidth[i],enemyHeight[i])) {
							if(playState==PLAY_NOW && soundOnFlg==true) Sounds.donSE();
					        playerVX=enemyVX[i];
				    		enemyVX[i]=-enemyVX[i];
					        bgVY+=enemyVY[i];
						} else if(objectOn(playerX+(playerWidth/2),playerY,enemyX[i],enemyY[i],enemyWidth[i],enemyHeight[i])) {
							if(playState==PLAY_NOW && soundOnFlg==true) Sounds.donSE();
					        playerVX=enemyVX[i];
					        bgVY+=enemyVY[i];
						} 
						if(bgVY<0) bgVY=0;
				    	}
					}
				}
    		
			}
		}
		
	}

  /**
   * Reports overlap by testing 8 sample points of the first rectangle (corners and edge midpoints,
   * pulled in by px and py) against the second, then 8 points of the second against the first
   * pulled in the same way, stopping at the first hit. Every shown call passes 0 for px and py.
   * objectOn is strict, so rectangles that only share an edge do not count.
   */
  private boolean hitCheckObject(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2, float px, float py) {
	boolean hit=false;
	float selfX1, selfX2, selfX3, selfX4, selfY1, selfY2, selfY3, selfY4;
	selfX1=x1+px; selfY1=y1+py;
	selfX2=x1+w1-(px*2); selfY2=y1+py;
	selfX3=x1+px; selfY3=y1+h1-(py*2);
	selfX4=x1+w1-(px*2); selfY4=y1+h1-(py*2);
	
	if(objectOn(selfX1, selfY1, x2, y2, w2, h2)) hit=true;
	else if(objectOn(selfX2, selfY2, x2, y2, w2, h2)) hit=true;
	else if(objectOn(selfX3, selfY3, x2, y2, w2, h2)) hit=true;
	else if(objectOn(selfX4, selfY4, x2, y2, w2, h2)) hit=true;
	else if(objectOn((x1+w1/2), (y1+py), x2, y2, w2, h2)) hit=true;
	else if(objectOn((x1+w1/2), (y1+h1-(py*2)), x2, y2, w2, h2)) hit=true;
	else if(objectOn((x1+px), (y1+(h1/2)), x2, y2, w2, h2)) hit=true;
	else if(objectOn((x1+w1-(px*2)), (y1+(h1/2)), x2, y2, w2, h2)) hit=true;

	else if(objectOn(x2, y2, (x1+px), (y1+py), w1-(px*2), h1-(py*2))) hit=true;
	else if(objectOn(x2+w2,y2,(x1+px), (y1+py), w1-(px*2), h1-(py*2))) hit=true;
	else if(objectOn(x2,y2+h2,(x1+px), (y1+py), w1-(px*2), h1-(py*2))) hit=true;
	else if(objectOn(x2+w2,y2+h2,(x1+px), (y1+py), w1-(px*2), h1-(py*2))) hit=true;
	else if(objectOn(x2+(w2/2),y2,(x1+px), (y1+py), w1-(px*2), h1-(py*2))) hit=true;
	else if(objectOn(x2+(w2/2),y2+h2,(x1+px), (y1+py), w1-(px*2), h1-(py*2))) hit=true;
	else if(objectOn(x2,y2+(h2/2),(x1+px), (y1+py), w1-(px*2), h1-(py*2))) hit=true;
	else if(objectOn(x2+w2,y2+(h2/2),(x1+px), (y1+py), w1-(px*2), h1-(py*2))) hit=true;

	return hit;
  }  

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    
	// Each pointer in the event goes through the same checks with its own position. getAction() is
	// compared with ACTION_DOWN and ACTION_UP directly, so those match the first finger down and
	// the last finger up; the control check at the end runs for every action, moves included,
	// which is how sliding between buttons steers.
	int count=ev.getPointerCount(); float px=0, py=0;
	boolean moveFlg=false;
	
	for(int i=1; i<=count; i++) {
		px=ev.getX(i-1); py=ev.getY(i-1);
		
    	if(ev.getAction()== MotionEvent.ACTION_DOWN)
    		switch(gameState) {
	    		case GAME_START:
	        	// Tapping the title toggles basic and speed mode, but only once the best stage
	        	// read at title setup is above 3.
	        	if(objectOn(px,py,titleX,titleY,titleWidth,titleHeight)==true && playHighStage>3) {
	        		if(stageMode==STAGE_BASIC) stageMode=STAGE_SPEED; else stageMode=STAGE_BASIC;
	        	}
	        	// The start button passes the sound setting to PlayLog and moves to stage setup,
	        	// which runs on the next frame.
	        	if(objectOn(px,py,btnStartX,btnStartY,btnStartWidth,btnStartHeight)==true) {
				PlayLog.logScore(SCORE_IDX_SOUND_F,playSaveSoundFlg,false);
	        		gameState=GAME_PLAY_MAE;
	        	}
	    			
	        	if(objectOn(px,py,btnSelectX,btnSelectY,btnSelectWidth,btnSelectHeight)==true) {
		           	if(stageNum==STAGE_1) stageNum=STAGE_2;
		           	else if(stageNum==STAGE_2) stageNum=STAGE_3;
		           	else if(stageNum==STAGE_3) stageNum=STAGE_1;
	        	}
	    			
	        	// The title's sound toggle changes both the live flag and its saved form, which is
	        	// passed to PlayLog when a game starts.
	        	if(objectOn(px,py,soundOnX,soundOnY,soundOnWidth,soundOnHeight)==true) {
	        		if(soundOnFlg==true) {
	        			soundOnFlg=false; playSaveSoundFlg=1;
	        		} else {
	        			soundOnFlg=true; playSaveSoundFlg=0;
	        		}
	        	}
	        	
				break;
	    		case GAME_PLAY:
	        		// A new touch forgets the held control button so pressing the same one again
	        		// takes effect.
	        		btnCtrCurrent=0;
	        		
	        	// Pause works only while racing; unpausing restarts the course music through
	        	// bgmSet, pausing stops it, and during the signal or after the goal a tap on the
	        	// button just clears pause.
	        	if(objectOn(px,py,btnPauseX,btnPauseY,btnPauseWidth,btnPauseHeight)==true) {
		        	if(playState==PLAY_NOW) {
		        		if(pauseFlg==true) { 
		        			pauseFlg=false; 
			        		bgmSet(); 
		        		} else { pauseFlg=true;
		        			Sounds.endBGM();
		        		}
		        	} else pauseFlg=false; //ステージクリア後
	        	}
	        	
	        	// Sound can be switched during play only while paused, where its label is shown;
	        	// the change is passed to PlayLog when the stage ends.
	        	if(objectOn(px,py,soundOnX,soundOnY,soundOnWidth,soundOnHeight)==true) {
		        	if(playState==PLAY_NOW && pauseFlg==true) {
		        		if(soundOnFlg==true) {
		        			soundOnFlg=false; playSaveSoundFlg=1;
		        		} else { 
		        			soundOnFlg=true; playSaveSoundFlg=0;
		        		}
		        	}
	        	}
	        	
	        	
	        	break;
		    	default:
		    		break;
    	}
    	
    	if(ev.getAction()== MotionEvent.ACTION_UP)
    		switch(gameState) {
    		case GAME_PLAY:
    			// Lifting the finger releases the brake wherever it is lifted, even after sliding off.
    			playerSpeedDown=false;
    			// Lifting the finger also stops steering if a steering button was the one held.
    			if(btnCtrCurrent==BTN_CTR_LEFT || btnCtrCurrent==BTN_CTR_RIGHT) playerVX=0;
    		
        		// The return button is checked with buttonOn because it is stored by its far
        		// corners; leaving goes through title setup, which clears the run's score.
        		if(buttonOn(px,py,btnReturnX,btnReturnY,btnReturnRight,btnReturnBottom)==true && pauseFlg==true) {
        			gameState=GAME_START_MAE;
        		}
    			
    			break;
	    	case GAME_OVER:
	    		// Passing 0, 0 and the canvas size to buttonOn tests the whole screen, since its
	    		// last two arguments are far corners. The touch is ignored until the prompt is
	    		// shown.
	    		if(buttonOn(px,py,0,0,canvasWidth,canvasHeight)==true && msgShow==true) {
					gameState=GAME_START_MAE;
					msgShow=false;
					Sounds.endBGM();
	    		}
	    		
	        	break;
	    	case GAME_CLEAR:
	    		if(buttonOn(px,py,0,0,canvasWidth,canvasHeight)==true && msgShow==true) {
					// After the last stage of a run the boot screen follows; otherwise the setup
					// of the next course runs, which sees stageClearFlg and advances it.
					if(extStageCnt==EXT_STAGE_LAST) gameState=GAME_UP;
					else gameState=GAME_PLAY_MAE;
					msgShow=false;
					Sounds.endBGM();
	    		}
	    		
	        	break;
    	}
    	
    	// Control buttons respond to every event type during the signal, the race and after the
    	// goal, for touches below the top band.
    	if(gameState==GAME_PLAY && py>canvasTop) { //btnCtr

	        if(playState==PLAY_START_MAE || playState==PLAY_NOW || playState==PLAY_CLEAR) {
	        	int hitN=0;
	        for(int j=BTN_CTR_FIRST; j<=BTN_CTR_LAST; j++) {
	        	moveFlg=objectOn(px,py,btnCtrX[j],btnCtrY[j],btnCtrWidth[j],btnCtrHeight[j]);
	        	if(moveFlg==true && pauseFlg==false) {
	        		
					switch(j) {
						case BTN_CTR_LEFT:
							// continue moves on to the next button in the for loop, so a touch
							// still on the held button changes nothing.
							if(btnCtrCurrent==BTN_CTR_LEFT) continue;
							else btnCtrCurrent=BTN_CTR_LEFT;
			        		
							// Steering speed is two units under the top speed: at PLAYER_SPEED 14
							// and a 1080-pixel width that is 12 units of about 2.08 pixels, some
							// 24.9 pixels per frame.
							playerVX=-(PLAYER_SPEED-2)*speedPIX_X;
				        	
				        	hitN++;
							break;
						case BTN_CTR_EX:
							if(btnCtrCurrent==BTN_CTR_EX) continue;
							else btnCtrCurrent=BTN_CTR_EX;
				        	// The brake stays on until a finger is lifted; sliding off the button
				        	// does not release it.
				        	playerSpeedDown=true;
				        	
				        	
							break;
						case BTN_CTR_RIGHT:
							if(btnCtrCurrent==BTN_CTR_RIGHT) continue;
							else btnCtrCurrent=BTN_CTR_RIGHT;
			        		
				        	playerVX=(PLAYER_SPEED-2)*speedPIX_X;
				        	
				        	hitN++;
				    		break;
		    		} 
	        	}
	        }
	        
	        //左右ボタン以外に触れたら横移動を止める
	        if((objectOn(px,py,btnCtrX[BTN_CTR_LEFT],btnCtrY[BTN_CTR_LEFT],btnCtrWidth[BTN_CTR_LEFT],btnCtrHeight[BTN_CTR_LEFT])==false
	        && objectOn(px,py,btnCtrX[BTN_CTR_RIGHT],btnCtrY[BTN_CTR_RIGHT],btnCtrWidth[BTN_CTR_RIGHT],btnCtrHeight[BTN_CTR_RIGHT])==false
	        && pauseFlg==false) || hitN==2) {
		        // A touch outside both steering buttons, or two steering presses in one pass,
		        // stops sideways motion unless the brake is the held button, and clears a held
		        // steering button.
		        if(btnCtrCurrent!=BTN_CTR_EX) playerVX=0;
		        if(btnCtrCurrent==BTN_CTR_LEFT || btnCtrCurrent==BTN_CTR_RIGHT) btnCtrCurrent=0;
	        }
	        

	        }
        
    	
    	}
    	
	}
	
	// Returning true claims every event, so the view keeps receiving the rest of each gesture.
	return true;
}
  
  /** 自分の車の絵データ
   * 自車の絵
   * @param canvas 画面
   * @param cX Ｘの位置
   * @param cY Ｙの位置
  **/
  private void charCreatePlayer(Canvas canvas,float PIX_X,float PIX_Y,float cX,float cY,int Time) {

	    // 8 by 9 unit car built from one-unit rectangles. Time, the animation counter wrapped at
	    // 6, picks which lamp cell is darkened: none at 0, the lowest cells at 1 and 2, the middle
	    // ones at 3 and 4, the highest from 5, so the lamps seem to run while the car moves.
	    pnlPaint.setColor(Color.rgb(0xF3, 0x06, 0x0C)); //Red
        canvas.drawRect(cX+(3*PIX_X), cY+(0*PIX_Y), cX+(5*PIX_X), cY+(4*PIX_Y) , pnlPaint); //赤窓あたり面
        canvas.drawRect(cX+(2*PIX_X), cY+(4*PIX_Y), cX+(6*PIX_X), cY+(8*PIX_Y) , pnlPaint); //赤窓面
        canvas.drawRect(cX+(1*PIX_X), cY+(8*PIX_Y), cX+(7*PIX_X), cY+(9*PIX_Y) , pnlPaint); //赤横面（バンパー）
        canvas.drawRect(cX+(2*PIX_X), cY+(2*PIX_Y), cX+(6*PIX_X), cY+(3*PIX_Y) , pnlPaint); //ボンネット面
        canvas.drawRect(cX+(1*PIX_X), cY+(6*PIX_Y), cX+(7*PIX_X), cY+(7*PIX_Y) , pnlPaint); //リアガラス面
        
	    pnlPaint.setColor(Color.WHITE);
        canvas.drawRect(cX+(3*PIX_X), cY+(5*PIX_Y), cX+(5*PIX_X), cY+(6*PIX_Y) , pnlPaint); //リアガラスのウィンドウ
	    pnlPaint.setColor(Color.BLACK);
        canvas.drawRect(cX+(3*PIX_X), cY+(6*PIX_Y), cX+(5*PIX_X), cY+(7*PIX_Y) , pnlPaint); //リアガラスの影
        canvas.drawRect(cX+(2*PIX_X), cY+(7*PIX_Y), cX+(3*PIX_X), cY+(8*PIX_Y) , pnlPaint); //（バンパー：左）
        canvas.drawRect(cX+(5*PIX_X), cY+(7*PIX_Y), cX+(6*PIX_X), cY+(8*PIX_Y) , pnlPaint); //（バンパー：右）
        canvas.drawRect(cX+(1*PIX_X), cY+(1*PIX_Y), cX+(2*PIX_X), cY+(4*PIX_Y) , pnlPaint); //ヘッドランプ（左）
        canvas.drawRect(cX+(6*PIX_X), cY+(1*PIX_Y), cX+(7*PIX_X), cY+(4*PIX_Y) , pnlPaint); //ヘッドランプ（右）
        canvas.drawRect(cX+(0*PIX_X), cY+(5*PIX_Y), cX+(1*PIX_X), cY+(8*PIX_Y) , pnlPaint); //テールランプ（左）
        canvas.drawRect(cX+(7*PIX_X), cY+(5*PIX_Y), cX+(8*PIX_X), cY+(8*PIX_Y) , pnlPaint); //テールランプ（右）
        
        pnlPaint.setColor(Color.DKGRAY);
        if(Time==0) {
        } else if(Time<=2) { //自車の光の出し分け
	        canvas.drawRect(cX+(1*PIX_X), cY+(3*PIX_Y), cX+(2*PIX_X), cY+(4*PIX_Y) , pnlPaint); //ヘッドランプ（左）
	        canvas.drawRect(cX+(6*PIX_X), cY+(3*PIX_Y), cX+(7*PIX_X), cY+(4*PIX_Y) , pnlPaint); //ヘッドランプ（右）
	        canvas.drawRect(cX+(0*PIX_X), cY+(7*PIX_Y), cX+(1*PIX_X), cY+(8*PIX_Y) , pnlPaint); //テールランプ（左）
	        canvas.drawRect(cX+(7*PIX_X), cY+(7*PIX_Y), cX+(8*PIX_X), cY+(8*PIX_Y) , pnlPaint); //テールランプ（右）
        } else if(Time<=4) {
        	canvas.drawRect(cX+(1*PIX_X), cY+(2*PIX_Y), cX+(2*PIX_X), cY+(3*PIX_Y) , pnlPaint); //ヘッドランプ（左）
	        canvas.drawRect(cX+(6*PIX_X), cY+(2*PIX_Y), cX+(7*PIX_X), cY+(3*PIX_Y) , pnlPaint); //ヘッドランプ（右）
	        canvas.drawRect(cX+(0*PIX_X), cY+(6*PIX_Y), cX+(1*PIX_X), cY+(7*PIX_Y) , pnlPaint); //テールランプ（左）
	        canvas.drawRect(cX+(7*PIX_X), cY+(6*PIX_Y), cX+(8*PIX_X), cY+(7*PIX_Y) , pnlPaint); //テールランプ（右）
        } else {
	        canvas.drawRect(cX+(1*PIX_X), cY+(1*PIX_Y), cX+(2*PIX_X), cY+(2*PIX_Y) , pnlPaint); //ヘッドランプ（左）
	        canvas.drawRect(cX+(6*PIX_X), cY+(1*PIX_Y), cX+(7*PIX_X), cY+(2*PIX_Y) , pnlPaint); //ヘッドランプ（右）
	        canvas.drawRect(cX+(0*PIX_X), cY+(5*PIX_Y), cX+(1*PIX_X), cY+(6*PIX_Y) , pnlPaint); //テールランプ（左）
	        canvas.drawRect(cX+(7*PIX_X), cY+(5*PIX_Y), cX+(8*PIX_X), cY+(6*PIX_Y) , pnlPaint); //テールランプ（右）
        }
        
  }
  
  /** プレーヤーの絵データ
   * ドライバーの絵
   * @param canvas 画面
   * @param cX Ｘの位置
   * @param cY Ｙの位置
  **/
  private void charCreatePlayerDriver(Canvas canvas,float PIX_X,float PIX_Y,float cX,float cY,int Time) {

        // Two poses chosen by Time: up to 15 the standing driver, above 15 a pose that reaches
        // further right with a yellow shape above it. Callers pass 0 except on the victory screen,
        // where flashTime switches between them.
        if(Time<=15) {
  	    pnlPaint.setColor(Color.WHITE); //白　ヘルメット全体
        canvas.drawRect(cX+(2*PIX_X), cY+(2*PIX_Y), cX+(5*PIX_X), cY+(5*PIX_Y) , pnlPaint);  
        canvas.drawRect(cX+(1*PIX_X), cY+(8*PIX_Y), cX+(2*PIX_X), cY+(9*PIX_Y) , pnlPaint);
        canvas.drawRect(cX+(5*PIX_X), cY+(8*PIX_Y), cX+(6*PIX_X), cY+(9*PIX_Y) , pnlPaint);
        
  	    pnlPaint.setColor(Color.CYAN); //ブルー
        canvas.drawRect(cX+(2*PIX_X), cY+(3*PIX_Y), cX+(5*PIX_X), cY+(4*PIX_Y) , pnlPaint);

  	    pnlPaint.setColor(Color.RED); //赤
        canvas.drawRect(cX+(1*PIX_X), cY+(5*PIX_Y), cX+(6*PIX_X), cY+(7*PIX_Y) , pnlPaint); //上
        canvas.drawRect(cX+(2*PIX_X), cY+(8*PIX_Y), cX+(5*PIX_X), cY+(9*PIX_Y) , pnlPaint); //上
        canvas.drawRect(cX+(0*PIX_X), cY+(6*PIX_Y), cX+(1*PIX_X), cY+(8*PIX_Y) , pnlPaint); //左
        canvas.drawRect(cX+(6*PIX_X), cY+(6*PIX_Y), cX+(7*PIX_X), cY+(8*PIX_Y) , pnlPaint); //右
        canvas.drawRect(cX+(2*PIX_X), cY+(9*PIX_Y), cX+(3*PIX_X), cY+(11*PIX_Y) , pnlPaint); //ズボンの足
        canvas.drawRect(cX+(1*PIX_X), cY+(11*PIX_Y), cX+(3*PIX_X), cY+(12*PIX_Y) , pnlPaint); //ズボンの足
        canvas.drawRect(cX+(4*PIX_X), cY+(9*PIX_Y), cX+(5*PIX_X), cY+(11*PIX_Y) , pnlPaint); //ズボンの足
        canvas.drawRect(cX+(4*PIX_X), cY+(11*PIX_Y), cX+(6*PIX_X), cY+(12*PIX_Y) , pnlPaint); //ズボンの足
        
	    pnlPaint.setColor(Color.BLACK);
        canvas.drawRect(cX+(2*PIX_X), cY+(7*PIX_Y), cX+(5*PIX_X), cY+(8*PIX_Y) , pnlPaint);
	    pnlPaint.setColor(Color.BLACK);
        canvas.drawRect(cX+(3*PIX_X), cY+(7*PIX_Y), cX+(4*PIX_X), cY+(8*PIX_Y) , pnlPaint);
        } else {//シャツ
      	    pnlPaint.setColor(Color.WHITE); //
            canvas.drawRect(cX+(2*PIX_X), cY+(2*PIX_Y), cX+(5*PIX_X), cY+(5*PIX_Y) , pnlPaint);  //p1
            canvas.drawRect(cX+(1*PIX_X), cY+(8*PIX_Y), cX+(2*PIX_X), cY+(9*PIX_Y) , pnlPaint); //p2
            canvas.drawRect(cX+(7*PIX_X), cY+(3*PIX_Y), cX+(8*PIX_X), cY+(4*PIX_Y) , pnlPaint); //p3
            
      	    pnlPaint.setColor(Color.CYAN); //
            canvas.drawRect(cX+(2*PIX_X), cY+(3*PIX_Y), cX+(5*PIX_X), cY+(4*PIX_Y) , pnlPaint);

      	    pnlPaint.setColor(Color.RED); //
            canvas.drawRect(cX+(1*PIX_X), cY+(5*PIX_Y), cX+(6*PIX_X), cY+(7*PIX_Y) , pnlPaint); //上
            canvas.drawRect(cX+(2*PIX_X), cY+(8*PIX_Y), cX+(5*PIX_X), cY+(9*PIX_Y) , pnlPaint); //上
            canvas.drawRect(cX+(0*PIX_X), cY+(6*PIX_Y), cX+(1*PIX_X), cY+(8*PIX_Y) , pnlPaint); //左
            canvas.drawRect(cX+(6*PIX_X), cY+(6*PIX_Y), cX+(8*PIX_X), cY+(7*PIX_Y) , pnlPaint); //右
            canvas.drawRect(cX+(7*PIX_X), cY+(5*PIX_Y), cX+(8*PIX_X), cY+(7*PIX_Y) , pnlPaint); //腕
            canvas.drawRect(cX+(2*PIX_X), cY+(9*PIX_Y), cX+(3*PIX_X), cY+(11*PIX_Y) , pnlPaint); //ズボンの足
            canvas.drawRect(cX+(1*PIX_X), cY+(11*PIX_Y), cX+(3*PIX_X), cY+(12*PIX_Y) , pnlPaint); //ズボンの足
            canvas.drawRect(cX+(4*PIX_X), cY+(9*PIX_Y), cX+(5*PIX_X), cY+(11*PIX_Y) , pnlPaint); //ズボンの足
            canvas.drawRect(cX+(4*PIX_X), cY+(11*PIX_Y), cX+(6*PIX_X), cY+(12*PIX_Y) , pnlPaint); //ズボンの足
            
    	    pnlPaint.setColor(Color.BLACK); // 
            canvas.drawRect(cX+(2*PIX_X), cY+(7*PIX_Y), cX+(5*PIX_X), cY+(8*PIX_Y) , pnlPaint);

            pnlPaint.setColor(Color.YELLOW); // 
            canvas.drawRect(cX+(5*PIX_X), cY+(0*PIX_Y), cX+(10*PIX_X), cY+(1*PIX_Y) , pnlPaint);
            canvas.drawRect(cX+(6*PIX_X), cY+(1*PIX_Y), cX+(9*PIX_X), cY+(2*PIX_Y) , pnlPaint);
            canvas.drawRect(cX+(7*PIX_X), cY+(2*PIX_Y), cX+(8*PIX_X), cY+(3*PIX_Y) , pnlPaint);
            canvas.drawRect(cX+(6*PIX_X), cY+(4*PIX_Y), cX+(9*PIX_X), cY+(5*PIX_Y) , pnlPaint);
            
    	    pnlPaint.setColor(Color.BLACK);
            canvas.drawRect(cX+(3*PIX_X), cY+(7*PIX_Y), cX+(4*PIX_X), cY+(8*PIX_Y) , pnlPaint);

        } 

  }
  
  /** 爆発の絵データ
   * 爆発の絵
   * @param canvas 画面
   * @param cX Ｘの位置
   * @param cY Ｙの位置
  **/
  private void charCreateBomb(Canvas canvas,float PIX_X,float PIX_Y,float cX,float cY,int Time) {

      // Static explosion about 10 by 8 units, yellow with a red core, drawn from the object's
      // top-left corner.
      pnlPaint.setColor(Color.YELLOW); //
      
      canvas.drawRect(cX+(1*PIX_X), cY+(1*PIX_Y), cX+(2*PIX_X), cY+(2*PIX_Y) , pnlPaint); //左上
      canvas.drawRect(cX+(5*PIX_X), cY+(0*PIX_Y), cX+(6*PIX_X), cY+(1*PIX_Y) , pnlPaint); //上１
      canvas.drawRect(cX+(8*PIX_X), cY+(1*PIX_Y), cX+(9*PIX_X), cY+(2*PIX_Y) , pnlPaint); //上２
      
      canvas.drawRect(cX+(0*PIX_X), cY+(2*PIX_Y), cX+(1*PIX_X), cY+(4*PIX_Y) , pnlPaint); //左
      
      canvas.drawRect(cX+(4*PIX_X), cY+(1*PIX_Y), cX+(5*PIX_X), cY+(3*PIX_Y) , pnlPaint);
      
      canvas.drawRect(cX+(6*PIX_X), cY+(2*PIX_Y), cX+(8*PIX_X), cY+(3*PIX_Y) , pnlPaint); //あたま
      
      canvas.drawRect(cX+(8*PIX_X), cY+(4*PIX_Y), cX+(10*PIX_X), cY+(5*PIX_Y) , pnlPaint); //右のとんがり
      
      canvas.drawRect(cX+(2*PIX_X), cY+(3*PIX_Y), cX+(7*PIX_X), cY+(8*PIX_Y) , pnlPaint);

      canvas.drawRect(cX+(1*PIX_X), cY+(6*PIX_Y), cX+(8*PIX_X), cY+(8*PIX_Y) , pnlPaint);

      canvas.drawRect(cX+(1*PIX_X), cY+(3*PIX_Y), cX+(2*PIX_X), cY+(5*PIX_Y) , pnlPaint);
      canvas.drawRect(cX+(1*PIX_X), cY+(6*PIX_Y), cX+(2*PIX_X), cY+(8*PIX_Y) , pnlPaint);
      
      canvas.drawRect(cX+(3*PIX_X), cY+(2*PIX_Y), cX+(4*PIX_X), cY+(3*PIX_Y) , pnlPaint);
      canvas.drawRect(cX+(7*PIX_X), cY+(5*PIX_Y), cX+(9*PIX_X), cY+(6*PIX_Y) , pnlPaint);

      pnlPaint.setColor(Color.RED); //
      canvas.drawRect(cX+(3*PIX_X), cY+(5*PIX_Y), cX+(4*PIX_X), cY+(8*PIX_Y) , pnlPaint); //tyuosin

      canvas.drawRect(cX+(5*PIX_X), cY+(5*PIX_Y), cX+(6*PIX_X), cY+(8*PIX_Y) , pnlPaint); //tyuosin
      
      canvas.drawRect(cX+(4*PIX_X), cY+(6*PIX_Y), cX+(5*PIX_X), cY+(8*PIX_Y) , pnlPaint); //tyuosin
      
      canvas.drawRect(cX+(2*PIX_X), cY+(7*PIX_Y), cX+(7*PIX_X), cY+(8*PIX_Y) , pnlPaint); //tyuosin
      
  }
  
  /** 敵の絵データ
   * 敵の絵
   * @param canvas 画面
   * @param cX Ｘの位置
   * @param cY Ｙの位置
  **/
  private void charCreateEnemy(Canvas canvas,float PIX_X,float PIX_Y,float cX,float cY,int Time,int enemyIdx) {

	  // Rival car with the same shape and lamp animation as charCreatePlayer; the body colour is
	  // picked by slot number modulo 8, so slots 1 to 7 each get their own colour.
	  if(enemyIdx%8==1) pnlPaint.setColor(Color.BLUE);
	  else if(enemyIdx%8==2) pnlPaint.setColor(Color.rgb(0xFF, 0xFF, 0x66));
	  else if(enemyIdx%8==3) pnlPaint.setColor(Color.rgb(0x66, 0xCC, 0x33));
	  else if(enemyIdx%8==4) pnlPaint.setColor(Color.CYAN);
	  else if(enemyIdx%8==5) pnlPaint.setColor(Color.rgb(0xFF, 0x99, 0x00));
	  else if(enemyIdx%8==6) pnlPaint.setColor(Color.rgb(0xCC, 0xFF, 0xCC));
	  else if(enemyIdx%8==7) pnlPaint.setColor(Color.rgb(0x93, 0x70, 0xDB));
	  else pnlPaint.setColor(Color.LTGRAY);
	  
        canvas.drawRect(cX+(3*PIX_X), cY+(0*PIX_Y), cX+(5*PIX_X), cY+(4*PIX_Y) , pnlPaint); //窓あたり面
        canvas.drawRect(cX+(2*PIX_X), cY+(4*PIX_Y), cX+(6*PIX_X), cY+(8*PIX_Y) , pnlPaint); //窓面
        canvas.drawRect(cX+(1*PIX_X), cY+(8*PIX_Y), cX+(7*PIX_X), cY+(9*PIX_Y) , pnlPaint); //横面（バンパー）
      
        canvas.drawRect(cX+(2*PIX_X), cY+(2*PIX_Y), cX+(6*PIX_X), cY+(3*PIX_Y) , pnlPaint); //ボンネット面
        canvas.drawRect(cX+(1*PIX_X), cY+(6*PIX_Y), cX+(7*PIX_X), cY+(7*PIX_Y) , pnlPaint); //リアガラス面
      
	    pnlPaint.setColor(Color.WHITE);
        canvas.drawRect(cX+(3*PIX_X), cY+(5*PIX_Y), cX+(5*PIX_X), cY+(6*PIX_Y) , pnlPaint); //リアガラスのウィンドウ
	    pnlPaint.setColor(Color.BLACK);
        canvas.drawRect(cX+(3*PIX_X), cY+(6*PIX_Y), cX+(5*PIX_X), cY+(7*PIX_Y) , pnlPaint); //リアガラスの影
        canvas.drawRect(cX+(2*PIX_X), cY+(7*PIX_Y), cX+(3*PIX_X), cY+(8*PIX_Y) , pnlPaint); //（バンパー：左）
        canvas.drawRect(cX+(5*PIX_X), cY+(7*PIX_Y), cX+(6*PIX_X), cY+(8*PIX_Y) , pnlPaint); //（バンパー：右）
        canvas.drawRect(cX+(1*PIX_X), cY+(1*PIX_Y), cX+(2*PIX_X), cY+(4*PIX_Y) , pnlPaint); //ヘッドランプ（左）
        canvas.drawRect(cX+(6*PIX_X), cY+(1*PIX_Y), cX+(7*PIX_X), cY+(4*PIX_Y) , pnlPaint); //ヘッドランプ（右）
        canvas.drawRect(cX+(0*PIX_X), cY+(5*PIX_Y), cX+(1*PIX_X), cY+(8*PIX_Y) , pnlPaint); //テールランプ（左）
        canvas.drawRect(cX+(7*PIX_X), cY+(5*PIX_Y), cX+(8*PIX_X), cY+(8*PIX_Y) , pnlPaint); //テールランプ（右）
        
        pnlPaint.setColor(Color.DKGRAY);
        if(Time==0) {
        } else if(Time<=2) { //敵の光の出し分け
	        canvas.drawRect(cX+(1*PIX_X), cY+(3*PIX_Y), cX+(2*PIX_X), cY+(4*PIX_Y) , pnlPaint); //ヘッドランプ（左）
	        canvas.drawRect(cX+(6*PIX_X), cY+(3*PIX_Y), cX+(7*PIX_X), cY+(4*PIX_Y) , pnlPaint); //ヘッドランプ（右）
	        canvas.drawRect(cX+(0*PIX_X), cY+(7*PIX_Y), cX+(1*PIX_X), cY+(8*PIX_Y) , pnlPaint); //テールランプ（左）
	        canvas.drawRect(cX+(7*PIX_X), cY+(7*PIX_Y), cX+(8*PIX_X), cY+(8*PIX_Y) , pnlPaint); //テールランプ（右）
        } else if(Time<=4) {
        	canvas.drawRect(cX+(1*PIX_X), cY+(2*PIX_Y), cX+(2*PIX_X), cY+(3*PIX_Y) , pnlPaint); //ヘッドランプ（左）
	        canvas.drawRect(cX+(6*PIX_X), cY+(2*PIX_Y), cX+(7*PIX_X), cY+(3*PIX_Y) , pnlPaint); //ヘッドランプ（右）
	        canvas.drawRect(cX+(0*PIX_X), cY+(6*PIX_Y), cX+(1*PIX_X), cY+(7*PIX_Y) , pnlPaint); //テールランプ（左）
	        canvas.drawRect(cX+(7*PIX_X), cY+(6*PIX_Y), cX+(8*PIX_X), cY+(7*PIX_Y) , pnlPaint); //テールランプ（右）
        } else {
	        canvas.drawRect(cX+(1*PIX_X), cY+(1*PIX_Y), cX+(2*PIX_X), cY+(2*PIX_Y) , pnlPaint); //ヘッドランプ（左）
	        canvas.drawRect(cX+(6*PIX_X), cY+(1*PIX_Y), cX+(7*PIX_X), cY+(2*PIX_Y) , pnlPaint); //ヘッドランプ（右）
	        canvas.drawRect(cX+(0*PIX_X), cY+(5*PIX_Y), cX+(1*PIX_X), cY+(6*PIX_Y) , pnlPaint); //テールランプ（左）
	        canvas.drawRect(cX+(7*PIX_X), cY+(5*PIX_Y), cX+(8*PIX_X), cY+(6*PIX_Y) , pnlPaint); //テールランプ（右）
        }
        
  }
  
  /** 敵フロッグの絵データ
   * 敵フロッグの絵
   * @param canvas 画面
   * @param cX Ｘの位置
   * @param cY Ｙの位置
  **/
  private void charCreateEnemyFrog(Canvas canvas,float PIX_X,float PIX_Y,float cX,float cY,int Time) {
	  
      // Frog in two frames, switching after Time 10 of its 20-frame cycle; the second frame
      // reaches one unit left of and above cX, cY, outside the collision box.
      if(Time<=10) {
    	  pnlPaint.setColor(Color.MAGENTA);
    	  canvas.drawRect(cX+(1*PIX_X), cY+(1*PIX_Y), cX+(5*PIX_X), cY+(2*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(0*PIX_X), cY+(2*PIX_Y), cX+(6*PIX_X), cY+(3*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(3*PIX_X), cY+(2*PIX_Y), cX+(6*PIX_X), cY+(4*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(5*PIX_X), cY+(3*PIX_Y), cX+(7*PIX_X), cY+(5*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(6*PIX_X), cY+(4*PIX_Y), cX+(8*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(4*PIX_X), cY+(6*PIX_Y), cX+(8*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(3*PIX_X), cY+(4*PIX_Y), cX+(4*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(2*PIX_X), cY+(5*PIX_Y), cX+(4*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(1*PIX_X), cY+(6*PIX_Y), cX+(3*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  
    	  pnlPaint.setColor(Color.WHITE);
    	  canvas.drawRect(cX+(1*PIX_X), cY+(3*PIX_Y), cX+(3*PIX_X), cY+(4*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(2*PIX_X), cY+(3*PIX_Y), cX+(3*PIX_X), cY+(5*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(4*PIX_X), cY+(4*PIX_Y), cX+(5*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(4*PIX_X), cY+(5*PIX_Y), cX+(6*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(2*PIX_X), cY+(0*PIX_Y), cX+(4*PIX_X), cY+(2*PIX_Y) , pnlPaint);

    	  pnlPaint.setColor(Color.BLACK);
    	  canvas.drawRect(cX+(2*PIX_X), cY+(1*PIX_Y), cX+(3*PIX_X), cY+(2*PIX_Y) , pnlPaint);
      } else {
    	  pnlPaint.setColor(Color.MAGENTA);
    	  canvas.drawRect(cX+(1*PIX_X), cY+(0*PIX_Y), cX+(5*PIX_X), cY+(1*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(0*PIX_X), cY+(1*PIX_Y), cX+(6*PIX_X), cY+(2*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(3*PIX_X), cY+(1*PIX_Y), cX+(6*PIX_X), cY+(3*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(5*PIX_X), cY+(2*PIX_Y), cX+(7*PIX_X), cY+(4*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(6*PIX_X), cY+(3*PIX_Y), cX+(8*PIX_X), cY+(5*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(8*PIX_X), cY+(4*PIX_Y), cX+(9*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(9*PIX_X), cY+(5*PIX_Y), cX+(10*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX-(1*PIX_X), cY+(3*PIX_Y), cX+(4*PIX_X), cY+(4*PIX_Y) , pnlPaint);

    	  pnlPaint.setColor(Color.WHITE);
    	  canvas.drawRect(cX+(1*PIX_X), cY+(2*PIX_Y), cX+(3*PIX_X), cY+(3*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(4*PIX_X), cY+(3*PIX_Y), cX+(5*PIX_X), cY+(5*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(4*PIX_X), cY+(4*PIX_Y), cX+(6*PIX_X), cY+(5*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(2*PIX_X), cY+(-1*PIX_Y), cX+(4*PIX_X), cY+(1*PIX_Y) , pnlPaint);

    	  pnlPaint.setColor(Color.BLACK);
    	  canvas.drawRect(cX+(2*PIX_X), cY+(0*PIX_Y), cX+(3*PIX_X), cY+(1*PIX_Y) , pnlPaint);
      }
      
  }
  
  /** 敵コウモリの絵データ
   * 敵コウモリの絵
   * @param canvas 画面
   * @param cX Ｘの位置
   * @param cY Ｙの位置
  **/
  private void charCreateEnemyBat(Canvas canvas,float PIX_X,float PIX_Y,float cX,float cY,int Time) {

      // Bat in two frames, switching after Time 5 of its 10-frame cycle; the first frame is 11
      // units wide, one more than the 10-unit collision box.
      if(Time<=5) {
    	  pnlPaint.setColor(Color.BLACK);
    	  canvas.drawRect(cX+(0*PIX_X), cY+(1*PIX_Y), cX+(3*PIX_X), cY+(3*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(1*PIX_X), cY+(1*PIX_Y), cX+(3*PIX_X), cY+(5*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(8*PIX_X), cY+(1*PIX_Y), cX+(11*PIX_X), cY+(3*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(8*PIX_X), cY+(1*PIX_Y), cX+(10*PIX_X), cY+(5*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(2*PIX_X), cY+(2*PIX_Y), cX+(9*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(3*PIX_X), cY+(2*PIX_Y), cX+(8*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(4*PIX_X), cY+(1*PIX_Y), cX+(5*PIX_X), cY+(8*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(6*PIX_X), cY+(1*PIX_Y), cX+(7*PIX_X), cY+(8*PIX_Y) , pnlPaint);
    	  
    	  pnlPaint.setColor(Color.YELLOW);
    	  canvas.drawRect(cX+(4*PIX_X), cY+(3*PIX_Y), cX+(5*PIX_X), cY+(4*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(6*PIX_X), cY+(3*PIX_Y), cX+(7*PIX_X), cY+(4*PIX_Y) , pnlPaint);
      } else {
    	  pnlPaint.setColor(Color.BLACK);
    	  canvas.drawRect(cX+(1*PIX_X), cY+(3*PIX_Y), cX+(2*PIX_X), cY+(8*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(2*PIX_X), cY+(2*PIX_Y), cX+(3*PIX_X), cY+(7*PIX_Y) , pnlPaint);

    	  canvas.drawRect(cX+(9*PIX_X), cY+(3*PIX_Y), cX+(10*PIX_X), cY+(8*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(8*PIX_X), cY+(2*PIX_Y), cX+(9*PIX_X), cY+(7*PIX_Y) , pnlPaint);

    	  canvas.drawRect(cX+(3*PIX_X), cY+(1*PIX_Y), cX+(8*PIX_X), cY+(6*PIX_Y) , pnlPaint);

    	  canvas.drawRect(cX+(4*PIX_X), cY+(0*PIX_Y), cX+(5*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(6*PIX_X), cY+(0*PIX_Y), cX+(7*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  
    	  pnlPaint.setColor(Color.YELLOW);
    	  canvas.drawRect(cX+(4*PIX_X), cY+(2*PIX_Y), cX+(5*PIX_X), cY+(3*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(6*PIX_X), cY+(2*PIX_Y), cX+(7*PIX_X), cY+(3*PIX_Y) , pnlPaint);
      }
      
  }
  
  /** 敵ホワイトの絵データ
   * 敵ホワイトの絵
   * @param canvas 画面
   * @param cX Ｘの位置
   * @param cY Ｙの位置
  **/
  private void charCreateEnemyWhite(Canvas canvas,float PIX_X,float PIX_Y,float cX,float cY,int Time) {
	  
	  // White figure in four frames of four counts each over its 16-frame cycle, the body shape
	  // changing from frame to frame.
	  if(Time<=4) {
    	  pnlPaint.setColor(Color.rgb(0xFF, 0xF1, 0x0F));
    	  canvas.drawRect(cX+(3*PIX_X), cY+(0*PIX_Y), cX+(8*PIX_X), cY+(1*PIX_Y) , pnlPaint); //上
    	  canvas.drawRect(cX+(2*PIX_X), cY+(1*PIX_Y), cX+(9*PIX_X), cY+(2*PIX_Y) , pnlPaint); //上
    	  canvas.drawRect(cX+(1*PIX_X), cY+(2*PIX_Y), cX+(10*PIX_X), cY+(3*PIX_Y) , pnlPaint); //上
    	  
    	  canvas.drawRect(cX+(7*PIX_X), cY+(3*PIX_Y), cX+(10*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(1*PIX_X), cY+(6*PIX_Y), cX+(10*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(2*PIX_X), cY+(7*PIX_Y), cX+(9*PIX_X), cY+(8*PIX_Y) , pnlPaint);

    	  pnlPaint.setColor(Color.BLACK);
    	  canvas.drawRect(cX+(6*PIX_X), cY+(1*PIX_Y), cX+(7*PIX_X), cY+(2*PIX_Y) , pnlPaint);

	  } else if(Time<=8) {
    	  pnlPaint.setColor(Color.rgb(0xFF, 0xF1, 0x0F));
    	  canvas.drawRect(cX+(3*PIX_X), cY+(0*PIX_Y), cX+(8*PIX_X), cY+(1*PIX_Y) , pnlPaint); //上
    	  canvas.drawRect(cX+(2*PIX_X), cY+(1*PIX_Y), cX+(9*PIX_X), cY+(2*PIX_Y) , pnlPaint); //上
    	  canvas.drawRect(cX+(1*PIX_X), cY+(2*PIX_Y), cX+(10*PIX_X), cY+(4*PIX_Y) , pnlPaint); //上
    	  
    	  canvas.drawRect(cX+(7*PIX_X), cY+(3*PIX_Y), cX+(10*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(1*PIX_X), cY+(5*PIX_Y), cX+(10*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(2*PIX_X), cY+(6*PIX_Y), cX+(9*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(3*PIX_X), cY+(7*PIX_Y), cX+(8*PIX_X), cY+(8*PIX_Y) , pnlPaint);

    	  pnlPaint.setColor(Color.BLACK);
    	  canvas.drawRect(cX+(6*PIX_X), cY+(1*PIX_Y), cX+(7*PIX_X), cY+(2*PIX_Y) , pnlPaint);

	  } else if(Time<=12) {
    	  pnlPaint.setColor(Color.rgb(0xFF, 0xF1, 0x0F));
    	  canvas.drawRect(cX+(3*PIX_X), cY+(0*PIX_Y), cX+(8*PIX_X), cY+(1*PIX_Y) , pnlPaint); //上
    	  canvas.drawRect(cX+(2*PIX_X), cY+(1*PIX_Y), cX+(9*PIX_X), cY+(2*PIX_Y) , pnlPaint); //上
    	  canvas.drawRect(cX+(1*PIX_X), cY+(2*PIX_Y), cX+(10*PIX_X), cY+(5*PIX_Y) , pnlPaint); //上
    	  
    	  canvas.drawRect(cX+(7*PIX_X), cY+(3*PIX_Y), cX+(10*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(1*PIX_X), cY+(5*PIX_Y), cX+(10*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(2*PIX_X), cY+(6*PIX_Y), cX+(9*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(3*PIX_X), cY+(7*PIX_Y), cX+(8*PIX_X), cY+(8*PIX_Y) , pnlPaint);

    	  pnlPaint.setColor(Color.BLACK);
    	  canvas.drawRect(cX+(6*PIX_X), cY+(1*PIX_Y), cX+(7*PIX_X), cY+(2*PIX_Y) , pnlPaint);

	  } else if(Time<=16) {
    	  pnlPaint.setColor(Color.rgb(0xFF, 0xF1, 0x0F));
    	  canvas.drawRect(cX+(3*PIX_X), cY+(0*PIX_Y), cX+(8*PIX_X), cY+(1*PIX_Y) , pnlPaint); //上
    	  canvas.drawRect(cX+(2*PIX_X), cY+(1*PIX_Y), cX+(9*PIX_X), cY+(2*PIX_Y) , pnlPaint); //上
    	  canvas.drawRect(cX+(1*PIX_X), cY+(2*PIX_Y), cX+(10*PIX_X), cY+(4*PIX_Y) , pnlPaint); //上
    	  
    	  canvas.drawRect(cX+(7*PIX_X), cY+(3*PIX_Y), cX+(10*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(1*PIX_X), cY+(5*PIX_Y), cX+(10*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(2*PIX_X), cY+(6*PIX_Y), cX+(9*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(3*PIX_X), cY+(7*PIX_Y), cX+(8*PIX_X), cY+(8*PIX_Y) , pnlPaint);

    	  pnlPaint.setColor(Color.BLACK);
    	  canvas.drawRect(cX+(6*PIX_X), cY+(1*PIX_Y), cX+(7*PIX_X), cY+(2*PIX_Y) , pnlPaint);

	  }
      
  }
  
  
  /** 敵ボードの絵データ
   * 敵ボードの絵
   * @param canvas 画面
   * @param cX Ｘの位置
   * @param cY Ｙの位置
  **/
  private void charCreateEnemyBoard(Canvas canvas,float PIX_X,float PIX_Y,float cX,float cY,int stage) {

	  // Board sprite per course, sized to match the collision box set in initEnemy.
	  if(stage==STAGE_1) {
    	  pnlPaint.setColor(Color.YELLOW);
    	  canvas.drawRect(cX+(0*PIX_X), cY+(0*PIX_Y), cX+(11*PIX_X), cY+(4*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(0*PIX_X), cY+(0*PIX_Y), cX+(2*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(9*PIX_X), cY+(0*PIX_Y), cX+(11*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  
    	  pnlPaint.setColor(Color.RED);
    	  canvas.drawRect(cX+(0*PIX_X), cY+(0*PIX_Y), cX+(11*PIX_X), cY+(1*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(0*PIX_X), cY+(3*PIX_Y), cX+(11*PIX_X), cY+(4*PIX_Y) , pnlPaint);

	  } else if(stage==STAGE_2) {
    	  pnlPaint.setColor(Color.WHITE);
    	  canvas.drawRect(cX+(3*PIX_X), cY+(0*PIX_Y), cX+(7*PIX_X), cY+(7*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(2*PIX_X), cY+(1*PIX_Y), cX+(8*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(1*PIX_X), cY+(3*PIX_Y), cX+(9*PIX_X), cY+(5*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(4*PIX_X), cY+(7*PIX_Y), cX+(7*PIX_X), cY+(8*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(5*PIX_X), cY+(8*PIX_Y), cX+(8*PIX_X), cY+(9*PIX_Y) , pnlPaint);
    	  
    	  canvas.drawRect(cX+(0*PIX_X), cY+(4*PIX_Y), cX+(1*PIX_X), cY+(6*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(9*PIX_X), cY+(4*PIX_Y), cX+(10*PIX_X), cY+(6*PIX_Y) , pnlPaint);

    	  pnlPaint.setColor(Color.BLACK);
    	  canvas.drawRect(cX+(3*PIX_X), cY+(2*PIX_Y), cX+(4*PIX_X), cY+(3*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(5*PIX_X), cY+(2*PIX_Y), cX+(6*PIX_X), cY+(3*PIX_Y) , pnlPaint);

	  } else if(stage==STAGE_3) {
    	  pnlPaint.setColor(Color.WHITE);
    	  canvas.drawRect(cX+(0*PIX_X), cY+(0*PIX_Y), cX+(3*PIX_X), cY+(3*PIX_Y) , pnlPaint);
    	  canvas.drawRect(cX+(4*PIX_X), cY+(0*PIX_Y), cX+(7*PIX_X), cY+(3*PIX_Y) , pnlPaint);

    	  pnlPaint.setColor(Color.BLACK);
    	//プレイヤーの方向に目を向ける
    	if(cY>=(playerY-playerHeight)) {
    		if((cX+(7*PIX_X))<=playerX) {
        		canvas.drawRect(cX+(2*PIX_X), cY+(1*PIX_Y), cX+(3*PIX_X), cY+(2*PIX_Y) , pnlPaint);
        		canvas.drawRect(cX+(6*PIX_X), cY+(1*PIX_Y), cX+(7*PIX_X), cY+(2*PIX_Y) , pnlPaint);
    		}
    		else if(cX>=(playerX+playerWidth)) {
        		canvas.drawRect(cX+(0*PIX_X), cY+(1*PIX_Y), cX+(1*PIX_X), cY+(2*PIX_Y) , pnlPaint);
        		canvas.drawRect(cX+(4*PIX_X), cY+(1*PIX_Y), cX+(5*PIX_X), cY+(2*PIX_Y) , pnlPaint);
    		}
    		else if(cY>=(playerY+playerHeight)) {
        		canvas.drawRect(cX+(1*PIX_X), cY+(0*PIX_Y), cX+(2*PIX_X), cY+(1*PIX_Y) , pnlPaint);
        		canvas.drawRect(cX+(5*PIX_X), cY+(0*PIX_Y), cX+(6*PIX_X), cY+(1*PIX_Y) , pnlPaint);
    		}
    		else {
        		canvas.drawRect(cX+(1*PIX_X), cY+(2*PIX_Y), cX+(2*PIX_X), cY+(3*PIX_Y) , pnlPaint);
        		canvas.drawRect(cX+(5*PIX_X), cY+(2*PIX_Y), cX+(6*PIX_X), cY+(3*PIX_Y) , pnlPaint);
    		}
    	}
    	else {
        	canvas.drawRect(cX+(1*PIX_X), cY+(1*PIX_Y), cX+(2*PIX_X), cY+(2*PIX_Y) , pnlPaint);
        	canvas.drawRect(cX+(5*PIX_X), cY+(1*PIX_Y), cX+(6*PIX_X), cY+(2*PIX_Y) , pnlPaint);
    	}
	  }
      
  }
  
  /** ブレーキの絵データ
   * ブレーキの絵
   * @param canvas 画面
   * @param cX Ｘの位置
   * @param cY Ｙの位置
   * @param sw ブレーキ中ならtrue
  **/
  private void charCreateBrake(Canvas canvas,float PIX_X,float PIX_Y,float cX,float cY,boolean sw) {

        // 10 by 7 unit brake icon; sw colours its two bars red while braking and white otherwise.
        pnlPaint.setColor(Color.GRAY); //GRAY
        canvas.drawRect(cX+(4*PIX_X), cY+(0*PIX_Y), cX+(6*PIX_X), cY+(2*PIX_Y) , pnlPaint);
        canvas.drawRect(cX+(0*PIX_X), cY+(2*PIX_Y), cX+(10*PIX_X), cY+(6*PIX_Y) , pnlPaint);
        canvas.drawRect(cX+(1*PIX_X), cY+(6*PIX_Y), cX+(9*PIX_X), cY+(7*PIX_Y) , pnlPaint);
        
        if(sw==true) pnlPaint.setColor(Color.RED); else pnlPaint.setColor(Color.WHITE);
        canvas.drawRect(cX+(1*PIX_X), cY+(3*PIX_Y), cX+(9*PIX_X), cY+(4*PIX_Y) , pnlPaint);
        canvas.drawRect(cX+(1*PIX_X), cY+(5*PIX_Y), cX+(9*PIX_X), cY+(6*PIX_Y) , pnlPaint);
  }
  
  /** BGMプレイの切り替え
   * 音楽の切り替え
  **/
  public void bgmSet() {
		
		// Plays the current course's music only when unpaused, sound is on and the race is
		// running; any other call stops the music, so it also serves to silence it.
		if(pauseFlg==false && soundOnFlg==true && gameState==GAME_PLAY && playState==PLAY_NOW) {
	        switch(stageNum) {
	        	case STAGE_1:
	        		Sounds.playBGM1();
	        		break;
	        	case STAGE_2:
	    			Sounds.playBGM2();
	           		break;
	        	case STAGE_3:
	    			Sounds.playBGM3();
	        		break;
	        	default:
	        		
	        }
		} else {
			Sounds.endBGM();
		}
	
  }
  
  /**
   * オブジェクトのくり抜き判定。
   * @param x
   * @param y
   * @param ox
   * @param oy
   * @param ow
   * @param oh
   */
  public boolean buttonOn(float x, float y, float ox, float oy, float ow, float oh) {
	  // Unlike objectOn, ow and oh are the right and bottom edges, not width and
	  // height. Callers passing a size here get a rectangle anchored at the origin instead.
	  return (x > ox && x < ow && y > oy && y < oh);
  }
  
  /**
   * オブジェクトのくり抜き判定。
   * @param x
   * @param y
   * @param ox
   * @param oy
   * @param ow
   * @param oh
   */
  public boolean objectOn(float x, float y, float ox, float oy, float ow, float oh) {
	  // True only for points strictly inside the rectangle given by its corner, width and height:
	  // objectOn(10, 5, 0, 0, 10, 10) is false because x equals the right edge.
	  return (x > ox && x < (ox + ow) && y > oy && y < (oy + oh));
  }

}
