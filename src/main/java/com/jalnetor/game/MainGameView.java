/*
 * Runs one level of a chain-drawing match game on a 14 by 7 grid. Rows from uperrow down form the
 * touch area; the rows above hold balls that feed the falls. The input handlers installed by Touch
 * fill rowlist and collist while the finger drags through neighbouring cells of one colour, and
 * releasing a chain of three or more spends a move and bursts it. render calls gamePlay each
 * frame, which draws the board and advances whichever phase the shared flags select: burst, falls,
 * power placement, hint, reshuffle, bonus bombs or end dialogs. Board state lives in static int
 * matrices: Gamematrix holds ball codes, Matrixmain the layout, Matrixtemp blockers and
 * Matrixvalue the planned moves. render runs resetGameLevel once, before the first gamePlay, when
 * both resetGameLevel and isPlayingMode are set.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Random;

/**
 * Most fields are static, so the static helpers below (gameLevel, acheivetarget, firebomb,
 * newgameobj) and the instance code work on one shared board; any second instance would share it
 * as well.
 */
public class MainGameView implements Screen {
    private OrthographicCamera camera;
    JalneTorGame game;
    /**
     * leftmoves is checked by every touch handler: at 0 no chain can start or burst. touchUp takes
     * one away per chain of three or more, and extramovepos spends what is left on bonus bombs.
     * countStar is set from nofindex when the level completes.
     */
    public static int downcurrent_row, downcurrent_col, countStar, bombcount, hammerpawer, leftmoves, matrixresetpawer, target, timeleft;
    /**
     * ball1count to ball5count grow through acheivetarget as matching colours burst; ball6count,
     * ball7count and ball8count grow in swapanddelete when an 8 blocker, a 62x cell or a 4 blocker
     * is hit. gamePlay compares each with its totalrequiredN to decide completion. leftgap is
     * added to every column position and to the touch divisor.
     */
    static int movecurrent_col, movecurrent_row, startrow, startcol, endcol, endrow, leftgap, ball1count, ball2count, ball3count, ball4count, ball5count, ball6count, ball7count, ball8count, boxburstcunter;
    /**
     * Pixel y of the bottom board row. A row index maps to y as (row_count - 1 - row) * cell size
     * + buttomgap; with a 68 pixel cell, row 13 sits at y 160 and row 7 at y 568.
     */
    static int buttomgap = 160;
    /**
     * xincrease slides the board sideways: draws use x + xincrease - ScreenW, so at 0 the board
     * sits a full screen to the left, at ScreenW it is in place, and past 2 * ScreenW it has left
     * to the right.
     */
    static int score = 0, downX = 0, downY = 0, upX = 0, upY = 0, movex = 0, movey, xincrease;
    /**
     * nofindex is the sum of totaltargetcount over the required types; together with totalrequired
     * it sets the progress bar width and the star thresholds. totalrequired1 to totalrequired8 are
     * per-type goals that resetGameLevel zeroes; a goal left at zero is met at once because the
     * counts start at zero.
     */
    static int nofindex, totalrequired, totalrequired1, totalrequired2, totalrequired3, totalrequired4, totalrequired5, totalrequired6, totalrequired7, totalrequired8;
    static int tikcounter, tikcounter2, tikcounter3, tikcounter4;
    public static float borderheight;
    private static float finalleft, finaltop;
    private static int indexvalue, movesbonusnofindex, starttop;
    private static boolean isChangeMatrix;
    private static Rectangle board_rect;
    static Myvector finalpos, finalpos1, middle1, middle2, startpos, startpos1;
    static Music gsbgm;
    static Savingrc pointobj;
    /**
     * burstanimation runs the shrinking burst phase; animbomb marks that one bonus bomb's burst is
     * in progress; bombanimation switches gamePlay into firing the bonus bombs one by one.
     */
    static boolean animbomb, blastbomb, bombanimation, bubblerelease, burstanimation, swapobj, reverse, selectedvalue2bool, selectedvaluebool;
    static boolean power0bool, power1bool, power2bool, power3bool, power4bool;
    static boolean objfly = false;
    /**
     * handmoving drives the hint hand drawn by hand; swapanddelete clears it whenever a chain
     * bursts.
     */
    public static boolean bomblast, colorblast, handmoving, horizontalblast, verticalblast, soundsetting;
    /**
     * backbuttonpress, targetmessagedialogbox, mlevelcomplete and mlevelfailed each stop a new
     * chain from starting while set; ishomepage makes gamePlay switch to Menu_Screen;
     * isPlayingMode gates all drawing in render.
     */
    public static boolean backbuttonpress = false, targetmessagedialogbox = false, ishomepage = false, resetGameLevel = false, isPlayingMode = false, isPageLevel = false;
    public static boolean Quit = false, mainmenu = false, hintbox = true, gamecodestart = false, levelnumber = false, mlevelcomplete = false, mlevelfailed = false, isNextBtnPressed = false, homebtn = false, retrybtn = false;
    public static boolean soundoffbool = false, musicoff = false;
    /**
     * Running score total, starting at 100000; each completed level adds countStar * 50, so a
     * two-star finish adds 100 and a three-star finish 150.
     */
    public static int totalscore = 100000;
    static Random rand = new Random();
    /**
     * Level loader; gameLevel calls gm.levelfun with the level number before it reads Matrixmain.
     */
    static GameMatrix gm = new GameMatrix();
    /**
     * rowlist and collist are parallel lists: entry k of each together names the k-th chain cell
     * in drag order. bombhvs and firebomb append more cells during a burst, and gamePlay empties
     * both when no burst is pending.
     */
    public static ArrayList<Integer> rowlist = new ArrayList<Integer>(), collist = new ArrayList<Integer>();
    public static ArrayList<Flyobj> completetiksignList = new ArrayList<Flyobj>(), objList = new ArrayList<Flyobj>();
    /**
     * Effect lists that gamePlay paints and advances each frame; animationlist is emptied at the
     * end of every burst, the others at level reset.
     */
    public static ArrayList<Animation> animationlist = new ArrayList<Animation>(), brick4list = new ArrayList<Animation>(), brick5list = new ArrayList<Animation>(), pplist = new ArrayList<Animation>();
    public static int levelno = 1;
    /**
     * The board arrays below are sized from row_count and col_count when the class loads, so
     * changing these counts later does not resize them. Rows from uperrow down make up the touch
     * area and get base tiles.
     */
    public static int row_count = 14, col_count = 7, uperrow = 7; //uperrow=0 then start from first row, uperrow=2 then start from 2 index row;
    /**
     * Non-zero where a cell is already in the current chain; CheckMatch uses it to tell a fresh
     * cell from a revisit, and touchUp zeroes the whole array on every release.
     */
    public static int countselectedarray[][] = new int[row_count][col_count];
    /**
     * Planned move per cell for the fall phase: 0 means stay, -5 marks an empty cell already
     * counted as a gap, 1x falls x rows straight down, 51 and 41 slide one row down to the right
     * or left, and 20 drops ten rows. matrixchange reports a pending move while any cell holds
     * another value.
     */
    public static int Matrixvalue[][] = new int[row_count][col_count];
    /**
     * Blocker layer. Cells holding 1, 4, 5, 6, 8 or 9 get an overlay texture in drawinggameobj,
     * stop falls in SetMoveIndexMatrix and are left out of hints; swapanddelete steps 6 to 5 to 4
     * to 0, and 8 to 9, when a neighbour bursts.
     */
    public static int Matrixtemp[][] = new int[row_count][col_count];
    /**
     * Cells already checked for damage during the current burst, so a blocker next to two burst
     * cells is hit once; spriteburstanimation empties it when the burst ends.
     */
    public static ArrayList<Savingrc> AlreadyInlist = new ArrayList<Savingrc>();
    /**
     * Line effects that bombhvs adds for row, column and cross powers, painted every frame.
     */
    public static ArrayList<Linehv> hblist = new ArrayList<Linehv>();
    /**
     * Target types for the level, one per header slot; the slot index chooses where a flying icon
     * lands.
     */
    public static ArrayList<Integer> requiredlist = new ArrayList<Integer>();
    public static ArrayList<Savingrc> rcpointlist = new ArrayList<Savingrc>();
    public static ArrayList<Savingrc> rclist = new ArrayList<Savingrc>();
    public static ArrayList<Savingrc> rccolorlist = new ArrayList<Savingrc>();
    /**
     * Candidate cells for bonus bombs, built by extramovepos and emptied once every bomb has
     * landed.
     */
    public static ArrayList<Savingrc> extramoveslist = new ArrayList<Savingrc>();
    public static ArrayList<Firebomb> powerlist = new ArrayList<Firebomb>();
    public static ArrayList<Myvector> vecterpos1list = new ArrayList<Myvector>();
    public static ArrayList<Myvector> vecterposlist = new ArrayList<Myvector>();
    /**
     * Current and target pixel positions of flying bonus bombs; index v in mbvecter1list pairs
     * with index v in mbvecterlist, and both entries are removed together on arrival.
     */
    public static ArrayList<Myvector> mbvecter1list = new ArrayList<Myvector>();
    public static ArrayList<Myvector> mbvecterlist = new ArrayList<Myvector>();
    /**
     * Pending reshuffle moves built by gamechecking; the fall phase waits until this list is
     * empty.
     */
    public static ArrayList<Vecterarrange> objVectorlist = new ArrayList<Vecterarrange>();
    /**
     * Level layout read after gm.levelfun. A value of 98 marks a cell outside the board: it gets
     * no base tile, cannot be selected, and falls jump over it.
     */
    public static int Matrixmain[][] = new int[row_count][col_count];
    /**
     * Live board. The last digit is the ball colour 1 to 5, the value divided by ten gives the
     * kind (62 and 64 to 68 for special cells), and 99 marks an empty cell that the fall phase
     * fills. Gamematrixtemp holds a copy taken just before a burst, so the burst can still draw
     * colours after the cells become 99.
     */
    public static int Gamematrix[][] = new int[row_count][col_count];
    public static int Gamematrixtemp[][] = new int[row_count][col_count];
    /**
     * totaltargetcount is indexed by target type, 1 to 8, and summed into nofindex.
     */
    public static int totaltargetcount[] = new int[9], totaltarget[] = new int[9];
    public static boolean[] powerbomb = new boolean[5];

    private boolean Go, adshow, blastpawer3x3, bombzoomingbool, bonusmovebol, colorpawer, gamelevelcomplete, horizontalpawer, isBackButtonActive, isCreateList, isMoveIndexMatrixSet, islinemove;
    private boolean levelcompltedialog, matchnotfound, objaddfordelete, pawerotation, squarepawer, stop1, up, verticalpawer;
    public boolean targetcomplte;
    /**
     * ball_count rises as cells join the chain and is zeroed on release; counter and framecount
     * are frame cycles for effects; hintcounter counts idle frames toward a hint search.
     */
    private int ball_count, colorotation, countGap, counter, current_col, current_row, flefts, framecount, framecount5, ftops, handcounter, hintcounter;
    /**
     * moveX and moveY are the fall animation progress in pixels, zeroed after each commit;
     * lvlfailedcounter delays the fail dialog; mdialcount counts frames since a result.
     */
    private int left, lefts, lvlfailedcounter, mdialcount, moveX, moveY, moveYNew, movescount, numberOfElementFalls, randomcol, randomrow;
    /**
     * Cell where the chain stood when it reached 5, 6, 7, 8 and 9 or more cells; the matching
     * power object is placed there once the board settles.
     */
    private int rotationcol, rotationcol10, rotationcol13, rotationcol6b, rotationcol7c, rotationrow, rotationrow10, rotationrow13, rotationrow6b, rotationrow7c;
    /**
     * selectedvalue is the colour of the first cell, which every later cell must match; temp_r and
     * temp_c hold the last cell entered, from which CheckMatch measures adjacency; pulse is the
     * shared size offset for pulsing sprites.
     */
    private int selectedvalue, slect, soundcountb, temp_c, temp_r, top, tops, glowcolor, pulse, zoomingstar, zoomingstar2, zoomingstar3;
    /**
     * bombzooming is the scale that breathes between about 0.7 and 1.3 for power sprites;
     * footerprogressbar is the bar width in pixels; top4 is the y of a bonus bomb's target row.
     */
    private float bombzooming, footerprogressbar, speedbomb, top4;
    /**
     * Frames the Moves Bonus text has been shown; the bombs launch once it reaches 60.
     */
    private double bonusmoves;
    int curentcol, curentrow;
    Myvector curentfinalpos, curentstartpos, downfinalpos, downstartpos, handcurentpos, handfinalpos;
    float power0cordx, power1cordx, power2cordx, power3cordx, power4cordx, powerscordy;
    Rectangle power0rect, power1rect, power2rect, power3rect, power4rect;
    Targetmessagebox t = new Targetmessagebox();
    private float count = 360;
    BackPress bp = new BackPress();
    Levelcompleted tc = new Levelcompleted();
    LevelFailed lf = new LevelFailed();
    CheakSame cs = new CheakSame();
    Writingtext dt = new Writingtext();
    /**
     * Destination cells for a reshuffle; gamerelate removes each one as it is used.
     */
    ArrayList<Point> freePointList = new ArrayList<Point>();
    Myvector v2 = new Myvector(0, 0);
    /**
     * Marks cells already picked for a bonus bomb so one cell never gets two; extramoverun zeroes
     * it once all bombs land.
     */
    int[][] matrixrandom = new int[row_count][col_count];
    int[][] matrixdown = new int[row_count][col_count];
    int[][] matrixfill = new int[row_count][col_count];
    Myvector V1 = new Myvector(0, 0);
    Myvector v1 = new Myvector(0, 0);

    /**
     * Only arms state: resetGameLevel is set so the first render in playing mode rebuilds the
     * level, and Touch installs the input handlers.
     */
    MainGameView(JalneTorGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, JalneTorGame.ScreenW, JalneTorGame.ScreenH);
        resetGameLevel = true;
        Touch();
    }

    /**
     * board_rect is built first because every touch handler tests it; then an InputAdapter is set
     * as the input processor, replacing any earlier one.
     */
    private void Touch() {

        pawerrect();
        Gdx.input.setInputProcessor(new InputAdapter() {

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer,
                                     int button) {
                // convert screen coordinates into the 480x800 camera space
                int touchX = screenX * JalneTorGame.ScreenW / Gdx.graphics.getWidth();
                // Flips y, since touch coordinates start at the top and the camera's at the
                // bottom. With ScreenH 800 and a 1600 pixel tall screen, screenY 400 gives 800 -
                // 200 = 600.
                int touchY = JalneTorGame.ScreenH - screenY * JalneTorGame.ScreenH / Gdx.graphics.getHeight();
                // No chain starts while a result or back dialog is up or no moves remain.
                if (!mlevelcomplete && !mlevelfailed && leftmoves > 0 && !backbuttonpress) {
                    // Back button area in the top right corner, 55 pixels square from (415, 735).
                    Rectangle r1 = new Rectangle(415, 735, 55, 55);
                    if (r1.contains(touchX, touchY) && !targetmessagedialogbox) {
                        if (!Menu_Screen.Sound) {
                            Image_store.clickbutton.stop();
                            Image_store.clickbutton.play();
                        }
                        backbuttonpress = true;
                    }

                    if (board_rect.contains(touchX, touchY) && !targetmessagedialogbox && !stop1 && !islinemove) {
                        // Pixel to cell: the column is x divided by the cell pitch, and the row
                        // counts up from buttomgap. With 68 pixel cells and leftgap 0, a touch at
                        // (150, 600) gives column 2 and row 13 - 440 / 68 = 13 - 6 = 7, the top
                        // touch row.
                        downcurrent_col = touchX / (leftgap + Image_store.ball[0].getRegionWidth());
                        downcurrent_row = (row_count - 1) - (touchY - buttomgap) / Image_store.ball[0].getRegionHeight();
                        // The first cell must hold something and lie on the board; its colour
                        // digit becomes the chain colour, so a power object chains with plain
                        // balls of its colour.
                        if (Gamematrix[downcurrent_row][downcurrent_col] != 99 && Matrixmain[downcurrent_row][downcurrent_col] != 98) {
                            // The start cell is the first chain entry and becomes temp_r, temp_c
                            // for adjacency; islinemove lets gamePlay draw the line and hides the
                            // cell's normal sprite.
                            rowlist.add(downcurrent_row);
                            collist.add(downcurrent_col);
                            ball_count++;
                            countselectedarray[downcurrent_row][downcurrent_col] = ball_count;
                            selectedvalue = Gamematrix[downcurrent_row][downcurrent_col] % 10;
                            temp_r = downcurrent_row;
                            temp_c = downcurrent_col;
                            islinemove = true;
                        }
                    }

                }

                return false;
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                int touchX = screenX * JalneTorGame.ScreenW / Gdx.graphics.getWidth();
                int touchY = JalneTorGame.ScreenH - screenY * JalneTorGame.ScreenH / Gdx.graphics.getHeight();
                if (!mlevelcomplete && !mlevelfailed && leftmoves > 0 && !backbuttonpress) {

                    if (board_rect.contains(touchX, touchY) && !targetmessagedialogbox && !stop1) {
                        current_col = touchX / (leftgap + Image_store.ball[0].getRegionWidth());
                        current_row = (row_count - 1) - (touchY - buttomgap) / Image_store.ball[0].getRegionHeight();
                        // CheckMatch runs only when the finger has moved to another cell: a new
                        // row always qualifies, while a new column in the same row also needs the
                        // cell to be non-empty and on the board. CheckMatch itself rejects empty
                        // cells and cells that are not next to the last one.
                        if (current_row != temp_r || (current_col != temp_c && Gamematrix[current_row][current_col] != 99 && Matrixmain[current_row][current_col] != 98)) {
                            CheckMatch(current_row, current_col);
                            islinemove = true;
                        }
                    }

                }

                return false;
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                int touchX = screenX * JalneTorGame.ScreenW / Gdx.graphics.getWidth();
                int touchY = JalneTorGame.ScreenH - screenY * JalneTorGame.ScreenH / Gdx.graphics.getHeight();
                // Cleared first on every release so gamePlay stops drawing the line and can start
                // the burst.
                islinemove = false;
                if (!mlevelcomplete && !mlevelfailed && !backbuttonpress && leftmoves > 0) {
                    pawerotation = false;
                    hintcounter = 0;
                    // Three or more cells burst. The board is copied into Gamematrixtemp before
                    // swapanddelete sets the cells to 99, so the burst animation still knows their
                    // colours; the move is spent here.
                    if (rowlist.size() > 2) {
                        for (int i = uperrow; i < row_count; i++) {
                            for (int j = 0; j < col_count; j++) {
                                Gamematrixtemp[i][j] = Gamematrix[i][j];
                            }
                        }
                        burstanimation = true;

                        leftmoves--;
                    }
                    // Selection marks are cleared on every release; a chain of one or two is
                    // dropped because gamePlay empties rowlist when no burst is pending.
                    for (int i = 0; i < row_count; i++) {
                        for (int j = 0; j < col_count; j++) {
                            countselectedarray[i][j] = 0;
                        }
                    }
                    ball_count = 0;
                }
                // Dialogs get the release after the board logic. The win and fail dialogs only
                // take input once Go has finished sliding the board out and their own stop flag is
                // clear.
                if (targetmessagedialogbox)
                    t.onTouchup(touchX, touchY);
                if (mlevelcomplete && !Go && !Levelcompleted.stop)
                    tc.onTouchup(touchX, touchY);
                else if (mlevelfailed && !Go && !LevelFailed.stop)
                    lf.onTouchup(touchX, touchY);
                if (backbuttonpress && !BackPress.stop)
                    bp.backtouch(touchX, touchY);
                return false;
            }

            @Override
            public boolean keyDown(int keycode) {
                // DEL opens the back dialog under the same guards as the BACK key poll in
                // gamePlay.
                if (keycode == Keys.DEL && !backbuttonpress && !mlevelcomplete && !mlevelfailed && !targetmessagedialogbox && !stop1) {
                    backbuttonpress = true;
                }
                return super.keyDown(keycode);
            }
        });
    }

    /**
     * Catches the back key and starts looping background music when Menu_Screen.Music is false.
     */
    @Override
    public void show() {
        setBackButtonActive(true);
        if (!Menu_Screen.Music) {
            Image_store.bgmusic.setLooping(true);
            Image_store.bgmusic.play();
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        // The projection is set each frame so the batch draws in the fixed ScreenW by ScreenH
        // space that the touch conversion targets.
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();
        // An exception from a frame is not dropped: it goes up to the caller once batch.end() in
        // the finally block has run.
        try {
            // Nothing but the red clear is drawn until isPlayingMode is set. The level reset runs
            // inside the batch, just before the first gamePlay of the level.
            if (isPlayingMode) {
                if (resetGameLevel) {
                    resetGameLevel = false;
                    resetGameLevel();
                }

                gamePlay(game.batch);
            }

        } finally {
            game.batch.end();
        }
    }


    /**
     * One frame of play in a fixed order: base tiles and chain line, effect timers, board slide,
     * balls, header and bar, the fall or power placement phase, power markers, chain or burst,
     * hints, stars, completion checks, bonus bombs, effect lists, hint hand, target sums, end
     * dialogs and back key. Later steps read flags that earlier steps set in the same frame.
     */
    private void gamePlay(SpriteBatch batch) {

        batch.draw(Image_store.homepage, 0, 0);
        // Base tiles for the touch rows only, shifted with the slide offset; cells marked 98 in
        // Matrixmain get none.
        for (int i = uperrow; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                left = (Image_store.ball[0].getRegionWidth() * j) + leftgap + xincrease - JalneTorGame.ScreenW;
                top = (row_count - 1 - i) * (Image_store.ball[0].getRegionHeight()) + (buttomgap);
                if (Matrixmain[i][j] != 98) {
                    batch.draw(Image_store.baseobj, left, top);
                }

            }
        }
        if (islinemove && rowlist.size() > 1) {
            drawline(batch);
        }
        // counter cycles 0 to 99; the zoom effects below act on every tenth frame.
        counter = counter + 1;
        if (counter == 100)
            counter = 0;
        // bombzooming climbs in 0.1 steps while under 1.25 and falls while over 0.75, changing on
        // every tenth frame; starting from 1.0 it peaks near 1.3 and bottoms near 0.7.
        if (bombzoomingbool) {
            if (bombzooming < 1.25) {
                if (counter % 10 == 0) {
                    bombzooming = (float) (bombzooming + 0.1);
                }
            } else
                bombzoomingbool = false;
        } else if (bombzooming > 0.75) {
            if (counter % 10 == 0)
                bombzooming = (float) (bombzooming - 0.1);
        } else
            bombzoomingbool = true;
        // Rotation angle for spinning power sprites, 5 degrees a frame through 0 to 360.
        if (colorotation < 360)
            colorotation = colorotation + 5;
        else
            colorotation = 0;
        if (!targetmessagedialogbox) {
            // Slide-in: while stop1 is set the board moves 20 pixels a frame until xincrease
            // reaches ScreenW, 24 frames for a width of 480; clearing stop1 then enables board
            // touches and the hint hand.
            if (stop1) {
                if (xincrease < JalneTorGame.ScreenW) {
                    xincrease = xincrease + 20;
                }//speed of target message box
                else {
                    stop1 = false;
                    hintcounter = 0;

                }
            }
            // Slide-out after a level ends: once mdialcount passes 40 the board moves right 20
            // pixels a frame, and past 2 * ScreenW Go is cleared so the result dialog starts
            // drawing.
            if (Go && mdialcount > 40) {

                xincrease = xincrease + 20;

                if (xincrease > 2 * JalneTorGame.ScreenW) {

                    Go = false;
                    targetmessagedialogbox = false;
                }
            }
        }


        // Every row goes to maingamedraw, including the refill rows above uperrow.
        for (int i = 0; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {

                maingamedraw(batch, i, j);

                if (Matrixmain[i][j] == 98) {
                    lefts = (Image_store.ball[0].getRegionWidth() * j) + leftgap;

                    tops = (row_count - 1 - i) * (Image_store.ball[0].getRegionHeight()) + (buttomgap);

                }

            }
        }

        // Header strip drawn over the top of the board, then the progress bar at its current width
        // and three empty stars that earned stars are later drawn over.
        game.batch.draw(Image_store.homepage, 0, 635, Image_store.bg.getRegionX(), Image_store.bg.getRegionY(), JalneTorGame.ScreenW, 165);
        batch.draw(Image_store.header, 0, JalneTorGame.ScreenH - Image_store.header.getHeight());

        batch.draw(Image_store.progbarrg, 149, 702, footerprogressbar, 16);
        System.out.println("footerprogressbar=====" + footerprogressbar);
        batch.draw(Image_store.starrg1, 300, 700, 25, 25);
        batch.draw(Image_store.starrg1, 325, 700, 25, 25);
        batch.draw(Image_store.starrg1, 350, 700, 25, 25);

        if (count < 0)
            count = 360;
        else
            count--;

        // Fall phase: runs while falls are planned, no burst runs and no reshuffle is moving.
        // moveX and moveY grow 10 pixels a frame; with a 68 pixel cell they reach 70, where 68 -
        // 70 is no longer above 1, and ReArrangeMatrix commits the moves and plans the next ones.
        // drawinggameobj scales the offset by fall length, so a two-row fall covers twice the
        // distance in the same frames.
        if (isMoveIndexMatrixSet && !burstanimation && matrixchange() == true && objVectorlist.size() == 0) {

            if ((Image_store.ball[0].getRegionWidth() - moveX) > 1) {
                moveX = moveX + 10;

            }
            if ((Image_store.ball[0].getRegionWidth() - moveY) > 1) {
                moveY = moveY + 10;
            } else {
                ReArrangeMatrix(batch);
                moveY = 0;
                moveX = 0;
                moveYNew = 0;
            }
            hintcounter = 0;
        } else {
            // animbomb is released only here, so the next bonus bomb can fire once the current
            // burst and its falls are over.
            if (!burstanimation)
                animbomb = false;
            if (isMoveIndexMatrixSet && !burstanimation && matrixchange() == false && !matchnotfound && objVectorlist.size() == 0 && !islinemove) {
                // turn the cell where a long chain ended into a power object (64..68 hold the ball colour in the last digit)
                if (horizontalpawer) {
                    // One power is placed per settle, chosen by the else-if order. The marked cell
                    // was emptied by the burst and refilled by falls, so the ball now there is
                    // converted, keeping its colour: a 2 becomes 642. A 62x cell or an empty cell
                    // is left as it is.
                    if ((Gamematrix[rotationrow][rotationcol] / 10) != 62 && Gamematrix[rotationrow][rotationcol] != 99)
                        Gamematrix[rotationrow][rotationcol] = 640 + Gamematrix[rotationrow][rotationcol] % 10;
                    horizontalpawer = false;
                } else if (verticalpawer) {
                    if ((Gamematrix[rotationrow10][rotationcol10] / 10) != 62 && Gamematrix[rotationrow10][rotationcol10] != 99)
                        Gamematrix[rotationrow10][rotationcol10] = 650 + Gamematrix[rotationrow10][rotationcol10] % 10;
                    verticalpawer = false;
                } else if (squarepawer) {
                    if ((Gamematrix[rotationrow13][rotationcol13] / 10) != 62 && Gamematrix[rotationrow13][rotationcol13] != 99)
                        Gamematrix[rotationrow13][rotationcol13] = 660 + Gamematrix[rotationrow13][rotationcol13] % 10;
                    squarepawer = false;
                } else if (blastpawer3x3) {
                    if ((Gamematrix[rotationrow6b][rotationcol6b] / 10) != 62 && Gamematrix[rotationrow6b][rotationcol6b] != 99)
                        Gamematrix[rotationrow6b][rotationcol6b] = 670 + Gamematrix[rotationrow6b][rotationcol6b] % 10;
                    blastpawer3x3 = false;
                } else if (colorpawer) {
                    if ((Gamematrix[rotationrow7c][rotationcol7c] / 10) != 62 && Gamematrix[rotationrow7c][rotationcol7c] != 99)
                        Gamematrix[rotationrow7c][rotationcol7c] = 680 + Gamematrix[rotationrow7c][rotationcol7c] % 10;
                    colorpawer = false;

                }
            }
        }

        // Spinning marker on the cell where the power will appear, shown while dragging. Lengths
        // 5, 6 and 9 or more use >=, so a nine-cell chain shows three markers; 7 and 8 show theirs
        // only at exactly that length.
        if (pawerotation) {
            if (rowlist.size() >= 5) {
                left = (rotationcol * Image_store.ball[0].getRegionWidth()) + (leftgap);
                top = (row_count - 1 - rotationrow) * (Image_store.ball[0].getRegionWidth()) + (buttomgap);
                batch.draw(Image_store.powerotation, left, top, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
            }
            if (rowlist.size() >= 6) {
                left = (rotationcol10 * Image_store.ball[0].getRegionWidth()) + (leftgap);
                top = (row_count - 1 - rotationrow10) * (Image_store.ball[0].getRegionWidth()) + (buttomgap);
                batch.draw(Image_store.powerotation, left, top, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
            }
            if (rowlist.size() == 7) {
                left = (rotationcol13 * Image_store.ball[0].getRegionWidth()) + (leftgap);
                top = (row_count - 1 - rotationrow13) * (Image_store.ball[0].getRegionWidth()) + (buttomgap);
                batch.draw(Image_store.powerotation, left, top, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
            }
            if (rowlist.size() == 8) {
                left = (rotationcol6b * Image_store.ball[0].getRegionWidth()) + (leftgap);
                top = (row_count - 1 - rotationrow6b) * (Image_store.ball[0].getRegionWidth()) + (buttomgap);
                batch.draw(Image_store.powerotation, left, top, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
            }
            if (rowlist.size() >= 9) {
                left = (rotationcol7c * Image_store.ball[0].getRegionWidth()) + (leftgap);
                top = (row_count - 1 - rotationrow7c) * (Image_store.ball[0].getRegionWidth()) + (buttomgap);
                batch.draw(Image_store.powerotation, left, top, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
            }
        }

        if (islinemove && rowlist.size() > 1) {
            jellyconnectsprite(batch);
        }
        // After release, the first burst frame removes the chain through swapanddelete once
        // (objaddfordelete guards it), and the shrink animation runs every frame until
        // spriteburstanimation ends the burst. Without a burst the chain lists are emptied, which
        // drops chains under three.
        if (!islinemove) {
            if (burstanimation) {
                if (!objaddfordelete) {
                    swapanddelete(batch);
                    objaddfordelete = true;
                }
                spriteburstanimation(batch);

            } else {
                rowlist.clear();
                collist.clear();

            }
        }

        // Hints and the reshuffle run only with no dialog, no slide and no pending result.
        if (!levelcompltedialog && !stop1 && !targetmessagedialogbox && !Go && !mlevelcomplete && !mlevelfailed) {
            // The idle timer counts only while nothing is bursting, falling or being hinted by the
            // hand.
            if (!burstanimation && !matrixchange() && !handmoving)
                hintplaying();//hint showing and waiting time

            if (matchnotfound) {
                aftermatchnotfound(game.batch);

            } else if (rowlist.size() < 2) {
                hintanima(game.batch);
            }
        }

        // Stars light up at totalrequired, 1.25 times and 1.5 times it; with totalrequired 40 that
        // is 40, 50 and 60. Each star's scale starts at 5 and drops by 1 every tenth frame down to
        // 1, so it pops in and settles.
        if (nofindex >= totalrequired) {
            if (counter % 10 == 0) {
                if (zoomingstar > 1)
                    zoomingstar = zoomingstar - 1;
            }
            batch.draw(Image_store.starrg, 300, 700, 12, 12, 25, 25, zoomingstar, zoomingstar, 0);
        }
        if (nofindex >= totalrequired + (totalrequired / 4)) {
            if (counter % 10 == 0) {
                if (zoomingstar2 > 1)
                    zoomingstar2 = zoomingstar2 - 1;
            }
            batch.draw(Image_store.starrg, 325, 700, 12, 12, 25, 25, zoomingstar2, zoomingstar2, 0);
        }
        if (nofindex >= totalrequired + (totalrequired / 2)) {
            if (counter % 10 == 0) {
                if (zoomingstar3 > 1)
                    zoomingstar3 = zoomingstar3 - 1;
            }
            batch.draw(Image_store.starrg, 350, 700, 12, 12, 25, 25, zoomingstar3, zoomingstar3, 0);
        }

        dt.drawlevelandmovetext(batch);
        {
            // The level is won when every goal is met, goals of zero included. With no moves left
            // and goals unmet, the fail flag is raised on the 20th such frame, so the last burst
            // can play out first.
            if ((totalrequired1 <= ball1count) && (totalrequired2 <= ball2count) && (totalrequired3 <= ball3count) && (totalrequired4 <= ball4count) && (totalrequired5 <= ball5count)
                    && (ball6count >= totalrequired6) && (ball7count >= totalrequired7) && (ball8count >= totalrequired8)) {
                gamelevelcomplete = true;
            } else if (leftmoves == 0) {

                if (gamelevelcomplete == false) {
                    lvlfailedcounter++;
                    if (lvlfailedcounter == 20) {
                        mlevelfailed = true;
                    }
                }
            }

        }
        // A win with moves left first shows the Moves Bonus text and turns the moves into bombs; a
        // win with none left completes at once.
        if (gamelevelcomplete && leftmoves > 0) {
            extramovestext(batch);

        } else if (gamelevelcomplete && leftmoves == 0 && !bonusmovebol) {
            mlevelcomplete = true;
        }
        if (bonusmovebol) {
            extramoverun(batch);
        }
        // Bonus bombs go off one per burst. The first 67x cell found gets its 3x3 area queued,
        // turns into 99 and starts a burst. animbomb stays set until the fall check in a
        // later frame's else-branch clears it, which happens once the burst and falls are over. The
        // board is copied into Gamematrixtemp first, and not again while animbomb is set, so the
        // burst draws the colours before they were removed.
        if (bombanimation) {
            if (!animbomb) {
                for (int i = uperrow; i < row_count; i++) {
                    for (int j = 0; j < col_count; j++) {
                        Gamematrixtemp[i][j] = Gamematrix[i][j];
                    }
                }
                for (int i = uperrow; i < row_count; i++) {
                    if (!animbomb) {
                        for (int j = 0; j < col_count; j++) {
                            // The break leaves only the column loop; the row loop and the
                            // remaining checks pass over because animbomb is now set, so one bomb
                            // fires per burst.
                            if (Gamematrix[i][j] / 10 == 67) {
                                if (!animbomb) {
                                    firebomb(i, j);
                                    powerlist.add(new Firebomb(i, j));
                                    animbomb = true;
                                    burstanimation = true;
                                    Gamematrix[i][j] = 99;
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        }
        // Effect lists: each Animation entry is painted, then advanced; null slots are skipped.
        for (int i = 0; i < hblist.size(); i++) {
            if (hblist.get(i) != null)
                hblist.get(i).paint(batch);
        }
        powercolor(batch);
        for (int i = 0; i < powerlist.size(); i++) {
            if (powerlist.get(i) != null)
                powerlist.get(i).paint(batch);
        }

        for (int i = 0; i < animationlist.size(); i++) {
            if (animationlist.get(i) != null) {
                animationlist.get(i).paintBox(batch);
                animationlist.get(i).Update();
            }
        }
        for (int i = 0; i < brick4list.size(); i++) {
            if (brick4list.get(i) != null) {
                brick4list.get(i).stone4paintBox(batch);
                brick4list.get(i).Update();
            }
        }
        for (int i = 0; i < brick5list.size(); i++) {
            if (brick5list.get(i) != null) {
                brick5list.get(i).stone5paintBox(batch);
                brick5list.get(i).Update();
            }
        }
        for (int i = 0; i < pplist.size(); i++) {
            if (pplist.get(i) != null) {
                pplist.get(i).particalpaint(batch);
                pplist.get(i).Update();
            }
        }
        // Flying target icons draw only once objfly is set; acheivetarget and swapanddelete set
        // it.
        if (objfly) {
            for (int i = 0; i < objList.size(); i++) {
                if (objList.get(i) != null)
                    objList.get(i).Draw(batch);
            }
        }
        for (int i = 0; i < completetiksignList.size(); i++) {
            if (completetiksignList.get(i) != null)
                completetiksignList.get(i).paint(batch);
        }
        if (!targetmessagedialogbox && !stop1) {
            hand(batch);
        }

        // The bonus sequence ends, and the level completes, once no 67x cell is left, no bomb
        // burst runs and nothing is falling.
        if (bombanimation) {
            if (!checkbomb3x3yesno() && !animbomb && !matrixchange()) {
                mlevelcomplete = true;
            }
        }

        // nofindex is recomputed from the per-type counts when the level has two, three or four
        // targets.
        if (requiredlist.size() == 2) {
            nofindex = totaltargetcount[requiredlist.get(0)] + totaltargetcount[requiredlist.get(1)];
        }
        if (requiredlist.size() == 3) {
            nofindex = totaltargetcount[requiredlist.get(0)] + totaltargetcount[requiredlist.get(1)] + totaltargetcount[requiredlist.get(2)];
        }
        if (requiredlist.size() == 4) {
            nofindex = totaltargetcount[requiredlist.get(0)] + totaltargetcount[requiredlist.get(1)] + totaltargetcount[requiredlist.get(2)] + totaltargetcount[requiredlist.get(3)];
        }
        // Bar width is nofindex / totalrequired of 164 pixels, capped at the bar texture width; 20
        // of 40 gives 82.
        footerprogressbar = (float) (nofindex * (164.0 / totalrequired));
        if (footerprogressbar >= Image_store.progbarrg.getRegionWidth())
            footerprogressbar = Image_store.progbarrg.getRegionWidth();
        // mdialcount counts frames since the result. On frame 1 Go starts the slide-out and the
        // score is added; the dialog draws once Go clears. countStar is set only when nofindex
        // reaches totalrequired: 3 at 1.5 times, 2 at 1.25 times, 1 at the goal itself.
        if (mlevelcomplete) {
            mdialcount++;
            if (nofindex >= (totalrequired + (totalrequired / 2))) {
                countStar = 3;
            } else if (nofindex >= (totalrequired + (totalrequired / 4))) {
                countStar = 2;
            } else if (nofindex >= totalrequired)
                countStar = 1;
            if (mdialcount == 1) {
                Go = true;
                score = countStar * 50;
                totalscore = totalscore + (score);
                if (!Menu_Screen.Sound) {
                    Image_store.levelcomplete.stop();
                    Image_store.levelcomplete.play();
                }

            }
            if (!Go) {

                // JalneTorGame.indads is called once per level, guarded by adshow, which
                // resetGameLevel clears.
                if (!adshow) {

                    JalneTorGame.indads();
                    adshow = true;
                }
                tc.completedialog(batch);
            }

        } else if (mlevelfailed) {
            // Same timing as the win branch, without a score; the fail dialog draws once the
            // slide-out ends.
            mdialcount++;
            if (mdialcount == 1) {
                Go = true;
                if (!Menu_Screen.Sound) {
                    Image_store.soundlose.stop();
                    Image_store.soundlose.play();
                }
            }
            if (!Go) {
                if (!adshow) {
                    adshow = true;
                }
                lf.Faildialog(batch);
            }
        }
        if (targetmessagedialogbox) {
            t.messagedialog(batch);
        }

        if (backbuttonpress) {
            bp.drawbutton(game.batch);
        }

        // Leaving for the menu clears playing mode first, so render draws nothing more on this
        // screen.
        if (ishomepage) {
            isPlayingMode = false;
            game.setScreen(new Menu_Screen(game));
        }
        // The Android back key is polled each frame and opens the back dialog under the same
        // guards as DEL.
        if (isBackButtonActive) {
            if (Gdx.input.isKeyPressed(Keys.BACK) && !backbuttonpress && !mlevelcomplete && !mlevelfailed && !targetmessagedialogbox && !stop1)
                backbuttonpress = true;
        }
    }


    /**
     * Cuts frame iframe from a horizontal strip of frames w pixels wide starting at x 0; frame 3
     * of 64 pixel frames starts at x 192.
     */
    public static TextureRegion gettextureregion(TextureRegion ref, int iframe, int w, int h) {

        return new TextureRegion(ref, iframe * w, 0, w, h);
    }

    /**
     * Disposes the background music held in Image_store.
     */
    @Override
    public void dispose() {
        Image_store.bgmusic.dispose();
    }

    /**
     * Loads level levelno into the board, wrapping level 76 to 1. After gm.levelfun, each cell's
     * Matrixmain value decides whether it becomes a blocker, an empty cell or a ball in
     * Gamematrix, with special rules for levels 7, 12 and 15; levels 1 to 4 leave rows from
     * uperrow down as they are. Refill rows above uperrow get random colours unless the layout
     * holds a 62x cell there.
     */
    public static void gameLevel() {
        if (MainGameView.levelno == 76) {
            MainGameView.levelno = 1;
            JalneTorGame.levelnumber = 1;
        }
        gm.levelfun((short) MainGameView.levelno);
        for (int i = 0; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {

                if (levelno != 1 && levelno != 2 && levelno != 3 && levelno != 4) {
                    if (levelno == 7) {

                        // Level 7 turns only layout 8 cells into blockers; other cells keep their
                        // Gamematrix value.
                        if (Matrixmain[i][j] == 8) {
                            Matrixtemp[i][j] = Matrixmain[i][j];
                            Gamematrix[i][j] = 99;
                        }

                    } else if (levelno == 12) {
                        // Level 12 copies the layout straight into the board with no Matrixtemp
                        // entries.
                        Gamematrix[i][j] = Matrixmain[i][j];
                    } else if (levelno == 15) {
                        if (Matrixmain[i][j] == 6) {
                            Matrixtemp[i][j] = Matrixmain[i][j];
                            Gamematrix[i][j] = 99;
                        }

                    } else {
                        // Layout codes 8, 4, 5, 6 and 1 become Matrixtemp blockers over an empty
                        // cell; 999 gives an empty cell with no blocker; any other value is copied
                        // as the ball code.
                        if (Matrixmain[i][j] == 8) {
                            Matrixtemp[i][j] = Matrixmain[i][j];
                            Gamematrix[i][j] = 99;
                        } else if (Matrixmain[i][j] == 4) {
                            Matrixtemp[i][j] = Matrixmain[i][j];
                            Gamematrix[i][j] = 99;
                        } else if (Matrixmain[i][j] == 5) {
                            Matrixtemp[i][j] = Matrixmain[i][j];
                            Gamematrix[i][j] = 99;
                        } else if (Matrixmain[i][j] == 6) {
                            Matrixtemp[i][j] = Matrixmain[i][j];
                            Gamematrix[i][j] = 99;
                        } else if (Matrixmain[i][j] == 1) {
                            Matrixtemp[i][j] = Matrixmain[i][j];
                            Gamematrix[i][j] = 99;
                        } else if (Matrixmain[i][j] == 999) {

                            Gamematrix[i][j] = 99;

                        } else {
                            Gamematrix[i][j] = Matrixmain[i][j];
                        }
                    }
                }
                // Refill rows are filled for every level: a 62x layout value is kept, anything
                // else gets a random colour 1 to 5.
                if (i < uperrow) {
                    if (Matrixmain[i][j] / 10 == 62) {
                        Gamematrix[i][j] = Matrixmain[i][j];
                    } else {
                        Gamematrix[i][j] = 1 + rand.nextInt(5);
                    }
                }

            }
        }
    }

    /**
     * Clears all per-level state, loads the level and sets the board to slide in behind the target
     * dialog. render calls it when resetGameLevel is set.
     */
    private void resetGameLevel() {

        for (int ii = 0; ii < row_count; ii++) {
            for (int jj = 0; jj < col_count; jj++) {
                Matrixtemp[ii][jj] = 0;
                Gamematrixtemp[ii][jj] = 0;
                Matrixvalue[ii][jj] = 0;
                matrixrandom[ii][jj] = 0;
            }
        }

        for (int i = 0; i < powerbomb.length; i++) {
            powerbomb[i] = false;
        }
        for (int i = 0; i < totaltargetcount.length; i++) {
            totaltargetcount[i] = 0;
        }
        requiredlist.clear();
        // The board starts one screen to the left with the target message showing; because stop1
        // is set, the slide-in begins as soon as the dialog closes.
        xincrease = 0;
        targetmessagedialogbox = true;
        footerprogressbar = 0;
        Go = false;
        stop1 = true;
        adshow = false;
        soundcountb = 0;
        handcounter = 0;
        bombzoomingbool = true;
        rccolorlist.clear();
        zoomingstar = 5;
        zoomingstar2 = 5;
        zoomingstar3 = 5;
        bombzooming = 1;
        movescount = 0;
        up = true;
        handmoving = false;
        lvlfailedcounter = 0;
        handcounter = 0;
        extramoveslist.clear();
        mbvecter1list.clear();
        mbvecterlist.clear();
        AlreadyInlist.clear();
        hblist.clear();
        brick4list.clear();
        brick5list.clear();
        rclist.clear();
        hintcounter = 0;
        CheakSame.isCrased = false;
        pplist.clear();
        mdialcount = 0;
        blastbomb = false;
        framecount5 = 0;
        totalrequired1 = 0;
        totalrequired2 = 0;
        totalrequired3 = 0;
        totalrequired4 = 0;
        totalrequired5 = 0;
        totalrequired6 = 0;
        totalrequired7 = 0;
        totalrequired8 = 0;
        totalrequired = 0;
        ball1count = 0;
        ball2count = 0;
        ball3count = 0;
        ball4count = 0;
        ball5count = 0;
        ball6count = 0;
        ball7count = 0;
        ball8count = 0;
        handmoving = false;
        tikcounter = 0;
        tikcounter2 = 0;
        tikcounter3 = 0;
        tikcounter4 = 0;
        bonusmovebol = false;
        gamelevelcomplete = false;

        bonusmoves = 0;

        vecterpos1list.clear();
        vecterposlist.clear();
        animationlist.clear();
        completetiksignList.clear();
        // gameLevel must run before newdifferentobj, which recolours the freshly loaded board.
        // Levels 1, 2, 3, 7, 12 and 15 keep the colours their layout gave.
        gameLevel();
        if (levelno != 1 && levelno != 2 && levelno != 3 && levelno != 7 && levelno != 12 && levelno != 15) {
            newdifferentobj();
        }

        nofindex = 0;

        isChangeMatrix = false;

        hblist.clear();
        swapobj = false;

        powerlist.clear();
        hintcounter = 0;
        matchnotfound = false;
        objList.clear();
        objfly = false;
        mlevelcomplete = false;
        mlevelfailed = false;
        hintbox = true;
        score = 0;
        rowlist.clear();
        collist.clear();
        mlevelcomplete = false;
        mlevelfailed = false;

        // Resets the statics of the win dialog so it plays from its start next time.
        Levelcompleted.stop = true;
        Levelcompleted.xincrease = 0;
        Levelcompleted.nextlevel = false;
        Levelcompleted.home = false;
        Levelcompleted.goclick = 0;
        Levelcompleted.counterplay = 0;
        Levelcompleted.counterplat2 = 0;
        Levelcompleted.counter1 = 4;
        Levelcompleted.counter2 = 4;
        Levelcompleted.counter3 = 4;
        Levelcompleted.star2show = false;
        Levelcompleted.star3show = false;
        Levelcompleted.up = false;
        Levelcompleted.j = 0;
        animbomb = false;

        bombanimation = false;

    }

    /**
     * Reloads the board for levelno without the flag reset done in resetGameLevel.
     */
    public static void nextLevel() {
        gameLevel();
    }

    /**
     * Touch area covering the visible rows only, 2 pixels short on the width and height so the far
     * edges do not map past the last cell. With 68 pixel cells and leftgap 0 it is 474 by 474, and
     * x 474 still gives column 474 / 68 = 6.
     */
    public void pawerrect() {
        board_rect = new Rectangle(leftgap, buttomgap, (Image_store.ball[0].getRegionWidth() * col_count) - 2, ((row_count - uperrow) * Image_store.ball[0].getRegionWidth()) - 2);
    }

    /**
     * Extends or shortens the chain as the finger enters cell (row, col). The cell must be one of
     * the eight around temp_r, temp_c and share the chain colour digit. A fresh cell is appended;
     * stepping back onto the previous cell removes the last one; re-entering any other chain cell
     * appends it again. The new length then picks the pending power.
     */
    protected void CheckMatch(int row, int col) {
        if (Gamematrix[row][col] == 99) {

            return;
        }
        // only the eight cells around the last selected one can extend the chain
        lab:
        if (row == temp_r && col == temp_c - 1) {
            break lab;

        } else if (row == temp_r && col == temp_c + 1) break lab;
        else if (row == temp_r - 1 && col == temp_c) {
            break lab;
        } else if (row == temp_r + 1 && col == temp_c) {
            break lab;
        } else if (row == temp_r - 1 && col == temp_c - 1) {
            break lab;
        } else if (row == temp_r - 1 && col == temp_c + 1) {
            break lab;
        } else if (row == temp_r + 1 && col == temp_c - 1) {
            break lab;
        } else if (row == temp_r + 1 && col == temp_c + 1) {
            break lab;
        } else {
            return;
        }


        // Only the last digit counts, so a 643 power object chains with plain 3 balls.
        int tempselected = Gamematrix[row][col] % 10;

        if (tempselected == selectedvalue % 10) {

            if (countselectedarray[row][col] == 0) {
                rowlist.add(row);
                collist.add(col);
                ball_count++;
                countselectedarray[row][col] = 1;
            } else if (rowlist.size() > 0 && countselectedarray[row][col] == 1) {
                if (countselectedarray[row][col] == 1) {
                    if (!isbackmove(row, col)) {
                        rowlist.add(row);
                        collist.add(col);
                        ball_count++;
                    } else if (countselectedarray[row][col] == 1) {
                        if (isbackmove(row, col)) {
                            rowlist.remove(rowlist.size() - 1);
                            collist.remove(collist.size() - 1);

                            // The cell being left is temp_r, temp_c, so its mark is cleared and it
                            // can join again later.
                            countselectedarray[temp_r][temp_c] = 0;
                            ball_count--;
                        }
                    }
                }

            }
            temp_r = row;
            temp_c = col;

            // Length sets the pending power: 5 gives a 64x row power, 6 a 65x column power, 7 a
            // 66x row-and-column power, 8 a 67x 3x3 bomb, 9 or more a 68x colour power. Its place
            // is the cell just entered.
            if (rowlist.size() == 5) {
                rotationrow = row;
                rotationcol = col;
                pawerotation = true;

                horizontalpawer = true;
                verticalpawer = false;
                squarepawer = false;
                colorpawer = false;
                blastpawer3x3 = false;
            } else if (rowlist.size() == 6) {
                rotationrow10 = row;
                rotationcol10 = col;
                pawerotation = true;
                verticalpawer = true;
                horizontalpawer = false;
                squarepawer = false;
                colorpawer = false;
                blastpawer3x3 = false;
            } else if (rowlist.size() == 7) {
                rotationrow13 = row;
                rotationcol13 = col;
                horizontalpawer = false;
                verticalpawer = false;
                pawerotation = true;

                squarepawer = true;
                colorpawer = false;
                blastpawer3x3 = false;

            } else if (rowlist.size() == 8) {
                rotationrow6b = row;
                rotationcol6b = col;
                horizontalpawer = false;
                verticalpawer = false;
                pawerotation = true;

                squarepawer = false;
                colorpawer = false;
                blastpawer3x3 = true;

            } else if (rowlist.size() >= 9) {
                rotationrow7c = row;
                rotationcol7c = col;
                horizontalpawer = false;
                verticalpawer = false;
                pawerotation = true;

                squarepawer = false;
                colorpawer = true;
                blastpawer3x3 = false;
            }
            // Below five, the row, column and square flags and the marker are cleared.
            if (rowlist.size() < 5) {
                horizontalpawer = false;
                verticalpawer = false;
                squarepawer = false;

                pawerotation = false;
            }

        }

    }

    /**
     * True when (row, col) is the second-to-last chain cell, meaning the finger went back one
     * step; a chain of one or none gives false.
     */
    public boolean isbackmove(int row, int col) {
        if (rowlist.size() > 1) {
            if (row == rowlist.get(rowlist.size() - 2) && col == collist.get(collist.size() - 2)) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Draws the line0 sprite between each pair of consecutive chain cells, placed from the first
     * cell's centre. Same row gives 0 degrees, same column 90, and diagonal steps 135 or 45
     * depending on direction. i and j always move together; the last cell has no successor and
     * matches no branch.
     */
    public void drawline(SpriteBatch batch) {

        for (int j = 0, i = 0; j < rowlist.size(); j++, i++) {
            int rc0 = rowlist.get(j);

            if ((i >= 0 && i <= rowlist.size() - 2) && (j >= 0 && j <= rowlist.size() - 2) && (rc0 == rowlist.get(i + 1)) && (collist.get(j) < collist.get(j + 1))) {

                left = collist.get(j) * Image_store.ball[0].getRegionWidth() + leftgap + Image_store.ball[0].getRegionWidth() / 2;
                top = (int) ((row_count - 1 - rowlist.get(i)) * Image_store.ball[0].getRegionHeight() + (buttomgap) + Image_store.ball[0].getRegionHeight() / 2 - Image_store.line0.getHeight() / 2);
                Image_store.line0.setPosition(left, top);
                Image_store.line0.setRotation(0);
                Image_store.line0.draw(batch);

            } else if ((i >= 0 && i <= rowlist.size() - 2) && (j >= 0 && j <= rowlist.size() - 2) && (rc0 == rowlist.get(i + 1)) && (collist.get(j) > collist.get(j + 1))) {
                left = collist.get(j) * Image_store.ball[0].getRegionWidth() + leftgap - Image_store.ball[0].getRegionWidth() / 2;
                top = (int) ((row_count - 1 - rowlist.get(i)) * Image_store.ball[0].getRegionWidth() + (buttomgap) + Image_store.ball[0].getRegionWidth() / 2 - Image_store.line0.getHeight() / 2);
                Image_store.line0.setPosition(left, top);

                Image_store.line0.setRotation(0);
                Image_store.line0.draw(batch);
            } else if ((i >= 0 && i <= rowlist.size() - 2) && (j >= 0 && j <= rowlist.size() - 2) && (j < rowlist.size() - 1) && (rc0 < rowlist.get(i + 1)) && (collist.get(j) == collist.get(j + 1))) {
                left = (int) (collist.get(j) * Image_store.ball[0].getRegionWidth() + leftgap + Image_store.ball[0].getRegionWidth() / 2 - Image_store.line0.getWidth() / 2);
                top = (int) ((row_count - 1 - rowlist.get(i)) * Image_store.ball[0].getRegionWidth() + (buttomgap) - Image_store.ball[0].getRegionWidth() / 2 + Image_store.line0.getHeight() / 2);
                Image_store.line0.setPosition(left, top);

                Image_store.line0.setRotation(90);
                Image_store.line0.draw(batch);
            } else if ((i >= 0 && i <= rowlist.size() - 2) && (j >= 0 && j <= rowlist.size() - 2) && (rc0 > rowlist.get(i + 1)) && (collist.get(j) == collist.get(j + 1))) {
                left = (int) (collist.get(j) * Image_store.ball[0].getRegionWidth() + leftgap + Image_store.ball[0].getRegionWidth() / 2 - Image_store.line0.getWidth() / 2);
                top = (int) ((row_count - 1 - rowlist.get(i)) * Image_store.ball[0].getRegionWidth() + (buttomgap) + Image_store.ball[0].getRegionWidth() / 2 + Image_store.line0.getHeight() / 2);
                Image_store.line0.setPosition(left, top);

                Image_store.line0.setRotation(90);
                Image_store.line0.draw(batch);
            }
            if ((i >= 0 && i <= rowlist.size() - 2) && (j >= 0 && j <= rowlist.size() - 2) && (rc0 < rowlist.get(i + 1)) && (collist.get(j) < collist.get(j + 1))) {
                left = (int) (collist.get(j) * Image_store.ball[0].getRegionWidth() + leftgap + Image_store.ball[0].getRegionWidth() - Image_store.line0.getWidth() / 2);
                top = (int) ((row_count - 1 - rowlist.get(i)) * Image_store.ball[0].getRegionWidth() + (buttomgap) - Image_store.line0.getHeight() / 2);
                Image_store.line0.setPosition(left, top);
                Image_store.line0.setRotation(135);
                Image_store.line0.draw(batch);
            } else if ((i >= 0 && i <= rowlist.size() - 2) && (j >= 0 && j <= rowlist.size() - 2) && (rc0 > rowlist.get(i + 1)) && (collist.get(j) > collist.get(j + 1))) {
                left = (int) (collist.get(j) * Image_store.ball[0].getRegionWidth() + leftgap - Image_store.line0.getWidth() / 2);
                top = (int) ((row_count - 1 - rowlist.get(i + 1)) * Image_store.ball[0].getRegionWidth() + (buttomgap) - Image_store.line0.getHeight() / 2);
                Image_store.line0.setPosition(left, top);
                Image_store.line0.setRotation(135);
                Image_store.line0.draw(batch);
            } else if ((i >= 0 && i <= rowlist.size() - 2) && (j >= 0 && j <= rowlist.size() - 2) && (rc0 < rowlist.get(i + 1)) && (collist.get(j) > collist.get(j + 1))) {
                left = (int) (collist.get(j) * Image_store.ball[0].getRegionWidth() + leftgap - Image_store.line0.getWidth() / 2);
                top = (int) ((row_count - 1 - rowlist.get(i)) * Image_store.ball[0].getRegionWidth() + (buttomgap) - Image_store.line0.getHeight() / 2);
                Image_store.line0.setPosition(left, top);

                Image_store.line0.setRotation(45);
                Image_store.line0.draw(batch);

            } else if ((i >= 0 && i <= rowlist.size() - 2) && (j >= 0 && j <= rowlist.size() - 2) && (rc0 > rowlist.get(i + 1)) && (collist.get(j) < collist.get(j + 1))) {

                left = (int) (collist.get(j) * Image_store.ball[0].getRegionWidth() + Image_store.ball[0].getRegionWidth() + leftgap - Image_store.line0.getWidth() / 2);
                top = (int) ((row_count - 1 - rowlist.get(i + 1)) * Image_store.ball[0].getRegionWidth() + (buttomgap) - Image_store.line0.getHeight() / 2);
                Image_store.line0.setPosition(left, top);

                Image_store.line0.setRotation(45);
                Image_store.line0.draw(batch);
            }

        }

    }

    public void jellyconnectsprite(SpriteBatch batch) {

        for (int j = 0, i = 0; j < rowlist.size(); j++, i++) {
            // The pulse size is pulse + 40, with pulse moving between 0 and 28, so chained balls are
            // drawn 40 to 68 pixels wide and centred in the cell. hintanima and powercolor move the
            // same pulse field.
            lefts = (collist.get(i) * Image_store.ball[0].getRegionWidth()) + (leftgap);

            tops = (row_count - 1 - rowlist.get(j)) * (Image_store.ball[0].getRegionWidth()) + (buttomgap);


            if (Gamematrix[rowlist.get(j)][collist.get(i)] / 10 == 62 && (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 1 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 2 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 3 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 4 || Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 5))))) {
                batch.draw(Image_store.ball[7], lefts + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, (this.pulse + 40), (this.pulse + 40));
                batch.draw(Image_store.ball[selectedvalue % 10], lefts + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, (this.pulse + 40), (this.pulse + 40));
            }
            if (Gamematrix[rowlist.get(j)][collist.get(i)] / 10 == 64 && (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 1 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 2 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 3 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 4 || Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 5))))) {

                batch.draw(Image_store.v1, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, -colorotation);
                batch.draw(Image_store.v2, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
                batch.draw(Image_store.hvpower, lefts, tops, 33, 33, 66, 66, bombzooming, 1, 0);
            }
            if (Gamematrix[rowlist.get(j)][collist.get(i)] / 10 == 65 && (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 1 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 2 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 3 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 4 || Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 5))))) {
                batch.draw(Image_store.v1, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, -colorotation);
                batch.draw(Image_store.v2, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
                batch.draw(Image_store.hvpower, lefts, tops, 33, 33, 66, 66, bombzooming, 1, 90);
            }
            if (Gamematrix[rowlist.get(j)][collist.get(i)] / 10 == 66 && (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 1 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 2 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 3 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 4 || Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 5))))) {
                batch.draw(Image_store.squarepower, lefts, tops);
                batch.draw(Image_store.squaresuport, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
            }

            if (Gamematrix[rowlist.get(j)][collist.get(i)] / 10 == 68 && (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 1 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 2 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 3 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 4 || Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 5))))) {
                batch.draw(Image_store.colorpower, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, -colorotation);
            }

            // Each chain cell is redrawn in the chain colour, sized pulse + 40 and centred, over
            // any special overlay drawn above it.
            if (selectedvalue == 1) {
                batch.draw(Image_store.ball[1], lefts + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, (this.pulse + 40), (this.pulse + 40));
            } else if (selectedvalue == 2) {
                batch.draw(Image_store.ball[2], lefts + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, (this.pulse + 40), (this.pulse + 40));
            } else if (selectedvalue == 3) {
                batch.draw(Image_store.ball[3], lefts + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, (this.pulse + 40), (this.pulse + 40));
            } else if (selectedvalue == 4) {
                batch.draw(Image_store.ball[4], lefts + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, (this.pulse + 40), (this.pulse + 40));
            } else if (selectedvalue == 5) {
                batch.draw(Image_store.ball[5], lefts + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 40) / 2, (this.pulse + 40), (this.pulse + 40));
            }


            if (Gamematrix[rowlist.get(j)][collist.get(i)] / 10 == 67 && (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 1 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 2 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 3 || (Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 4 || Gamematrix[rowlist.get(j)][collist.get(i)] % 10 == 5))))) {
                batch.draw(Image_store.bomb3x3, lefts + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 39) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (this.pulse + 39) / 2, (this.pulse + 39), (this.pulse + 39));
            }

        }
        // pulse bounces between 0 and 28, one pixel per frame.
        framecount++;
        if (framecount > 9)
            framecount = 0;
        if (up) {
            if (pulse < 28)
                pulse++;
            else
                up = false;
        } else {
            if (pulse > 0)
                pulse--;
            else
                up = true;
        }

    }

    /**
     * Picks the pixel offset for cell (i, j) from its planned move. Straight falls (1x) move down
     * moveY times the row count: at moveY 30 a 12 sits 60 pixels lower. 41 and 51 move down and
     * left or right by one step of progress; 20 moves down ten times moveY. Other values, 0 and -5
     * included, draw in place.
     */
    void maingamedraw(SpriteBatch batch, int i, int j) {

        if (Matrixvalue[i][j] == 20) {

            drawinggameobj(batch, i, j, 0, moveY, -10);
        }


        if (Matrixvalue[i][j] / 10 == 1 || (Matrixvalue[i][j] == 0)) {

            drawinggameobj(batch, i, j, 0, moveY + moveYNew, -Matrixvalue[i][j] % 10);
        } else if (Matrixvalue[i][j] / 10 == 4) {

            drawinggameobj(batch, i, j, -moveX, -moveY, Matrixvalue[i][j] % 10);
        } else if (Matrixvalue[i][j] / 10 == 5) {
            drawinggameobj(batch, i, j, moveX, -moveY, Matrixvalue[i][j] % 10);
        } else {
            drawinggameobj(batch, i, j, 0, 0, Matrixvalue[i][j] % 10);
        }

    }

    /**
     * left and top add movex * moveC and movey * moveC to the cell position. Balls in the chain,
     * the hint or the colour glow are skipped because their pulsing routines draw them; blocker
     * overlays from Matrixtemp are drawn at the unshifted cell whatever the ball does.
     */
    private void drawinggameobj(SpriteBatch batch, int i, int j, int movex, int movey, int moveC) {
        left = ((Image_store.ball[0].getRegionWidth() * j) + leftgap + xincrease - JalneTorGame.ScreenW) + (moveC * movex);
        top = (row_count - 1 - i) * (Image_store.ball[0].getRegionWidth()) + (buttomgap) + (movey * moveC);


        if (Matrixmain[i][j] != 98 && !objhide(i, j) && !hintglowing(i, j) && !hintcolorglow(i, j))

        {

            // 62x cells draw their colour with the ball[7] overlay on top.
            if (Gamematrix[i][j] / 10 == 62 && (Gamematrix[i][j] % 10 == 1 || (Gamematrix[i][j] % 10 == 2 || (Gamematrix[i][j] % 10 == 3 || (Gamematrix[i][j] % 10 == 4 || Gamematrix[i][j] % 10 == 5))))) {
                batch.draw(Image_store.ball[Gamematrix[i][j] % 10], left, top);
                batch.draw(Image_store.ball[7], left, top);
            }
            if (Gamematrix[i][j] == 1) {
                batch.draw(Image_store.ball[1], left, top);
            } else if (Gamematrix[i][j] == 2) {
                batch.draw(Image_store.ball[2], left, top);
            } else if (Gamematrix[i][j] == 3) {
                batch.draw(Image_store.ball[3], left, top);
            } else if (Gamematrix[i][j] == 4) {
                batch.draw(Image_store.ball[4], left, top);
            } else if (Gamematrix[i][j] == 5) {
                batch.draw(Image_store.ball[5], left, top);
            }
            // 64x and 65x draw two counter-rotating rings and the hvpower sprite, stretched at 0
            // or 90 degrees, under the ball.
            if (Gamematrix[i][j] / 10 == 64 && (Gamematrix[i][j] % 10 == 1 || (Gamematrix[i][j] % 10 == 2 || (Gamematrix[i][j] % 10 == 3 || (Gamematrix[i][j] % 10 == 4 || Gamematrix[i][j] % 10 == 5))))) {
                batch.draw(Image_store.v1, left, top, 34, 34, 68, 68, bombzooming, bombzooming, -colorotation);
                batch.draw(Image_store.v2, left, top, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
                batch.draw(Image_store.hvpower, left, top, 34, 34, 68, 68, bombzooming, 1, 0);
                batch.draw(Image_store.ball[Gamematrix[i][j] % 10], left, top);
            }
            if (Gamematrix[i][j] / 10 == 65 && (Gamematrix[i][j] % 10 == 1 || (Gamematrix[i][j] % 10 == 2 || (Gamematrix[i][j] % 10 == 3 || (Gamematrix[i][j] % 10 == 4 || Gamematrix[i][j] % 10 == 5))))) {
                batch.draw(Image_store.v1, left, top, 34, 34, 68, 68, bombzooming, bombzooming, -colorotation);
                batch.draw(Image_store.v2, left, top, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
                batch.draw(Image_store.hvpower, left, top, 34, 34, 68, 68, bombzooming, 1, 90);
                batch.draw(Image_store.ball[Gamematrix[i][j] % 10], left, top);
            }
            if (Gamematrix[i][j] / 10 == 66 && (Gamematrix[i][j] % 10 == 1 || (Gamematrix[i][j] % 10 == 2 || (Gamematrix[i][j] % 10 == 3 || (Gamematrix[i][j] % 10 == 4 || Gamematrix[i][j] % 10 == 5))))) {
                batch.draw(Image_store.squarepower, left, top);
                batch.draw(Image_store.squaresuport, left, top, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
                batch.draw(Image_store.ball[Gamematrix[i][j] % 10], left, top);
            }
            if (Gamematrix[i][j] / 10 == 67 && (Gamematrix[i][j] % 10 == 1 || (Gamematrix[i][j] % 10 == 2 || (Gamematrix[i][j] % 10 == 3 || (Gamematrix[i][j] % 10 == 4 || Gamematrix[i][j] % 10 == 5))))) {
                batch.draw(Image_store.ball[Gamematrix[i][j] % 10], left, top);
                batch.draw(Image_store.bomb3x3, left, top);
            }
            if (Gamematrix[i][j] / 10 == 68 && (Gamematrix[i][j] % 10 == 1 || (Gamematrix[i][j] % 10 == 2 || (Gamematrix[i][j] % 10 == 3 || (Gamematrix[i][j] % 10 == 4 || Gamematrix[i][j] % 10 == 5))))) {
                batch.draw(Image_store.colorpower, left, top, 34, 34, 68, 68, bombzooming, bombzooming, -colorotation);
                batch.draw(Image_store.ball[Gamematrix[i][j] % 10], left, top);
            }

        }
        // Blocker overlays, one texture per Matrixtemp code, placed with the slide offset but not
        // the fall offset.
        if (Matrixtemp[i][j] == 1) {
            batch.draw(Image_store.staticblock, (Image_store.ball[0].getRegionWidth() * j) + leftgap + xincrease - JalneTorGame.ScreenW, (row_count - 1 - i) * (Image_store.ball[0].getRegionWidth()) + (buttomgap));

        }
        if (Matrixtemp[i][j] == 6) {
            batch.draw(Image_store.stonespl3, (Image_store.ball[0].getRegionWidth() * j) + leftgap + xincrease - JalneTorGame.ScreenW, (row_count - 1 - i) * (Image_store.ball[0].getRegionWidth()) + (buttomgap));

        }
        if (Matrixtemp[i][j] == 5) {
            batch.draw(Image_store.ball[8], (Image_store.ball[0].getRegionWidth() * j) + leftgap + xincrease - JalneTorGame.ScreenW, (row_count - 1 - i) * (Image_store.ball[0].getRegionWidth()) + (buttomgap));

        }
        if (Matrixtemp[i][j] == 4) {
            batch.draw(Image_store.stonespl5, (Image_store.ball[0].getRegionWidth() * j) + leftgap + xincrease - JalneTorGame.ScreenW, (row_count - 1 - i) * (Image_store.ball[0].getRegionWidth()) + (buttomgap));

        }
        if (Matrixtemp[i][j] == 8) {
            batch.draw(Image_store.plantgrow1, (Image_store.ball[0].getRegionWidth() * j) + leftgap + xincrease - JalneTorGame.ScreenW, (row_count - 1 - i) * (Image_store.ball[0].getRegionWidth()) + (buttomgap));

        }
        if (Matrixtemp[i][j] == 9) {
            batch.draw(Image_store.ball[6], (Image_store.ball[0].getRegionWidth() * j) + leftgap + xincrease - JalneTorGame.ScreenW, (row_count - 1 - i) * (Image_store.ball[0].getRegionWidth()) + (buttomgap));

        }

    }

    /**
     * True while any cell holds a move other than 0 or -5. The break ends only the inner loop, but
     * f stays true.
     */
    boolean matrixchange() {
        boolean f = false;
        for (int i = 0; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                if (Matrixvalue[i][j] != 0 && Matrixvalue[i][j] != -5) {

                    f = true;
                    break;
                }
            }
        }
        return f;
    }

    /**
     * Commits the planned moves, scanning from the bottom so a target below has been vacated
     * before the ball above moves in. A ball moves into its target when that cell is 99, and its
     * old cell is then set to 99. Every Matrixvalue entry is zeroed, refill rows are topped up and
     * new falls are planned, so falls repeat frame after frame until matrixchange is false.
     */
    void ReArrangeMatrix(SpriteBatch batch) {
        for (int i = (row_count - 1); i >= 0; i--) {
            for (int j = 0; j < col_count; j++) {
                if (Matrixvalue[i][j] != 0 && Matrixvalue[i][j] != -5) {

                    // Only cells whose last digit is a colour move; other cells just have their
                    // plan cleared.
                    if (Gamematrix[i][j] % 10 == 1 || Gamematrix[i][j] % 10 == 2 || Gamematrix[i][j] % 10 == 3 || Gamematrix[i][j] % 10 == 4 || Gamematrix[i][j] % 10 == 5) {
                        // 51 and 41 fall diagonally right/left, 20 drops ten rows, others fall Matrixvalue % 10 rows
                        if (Matrixvalue[i][j] == 51) {
                            // 51 moves one row down and one column right, 41 one row down and one
                            // column left, 20 ten rows down; anything else falls Matrixvalue % 10
                            // rows.
                            if (Gamematrix[i + 1][j + 1] == 99)
                                Gamematrix[i + 1][j + 1] = Gamematrix[i][j];
                        } else if (Matrixvalue[i][j] == 41) {
                            if (Gamematrix[i + 1][j - 1] == 99)
                                Gamematrix[i + 1][j - 1] = Gamematrix[i][j];
                        } else if (Matrixvalue[i][j] == 20) {
                            if (Gamematrix[i + 10][j] == 99)
                                Gamematrix[i + 10][j] = Gamematrix[i][j];
                        } else {
                            if (Gamematrix[i + Matrixvalue[i][j] % 10][j] == 99) {
                                Gamematrix[i + Matrixvalue[i][j] % 10][j] = Gamematrix[i][j];
                            }
                        }
                        Gamematrix[i][j] = 99;

                    }

                }
                Matrixvalue[i][j] = 0;
            }
        }
        objcreate();
        SetMoveIndexMatrix();
        SetMoveIndexMatrixForDiagonal();
        isMoveIndexMatrixSet = true;
    }

    /**
     * Fills empty refill rows with random colours 1 to 5 so later falls have balls to bring down.
     */
    public void objcreate() {
        for (int i = 0; i < uperrow; i++) {
            for (int j = 0; j < col_count; j++) {
                if (Gamematrix[i][j] == 99) {

                    Gamematrix[i][j] = 1 + rand.nextInt(5);
                }
            }
        }
    }

    /**
     * Plans straight falls. For each empty, unblocked cell from the bottom up, it walks up the
     * column: empty cells get -5 and widen the gap, balls get gap + 10, a blocker stops the walk,
     * and a 98 cell is jumped. Example: rows 13 and 12 empty, balls at 11 and 10: row 12 gets -5
     * (gap 2), rows 11 and 10 get 12 and fall to 13 and 12.
     */
    void SetMoveIndexMatrix() {

        for (int i = (row_count - 1); i >= 0; i--)
            for (int j = 0; j < col_count; j++) {

                if (Gamematrix[i][j] == 99 && Matrixtemp[i][j] != 1 && Matrixtemp[i][j] != 4 && Matrixtemp[i][j] != 5 && Matrixtemp[i][j] != 6
                        && Matrixtemp[i][j] != 8 && Matrixtemp[i][j] != 9 && Matrixvalue[i][j] != -5) {
                    countGap = 1;

                    for (int k = i - 1; k >= 0; k--) {

                        if ((Matrixvalue[k][j] == 0) && Gamematrix[k][j] != 98) {
                            if (Matrixvalue[k][j] == 0 && (Gamematrix[k][j] == 99 && (Matrixtemp[k][j] != 1 && Matrixtemp[k][j] != 4 && Matrixtemp[k][j] != 5 && Matrixtemp[k][j] != 6 && Matrixtemp[k][j] != 8 && Matrixtemp[k][j] != 9))) {

                                Matrixvalue[k][j] = -5;
                                countGap++;
                            } else if (Matrixtemp[k][j] == 1 || Matrixtemp[k][j] == 4 || Matrixtemp[k][j] == 5 || Matrixtemp[k][j] == 6 || Matrixtemp[k][j] == 8 || Matrixtemp[k][j] == 9)
                                break;
                            else {
                                Matrixvalue[k][j] = countGap + 10;

                            }
                        } else if (Gamematrix[k][j] == 98) {

                            if ((Matrixvalue[k][j] != -5)) {

                                // numberOfElementFalls limits how many balls above the 98 cell are
                                // moved; once that many are assigned the gap resets to 1 and the
                                // walk stops.
                                numberOfElementFalls = countGap;
                                countGap++;
                                for (int c = k - 1; c >= 0; c--) {

                                    if (Matrixmain[c][j] != 98 && Gamematrix[c][j] != 99
                                            && Matrixtemp[c][j] != 1 && Matrixtemp[c][j] != 4 && Matrixtemp[c][j] != 5 && Matrixtemp[c][j] != 6 && Matrixtemp[c][j] != 8 && Matrixtemp[c][j] != 9) {
                                        Matrixvalue[c][j] = countGap + 10;

                                        numberOfElementFalls--;
                                        if (numberOfElementFalls == 0) {
                                            countGap = 1;
                                            break;
                                        }
                                    } else if (Matrixmain[c][j] != 98 && (Matrixtemp[c][j] == 1 || Matrixtemp[c][j] == 4 || Matrixtemp[c][j] == 5 || Matrixtemp[c][j] == 6 || Matrixtemp[c][j] == 8 || Matrixtemp[c][j] == 9)) {
                                        break;
                                    } else {
                                        Matrixvalue[c][j] = -5;
                                        countGap++;
                                    }
                                }
                            }
                        }
                    }

                }
            }

    }

    /**
     * Plans diagonal slides for balls with no straight fall. A ball slides down-right (51) when
     * the cell to its right holds a blocker code it does not share and the cell below-right is
     * empty and unblocked; otherwise down-left (41) by the same test on the left. 41 is skipped
     * when the ball two columns left already slides right, since both would land on the same cell.
     */
    void SetMoveIndexMatrixForDiagonal() {
        for (int i = uperrow; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                if (Matrixvalue[i][j] == 0) {
                    if ((Gamematrix[i][j] % 10 == 1) || (Gamematrix[i][j] % 10 == 2) || (Gamematrix[i][j] % 10 == 3) || (Gamematrix[i][j] % 10 == 4) || (Gamematrix[i][j] % 10 == 5)) {


                        if (j + 1 < col_count && i + 1 < row_count) {
                            if (!((Matrixtemp[i][j] == 1 || Matrixtemp[i][j + 1] != 1) && (Matrixtemp[i][j] == 4 || Matrixtemp[i][j + 1] != 4)
                                    && (Matrixtemp[i][j] == 5 || Matrixtemp[i][j + 1] != 5) && (Matrixtemp[i][j] == 6 || Matrixtemp[i][j + 1] != 6)
                                    && (Matrixtemp[i][j] == 8 || Matrixtemp[i][j + 1] != 8) && (Matrixtemp[i][j] == 9 || Matrixtemp[i][j + 1] != 9)))

                                if (Gamematrix[i + 1][j + 1] == 99 && (Matrixtemp[i + 1][j + 1] != 1 && Matrixtemp[i + 1][j + 1] != 4
                                        && Matrixtemp[i + 1][j + 1] != 5 && Matrixtemp[i + 1][j + 1] != 6 && Matrixtemp[i + 1][j + 1] != 8 && Matrixtemp[i + 1][j + 1] != 9)) {
                                    Matrixvalue[i][j] = 51;
                                    continue;
                                }

                        }
                        if (j - 1 >= 0 && i + 1 < row_count) {
                            if (!((Matrixtemp[i][j] == 1 || Matrixtemp[i][j - 1] != 1) && (Matrixtemp[i][j] == 4 || Matrixtemp[i][j - 1] != 4)
                                    && (Matrixtemp[i][j] == 5 || Matrixtemp[i][j - 1] != 5) && (Matrixtemp[i][j] == 6 || Matrixtemp[i][j - 1] != 6)
                                    && (Matrixtemp[i][j] == 8 || Matrixtemp[i][j - 1] != 8) && (Matrixtemp[i][j] == 9 || Matrixtemp[i][j - 1] != 9)))

                                if (Gamematrix[i + 1][j - 1] == 99 && (Matrixtemp[i + 1][j - 1] != 1 && Matrixtemp[i + 1][j - 1] != 4
                                        && Matrixtemp[i + 1][j - 1] != 5 && Matrixtemp[i + 1][j - 1] != 6 && Matrixtemp[i + 1][j - 1] != 8 && Matrixtemp[i + 1][j - 1] != 9)) {
                                    if (j - 2 < 0 || Matrixvalue[i][j - 2] != 51) {
                                        Matrixvalue[i][j] = 41;
                                    }
                                }

                        }
                    }

                }

            }

        }
    }

    /**
     * True if any cell above row r in column c has tens digit 3.
     */
    boolean IsStoneInCOl(int r, int c) {
        for (int i = r - 1; i >= 0; i--) {
            if (Gamematrix[i][c] / 10 == 3) {
                return true;
            }
        }

        return false;
    }

    /**
     * True if any touch-area cell above row r in column c has a diagonal slide planned.
     */
    boolean IsDiagonalInCOl(int r, int c) {
        for (int i = r - 1; i >= uperrow; i--) {
            if (Matrixvalue[i][c] == 51 || Matrixvalue[i][c] == 41) {

                return true;
            }
        }

        return false;
    }

    /**
     * True if any touch-area cell above row r in column c has a move pending.
     */
    boolean IsSetMoveInNextCOl(int r, int c) {

        for (int i = r - 1; i >= uperrow; i--) {
            if (Matrixvalue[i][c] != 0 && Matrixvalue[i][c] != -5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recolours every cell whose last digit is 0 to 5 with a random colour, keeping the tens part:
     * 643 becomes one of 641 to 645, and 0 becomes 1 to 5. Cells ending in 8 or 9, such as 98 and
     * 99, are kept. newgameobj then breaks up any line of three.
     */
    public static void newdifferentobj() {
        for (int i = 0; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                if (Gamematrix[i][j] % 10 == 0 || Gamematrix[i][j] % 10 == 1 || Gamematrix[i][j] % 10 == 2 || Gamematrix[i][j] % 10 == 3 || Gamematrix[i][j] % 10 == 4 || Gamematrix[i][j] % 10 == 5) {

                    Gamematrix[i][j] = Gamematrix[i][j] - (Gamematrix[i][j] % 10) + (1 + rand.nextInt(5));
                }

            }
        }
        newgameobj();

    }

    // recolours cells until no three equal colours line up horizontally or vertically
    public static void newgameobj() {

        // A cell that starts a run of three equal colour digits to the right or downward steps to
        // the next colour, colour % 5 + 1, so 3 becomes 4 and 5 wraps to 1, keeping the tens part.
        // The recursion repeats the whole scan until a pass changes nothing.
        for (int i = 0; i < row_count; i++) {

            for (int j = 0; j < col_count; j++) {

                if (Gamematrix[i][j] % 10 == 0 || Gamematrix[i][j] % 10 == 1 || Gamematrix[i][j] % 10 == 2 || Gamematrix[i][j] % 10 == 3 || Gamematrix[i][j] % 10 == 4 || Gamematrix[i][j] % 10 == 5)
                {
                    if (j + 2 < col_count && Gamematrix[i][j] % 10 == Gamematrix[i][j + 1] % 10 && Gamematrix[i][j + 1] % 10 == Gamematrix[i][j + 2] % 10) {
                        Gamematrix[i][j] = Gamematrix[i][j] - (Gamematrix[i][j] % 10) + ((Gamematrix[i][j] % 10) % 5 + 1);
                        isChangeMatrix = true;
                    } else if ((i + 2 < row_count) && (Gamematrix[i][j] % 10 == Gamematrix[i + 1][j] % 10 && Gamematrix[i + 1][j] % 10 == Gamematrix[i + 2][j] % 10)) {
                        isChangeMatrix = true;

                        Gamematrix[i][j] = Gamematrix[i][j] - (Gamematrix[i][j] % 10) + ((Gamematrix[i][j] % 10) % 5 + 1);
                    }

                }

            }
        }

        if (isChangeMatrix) {
            isChangeMatrix = false;
            newgameobj();
        }

    }


    /**
     * setCatchBackKey keeps the Android back key from leaving the app; the status enables the BACK
     * poll in gamePlay.
     */
    private void setBackButtonActive(boolean status) {
        Gdx.input.setCatchBackKey(true);
        isBackButtonActive = status;
    }

    /**
     * True for cells of a chain of two or more while the board is in place; drawinggameobj skips
     * them so jellyconnectsprite can draw them pulsing.
     */
    boolean objhide(int r, int c) {

        if (!stop1 && !targetmessagedialogbox) {
            for (int k = 0; k < rowlist.size(); k++) {
                if (rowlist.size() > 1 && rowlist.get(k) == r && collist.get(k) == c) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for hint cells while no chain of two or more is being drawn and the hint holds two or
     * more cells; hintanima draws those.
     */
    boolean hintglowing(int r, int c) {
        if (!stop1 && !targetmessagedialogbox) {
            for (int k = 0; k < rclist.size(); k++) {
                if (rowlist.size() < 2 && rclist.size() > 1 && rclist.get(k).row == r && rclist.get(k).col == c) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True for cells in the colour glow list once it holds two or more; powercolor draws them.
     */
    boolean hintcolorglow(int r, int c) {
        if (!stop1 && !targetmessagedialogbox) {
            for (int k = 0; k < rccolorlist.size(); k++) {
                if (rccolorlist.size() > 1 && rccolorlist.get(k).row == r && rccolorlist.get(k).col == c) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Plain membership test on rccolorlist, without the screen or size checks of hintcolorglow.
     */
    boolean hintcolorglowobjaddornotchecking(int r, int c) {

        for (int k = 0; k < rccolorlist.size(); k++) {
            if (rccolorlist.get(k).row == r && rccolorlist.get(k).col == c) {
                return true;
            }
        }

        return false;
    }

    /**
     * Burst animation. Chain cells whose colour is not a level target are drawn from the pre-burst
     * copy, shrinking from 33 pixels as framecount5 drops by 2 a frame; target colours are not
     * drawn since their icons fly to the header. The burst sound plays once. On the 18th frame,
     * with framecount5 at -34, the burst ends: per-burst lists and flags are cleared and falls are
     * planned.
     */
    public void spriteburstanimation(SpriteBatch batch) {
        hintcounter = 0;

        for (int j = 0; j < requiredlist.size(); j++) {

            if (requiredlist.get(j) != null) {
                for (int i = 0; i < rowlist.size(); i++) {
                    if (requiredlist.get(j) != Gamematrixtemp[rowlist.get(i)][collist.get(i)] % 10 && !nottargetburst(rowlist.get(i), collist.get(i))) {
                        lefts = (collist.get(i) * Image_store.ball[0].getRegionWidth()) + (leftgap);

                        tops = (row_count - 1 - rowlist.get(i)) * (Image_store.ball[0].getRegionWidth()) + (buttomgap);

                        if (Gamematrixtemp[rowlist.get(i)][collist.get(i)] % 10 > 0 && Gamematrixtemp[rowlist.get(i)][collist.get(i)] % 10 < 6) {
                            batch.draw(Image_store.ball[Gamematrixtemp[rowlist.get(i)][collist.get(i)] % 10], lefts + Image_store.ball[0].getRegionWidth() / 2 - (framecount5 + 33) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (framecount5 + 33) / 2, (framecount5 + 33), (framecount5 + 33));

                            soundcountb++;
                            if (soundcountb == 1) {
                                if (!Menu_Screen.Sound) {
                                    Image_store.burst.stop();
                                    Image_store.burst.play();
                                }
                            }

                        }
                    }

                }
            }
        }

        if (framecount5 > -33) {
            framecount5 = framecount5 - 2;
        } else {
            soundcountb = 0;
            movesbonusnofindex = 0;
            framecount5 = 0;
            objaddfordelete = false;
            targetcomplte = false;
            rccolorlist.clear();
            hintcounter = 0;
            burstanimation = false;
            SetMoveIndexMatrix();
            SetMoveIndexMatrixForDiagonal();
            isMoveIndexMatrixSet = true;
            animationlist.clear();
            AlreadyInlist.clear();
            rcpointlist.clear();
            rclist.clear();
            CheakSame.isCrased = false;

        }

    }

    /**
     * Counts idle frames; on the 121st it searches for a hint and restarts the count.
     */
    void hintplaying() {
        hintcounter++;
        if (hintcounter > 120) {
            checkinghint();
            hintcounter = 0;
        }

    }

    /**
     * True when the pre-burst colour at (r, c) is one of the level targets.
     */
    boolean nottargetburst(int r, int c) {
        for (int k = 0; k < requiredlist.size(); k++) {
            if (requiredlist.get(k) != null && requiredlist.get(k) == Gamematrixtemp[r][c] % 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tries cs.cheakChain from every visible, non-empty, unblocked cell until CheakSame.isCrased
     * is set; rclist is cleared before each try. If no start sets the flag, matchnotfound starts a
     * reshuffle.
     */
    private void checkinghint() {

        for (int i = uperrow; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                if (!CheakSame.isCrased) {
                    rclist.clear();

                    if (Gamematrix[i][j] != 99 && Matrixmain[i][j] != 98) {
                        if (Matrixtemp[i][j] != 1 && Matrixtemp[i][j] != 9 && Matrixtemp[i][j] != 8 && Matrixtemp[i][j] != 4 && Matrixtemp[i][j] != 5 && Matrixtemp[i][j] != 6) {
                            cs.cheakChain(i, j, Gamematrix[i][j] % 10);
                        }

                    }
                }
            }
        }
        if (CheakSame.isCrased == false) {

            matchnotfound = true;

        }

    }

    /**
     * Reshuffle: the moves are built once, then drawn each frame under the message, and finished
     * ones (delete set) are removed. When none remain, emptying cell (1, 0) and setting
     * Matrixvalue[0][0] to 7 makes matrixchange true, so the fall phase runs and ReArrangeMatrix
     * refills and replans the board.
     */
    private void aftermatchnotfound(SpriteBatch batch) {
        hintcounter = 0;
        if (!isCreateList) {
            gamechecking();
            isCreateList = true;
        }
        for (int j = 0; j < objVectorlist.size(); j++) {

            if (objVectorlist.get(j) != null) {

                objVectorlist.get(j).Draw(batch);
            }
        }

        Image_store.headerfont27.draw(batch, "Match not found", 80, 390);

        for (int j = 0; j < objVectorlist.size(); j++) {

            if (objVectorlist.get(j) != null && objVectorlist.get(j).delete == true) {

                objVectorlist.remove(j);
            }
        }

        if (objVectorlist.size() == 0) {
            matchnotfound = false;
            isCreateList = false;
            isMoveIndexMatrixSet = true;
            Gamematrix[1][0] = 99;
            Matrixvalue[0][0] = 7;

            hintcounter = 0;
            burstanimation = false;
            rclist.clear();
        }

    }

    /**
     * Draws hint cells pulsing at pulse + 33 pixels, with special-cell overlays. pulse bounces
     * between 0 and 33 here, against 28 in jellyconnectsprite, since both move the same field.
     */
    void hintanima(SpriteBatch batch) {

        for (int j = 0; j < rclist.size(); j++) {

            lefts = (rclist.get(j).col * Image_store.ball[0].getRegionWidth()) + (leftgap);

            tops = (row_count - 1 - rclist.get(j).row) * (Image_store.ball[0].getRegionWidth()) + (buttomgap);

            if (Gamematrix[rclist.get(j).row][rclist.get(j).col] / 10 == 62 && (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 1 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 2 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 3 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 4 || Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 5))))) {
                batch.draw(Image_store.ball[7], lefts + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, (pulse + 33), (pulse + 33));
                batch.draw(Image_store.ball[Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10], lefts + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, (pulse + 33), (pulse + 33));
            }
            if (Gamematrix[rclist.get(j).row][rclist.get(j).col] / 10 == 64 && (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 1 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 2 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 3 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 4 || Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 5))))) {
                batch.draw(Image_store.v1, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, -colorotation);
                batch.draw(Image_store.v2, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
                batch.draw(Image_store.hvpower, lefts, tops, 33, 33, 66, 66, bombzooming, 1, 0);
            }
            if (Gamematrix[rclist.get(j).row][rclist.get(j).col] / 10 == 65 && (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 1 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 2 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 3 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 4 || Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 5))))) {
                batch.draw(Image_store.v1, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, -colorotation);
                batch.draw(Image_store.v2, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
                batch.draw(Image_store.hvpower, lefts, tops, 33, 33, 66, 66, bombzooming, 1, 90);
            }
            if (Gamematrix[rclist.get(j).row][rclist.get(j).col] / 10 == 66 && (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 1 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 2 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 3 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 4 || Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 5))))) {

                batch.draw(Image_store.squarepower, lefts, tops);
                batch.draw(Image_store.squaresuport, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, colorotation);
            }

            if (Gamematrix[rclist.get(j).row][rclist.get(j).col] / 10 == 68 && (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 1 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 2 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 3 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 4 || Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 5))))) {

                batch.draw(Image_store.colorpower, lefts, tops, 34, 34, 68, 68, bombzooming, bombzooming, -colorotation);
            }
            if (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 1) {
                batch.draw(Image_store.ball[1], lefts + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, (pulse + 33), (pulse + 33));
            } else if (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 2) {
                batch.draw(Image_store.ball[2], lefts + Image_store.ball[2].getRegionWidth() / 2 - (pulse + 33) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, (pulse + 33), (pulse + 33));
            } else if (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 3) {
                batch.draw(Image_store.ball[3], lefts + Image_store.ball[3].getRegionWidth() / 2 - (pulse + 33) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, (pulse + 33), (pulse + 33));
            } else if (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 4) {
                batch.draw(Image_store.ball[4], lefts + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, (pulse + 33), (pulse + 33));
            } else if (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 5) {
                batch.draw(Image_store.ball[5], lefts + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, (pulse + 33), (pulse + 33));
            }


            if (Gamematrix[rclist.get(j).row][rclist.get(j).col] / 10 == 67 && (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 1 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 2 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 3 || (Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 4 || Gamematrix[rclist.get(j).row][rclist.get(j).col] % 10 == 5))))) {
                batch.draw(Image_store.bomb3x3, lefts + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 32) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 32) / 2, (pulse + 32), (pulse + 32));
            }

        }

        if (up) {
            if (pulse < 33)
                pulse++;
            else
                up = false;
        } else {
            if (pulse > 0)
                pulse--;
            else
                up = true;
        }
    }

    // collects free plain cells, then moves every plain ball to a random one of them (reshuffle)
    private void gamechecking() {
        // Destination list: every visible plain ball not on a blocker, 999 or 98 cell.
        for (int i = uperrow; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                if (isplainball(Gamematrix[i][j]) && (Matrixmain[i][j] != 999) && Matrixmain[i][j] != 98 && Matrixtemp[i][j] != 1 && Matrixtemp[i][j] != 2 && Matrixtemp[i][j] != 3 && Matrixtemp[i][j] != 4 && Matrixtemp[i][j] != 5 && Matrixtemp[i][j] != 6
                        && Matrixtemp[i][j] != 9) {
                    freePointList.add(new Point(i, j));

                }

            }
        }
        // Same test as the first pass, so the number of balls moved equals the number of
        // destinations and the list ends empty.
        for (int i = uperrow; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {

                if (isplainball(Gamematrix[i][j]) && (Matrixmain[i][j] != 999) && Matrixmain[i][j] != 98 && Matrixtemp[i][j] != 1 && Matrixtemp[i][j] != 2 && Matrixtemp[i][j] != 3 && Matrixtemp[i][j] != 4 && Matrixtemp[i][j] != 5 && Matrixtemp[i][j] != 6
                        && Matrixtemp[i][j] != 9) {

                    gamerelate(i, j);
                }
            }
        }
    }

    /**
     * Picks a random free destination; if it is the ball's own cell and another is free, it tries
     * again, so a ball stays put only when its own cell is the last one left. The move gets the
     * destination cell, the ball code and both pixel positions, and the start cell becomes 99.
     */
    private void gamerelate(int i, int j) {
        int index = rand.nextInt(freePointList.size());

        if ((i == freePointList.get(index).x && j == freePointList.get(index).y) && freePointList.size() > 1) {
            gamerelate(i, j);
        } else {

            left = Image_store.ball[0].getRegionWidth() * j + leftgap;
            top = (row_count - 1 - i) * Image_store.ball[0].getRegionWidth() + buttomgap;

            objVectorlist.add(new Vecterarrange(freePointList.get(index).x, freePointList.get(index).y, Gamematrix[i][j], new Myvector(left, top), new Myvector(leftgap + freePointList.get(index).y * Image_store.ball[0].getRegionWidth(), buttomgap + (row_count - 1 - freePointList.get(index).x) * Image_store.ball[0].getRegionWidth())));

            Gamematrix[i][j] = 99;
            freePointList.remove(index);
        }

    }

    /**
     * Adds a tick sprite flying from (240, 350) straight up to (f, finaltop) and plays its sound
     * when Menu_Screen.Sound is false.
     */
    public static void jellytik(float f) {

        startpos = new Myvector(240, 350);
        middle1 = new Myvector(240, 450);
        middle2 = new Myvector(240, 550);
        finalpos = new Myvector(f, finaltop);
        completetiksignList.add(new Flyobj(startpos, middle1, middle2, finalpos));
        if (!Menu_Screen.Sound) {
            Image_store.tikok.stop();
            Image_store.tikok.play();
        }
    }

    /**
     * Credits count1 to target type typex for each requiredlist slot holding it, and sends an icon
     * from cell (i, j) to that slot's header position: slot 0 to 3 picks finalleft, and finaltop
     * is the same for every type. Types other than 1 to 5 still fly an icon but change no count. A
     * type listed twice is credited twice.
     */
    static void acheivetarget(int typex, int i, int j, int count1) {
        for (int k = 0; k < requiredlist.size(); k++) {
            if (requiredlist.get(k) != null && requiredlist.get(k) == typex) {
                if (typex == 1) {
                    ball1count = ball1count + count1;
                    totaltargetcount[typex] = ball1count;
                    finaltop = Writingtext.index1finaltop;
                }
                if (typex == 2) {
                    ball2count = ball2count + count1;
                    totaltargetcount[typex] = ball2count;
                    finaltop = Writingtext.index1finaltop;

                }
                if (typex == 3) {
                    finaltop = Writingtext.index1finaltop;
                    ball3count = ball3count + count1;
                    totaltargetcount[typex] = ball3count;

                }
                if (typex == 4) {
                    finaltop = Writingtext.index1finaltop;
                    ball4count = ball4count + count1;
                    totaltargetcount[typex] = ball4count;

                }
                if (typex == 5) {
                    finaltop = Writingtext.index1finaltop;
                    ball5count = ball5count + count1;
                    totaltargetcount[typex] = ball5count;

                }
                objfly = true;
                if (k == 0) {
                    finalleft = Writingtext.index1finalleft;
                }
                if (k == 1) {
                    finalleft = Writingtext.index2finalleft;
                }
                if (k == 2) {
                    finalleft = Writingtext.index3finalleft;
                }
                if (k == 3) {
                    finalleft = Writingtext.index4finalleft;
                }

                // The icon starts at the cell's board y, with row 13 at buttomgap.
                starttop = ((row_count - 1 - i) * Image_store.ball[0].getRegionWidth() + buttomgap);

                startpos = new Myvector((leftgap + (Image_store.ball[0].getRegionWidth() * (j))), starttop);
                middle1 = new Myvector(finalleft, finaltop);
                middle2 = new Myvector(finalleft, finaltop);
                finalpos = new Myvector(finalleft, finaltop);
                objList.add(new Flyobj(startpos, middle1, middle2, finalpos, typex % 10));
                if (!Menu_Screen.Sound) {
                    Image_store.vegarrive.stop();
                    Image_store.vegarrive.play();
                }

            }

        }
    }

    /**
     * Same crediting as acheivetarget, but the icon starts at buttomgap + (i - uperrow) * cell
     * size, counting rows upward from uperrow: with 68 pixel cells row 8 starts at y 228, where
     * acheivetarget uses 500.
     */
    void acheivetarget1(int typex, int i, int j, int count1) {

        for (int k = 0; k < requiredlist.size(); k++) {
            if (requiredlist.get(k) != null && requiredlist.get(k) == typex) {
                if (typex == 1) {
                    ball1count = ball1count + count1;
                    totaltargetcount[typex] = ball1count;
                    finaltop = Writingtext.index1finaltop;

                }
                if (typex == 2) {
                    ball2count = ball2count + count1;
                    totaltargetcount[typex] = ball2count;
                    finaltop = Writingtext.index1finaltop;

                }
                if (typex == 3) {
                    finaltop = Writingtext.index1finaltop;
                    ball3count = ball3count + count1;
                    totaltargetcount[typex] = ball3count;

                }
                if (typex == 4) {
                    finaltop = Writingtext.index1finaltop;
                    ball4count = ball4count + count1;
                    totaltargetcount[typex] = ball4count;

                }
                if (typex == 5) {
                    finaltop = Writingtext.index1finaltop;
                    ball5count = ball5count + count1;
                    totaltargetcount[typex] = ball5count;

                }
                if (k == 0) {
                    finalleft = Writingtext.index1finalleft;
                }
                if (k == 1) {
                    finalleft = Writingtext.index2finalleft;
                }
                if (k == 2) {
                    finalleft = Writingtext.index3finalleft;
                }
                if (k == 3) {
                    finalleft = Writingtext.index4finalleft;
                }
                objfly = true;
                startpos = new Myvector((leftgap + (Image_store.ball[0].getRegionWidth() * (j))), (buttomgap + (i - uperrow) * Image_store.ball[0].getRegionWidth()));
                middle1 = new Myvector((leftgap + (Image_store.ball[0].getRegionWidth() * (j))), (buttomgap + (i - uperrow) * Image_store.ball[0].getRegionWidth()));
                middle2 = new Myvector((leftgap + (Image_store.ball[0].getRegionWidth() * (j))), (buttomgap + (i - uperrow) * Image_store.ball[0].getRegionWidth()));
                finalpos = new Myvector(finalleft, finaltop);
                objList.add(new Flyobj(startpos, middle1, middle2, finalpos, typex % 10));
                if (!Menu_Screen.Sound) {
                    Image_store.vegarrive.stop();
                    Image_store.vegarrive.play();
                }

            }

        }
    }

    /**
     * Flies an icon of colour count1 % 10 from cell (i, j) to cell (k, l), both mapped with the
     * uperrow-based y, and sets finalleft and finaltop to the destination.
     */
    static void acheivingtarget(int count1, int i, int j, int k, int l) {
        finalleft = (leftgap + (l * Image_store.ball[0].getRegionWidth()));
        finaltop = (buttomgap + (k - uperrow) * Image_store.ball[0].getRegionWidth());

        startpos = new Myvector((leftgap + (Image_store.ball[0].getRegionWidth() * (j))), (buttomgap + (i - uperrow) * Image_store.ball[0].getRegionWidth()));
        middle1 = new Myvector((leftgap + (Image_store.ball[0].getRegionWidth() * (j))), (buttomgap + (i - uperrow) * Image_store.ball[0].getRegionWidth()));
        middle2 = new Myvector((leftgap + (j) * Image_store.ball[0].getRegionWidth()), (buttomgap + (i - uperrow) * Image_store.ball[0].getRegionWidth()));
        finalpos = new Myvector(finalleft, finaltop);
        objList.add(new Flyobj(startpos, middle1, middle2, finalpos, count1 % 10));
        if (!Menu_Screen.Sound) {
            Image_store.vegarrive.stop();
            Image_store.vegarrive.play();
        }

    }

    /**
     * Same crediting as acheivetarget1 for bonus moves, also adding count1 to movesbonusnofindex,
     * and playing no sound.
     */
    static void extramoveacheivetarget(int typex, int i, int j, int count1) {

        for (int k = 0; k < requiredlist.size(); k++) {
            if (requiredlist.get(k) != null && requiredlist.get(k) == typex) {
                if (typex == 1) {
                    ball1count = ball1count + count1;
                    totaltargetcount[typex] = ball1count;
                    finaltop = Writingtext.index1finaltop;
                    movesbonusnofindex = movesbonusnofindex + count1;

                }
                if (typex == 2) {
                    ball2count = ball2count + count1;
                    totaltargetcount[typex] = ball2count;
                    finaltop = Writingtext.index1finaltop;
                    movesbonusnofindex = movesbonusnofindex + count1;

                }
                if (typex == 3) {
                    finaltop = Writingtext.index1finaltop;
                    ball3count = ball3count + count1;
                    totaltargetcount[typex] = ball3count;
                    movesbonusnofindex = movesbonusnofindex + count1;

                }
                if (typex == 4) {
                    finaltop = Writingtext.index1finaltop;
                    ball4count = ball4count + count1;
                    totaltargetcount[typex] = ball4count;
                    movesbonusnofindex = movesbonusnofindex + count1;

                }
                if (typex == 5) {
                    finaltop = Writingtext.index1finaltop;
                    ball5count = ball5count + count1;
                    totaltargetcount[typex] = ball5count;
                    movesbonusnofindex = movesbonusnofindex + count1;

                }
                objfly = true;
                if (k == 0) {
                    finalleft = Writingtext.index1finalleft;
                }
                if (k == 1) {
                    finalleft = Writingtext.index2finalleft;
                }
                if (k == 2) {
                    finalleft = Writingtext.index3finalleft;
                }
                if (k == 3) {
                    finalleft = Writingtext.index4finalleft;
                }
                startpos = new Myvector(leftgap + (Image_store.ball[0].getRegionWidth() * (j)), buttomgap + (i - uperrow) * Image_store.ball[0].getRegionWidth());
                middle1 = new Myvector(leftgap + (Image_store.ball[0].getRegionWidth() * (j)), buttomgap + (i - uperrow) * Image_store.ball[0].getRegionWidth());
                middle2 = new Myvector(leftgap + (Image_store.ball[0].getRegionWidth() * (j)), buttomgap + (i - uperrow) * Image_store.ball[0].getRegionWidth());
                finalpos = new Myvector(finalleft, finaltop);
                objList.add(new Flyobj(startpos, middle1, middle2, finalpos, typex % 10));

            }

        }
    }

    /**
     * Removes the chain. bombhvs first expands any power object into more chain cells; the loop
     * re-reads the list size, so those cells are handled too and a power hit by another power also
     * fires. 62x cells add to ball7count and play a bubble; every cell credits its colour target,
     * becomes 99 and is stored in rcpointlist. Blockers beside removed cells then take one hit
     * each.
     */
    void swapanddelete(SpriteBatch batch) {
        for (int i = 0; i < collist.size(); i++) {
            bombhvs(rowlist.get(i), collist.get(i));

            if (Gamematrix[rowlist.get(i)][collist.get(i)] / 10 == 62) {

                left = collist.get(i) * Image_store.ball[0].getRegionWidth() + leftgap;
                top = (row_count - 1 - rowlist.get(i)) * Image_store.ball[0].getRegionWidth() + buttomgap;

                indexvalue = Gamematrix[rowlist.get(i)][collist.get(i)];
                Gamematrix[rowlist.get(i)][collist.get(i)] = 99;
                ball7count = ball7count + 1;
                totaltargetcount[7] = ball7count;
                bubblerelease = true;

                animationlist.add(new Animation(Image_store.ball[7], left, top, 5, 0));
                acheivetarget(indexvalue % 10, rowlist.get(i), collist.get(i), 1);
                if (!Menu_Screen.Sound) {
                    Image_store.bubblesound.stop();
                    Image_store.bubblesound.play();
                }
            } else {

                indexvalue = Gamematrix[rowlist.get(i)][collist.get(i)];//means obj type value select in burst condition
                acheivetarget(indexvalue % 10, rowlist.get(i), collist.get(i), 1);
                Gamematrix[rowlist.get(i)][collist.get(i)] = 99;
            }

            rcpointlist.add(new Savingrc(rowlist.get(i), collist.get(i)));
        }

        // damage the blocks directly above/below and left/right of every burst cell
        for (int i = 0; i < rcpointlist.size(); i++) {
            for (int srow = rcpointlist.get(i).row - 1; srow <= rcpointlist.get(i).row + 1; srow++) {
                // The column loop runs once, so this pass covers the cell itself and the ones
                // above and below.
                for (int scol = rcpointlist.get(i).col; scol <= rcpointlist.get(i).col; scol++) {

                    if ((srow >= 0 && srow < row_count) && (scol >= 0 && scol < col_count)) {
                        if (!AlreadyInlist(srow, scol)) {
                            left = Image_store.ball[0].getRegionWidth() * scol + leftgap;
                            top = (row_count - 1 - srow) * Image_store.ball[0].getRegionWidth() + buttomgap;


                            // A hit steps a blocker down: 4 clears and adds to ball8count, 5
                            // becomes 4, 6 becomes 5 with 50 particles, 8 becomes 9 and adds to
                            // ball6count.
                            if (Matrixtemp[srow][scol] == 4) {
                                brick4list.add(new Animation(Image_store.stonespl5, left, top, 5, 5));
                                Matrixtemp[srow][scol] = 0;
                                ball8count = ball8count + 1;
                                totaltargetcount[8] = ball8count;
                                if (!Menu_Screen.Sound) {
                                    Image_store.basesound.stop();
                                    Image_store.basesound.play();
                                }
                            } else if (Matrixtemp[srow][scol] == 5) {

                                brick5list.add(new Animation(Image_store.ball[8], left, top, 5, 5));

                                Matrixtemp[srow][scol] = 4;
                                if (!Menu_Screen.Sound) {
                                    Image_store.basesound.stop();
                                    Image_store.basesound.play();
                                }
                            } else if (Matrixtemp[srow][scol] == 6) {
                                Matrixtemp[srow][scol] = 5;

                                for (int o = 0; o < 50; o++) {
                                    pplist.add(new Animation(Image_store.icesprite[rand.nextInt(4)], left + rand.nextInt(25), top + rand.nextInt(25), rand.nextInt(3) + 1, 0));

                                }
                                if (!Menu_Screen.Sound) {
                                    Image_store.iceburst.stop();
                                    Image_store.iceburst.play();
                                }
                            } else if (Matrixtemp[srow][scol] == 8) {
                                Matrixtemp[srow][scol] = 9;

                                ball6count = ball6count + 1;
                                totaltargetcount[6] = ball6count;
                                if (!Menu_Screen.Sound) {
                                    Image_store.plantgrow.stop();
                                    Image_store.plantgrow.play();
                                }
                            }

                            // Recorded even when nothing was hit, so each cell is checked once per
                            // burst.
                            AlreadyInlist.add(new Savingrc(srow, scol));

                        }

                    }

                }

            }

            // This pass covers the left and right neighbours; the loop above covered the cells
            // above and below.
            for (int srow = rcpointlist.get(i).row; srow <= rcpointlist.get(i).row; srow++) {
                // The burst cell itself was recorded in the first pass, so only the two side cells
                // can be hit here.
                for (int scol = rcpointlist.get(i).col - 1; scol <= rcpointlist.get(i).col + 1; scol++) {


                    if ((srow >= 0 && srow < row_count) && (scol >= 0 && scol < col_count)) {
                        left = Image_store.ball[0].getRegionWidth() * scol + leftgap;
                        top = (row_count - 1 - srow) * Image_store.ball[0].getRegionWidth() + buttomgap;

                        if (!AlreadyInlist(srow, scol)) {

                            if (Matrixtemp[srow][scol] == 4) {
                                brick4list.add(new Animation(Image_store.stonespl5, left, top, 5, 5));
                                Matrixtemp[srow][scol] = 0;
                                ball8count = ball8count + 1;
                                totaltargetcount[8] = ball8count;
                                if (!Menu_Screen.Sound) {
                                    Image_store.basesound.stop();
                                    Image_store.basesound.play();
                                }
                            } else if (Matrixtemp[srow][scol] == 5) {

                                brick5list.add(new Animation(Image_store.ball[8], left, top, 5, 5));
                                Matrixtemp[srow][scol] = 4;
                                if (!Menu_Screen.Sound) {
                                    Image_store.basesound.stop();
                                    Image_store.basesound.play();
                                }
                            } else if (Matrixtemp[srow][scol] == 6) {
                                Matrixtemp[srow][scol] = 5;
                                for (int o = 0; o < 50; o++) {
                                    pplist.add(new Animation(Image_store.icesprite[rand.nextInt(4)], left + rand.nextInt(25), top + rand.nextInt(25), rand.nextInt(3) + 1, 0));
                                }

                                if (!Menu_Screen.Sound) {
                                    Image_store.iceburst.stop();
                                    Image_store.iceburst.play();
                                }
                            } else if (Matrixtemp[srow][scol] == 8) {
                                Matrixtemp[srow][scol] = 9;

                                ball6count = ball6count + 1;
                                totaltargetcount[6] = ball6count;
                                if (!Menu_Screen.Sound) {
                                    Image_store.plantgrow.stop();
                                    Image_store.plantgrow.play();
                                }
                            }

                            AlreadyInlist.add(new Savingrc(srow, scol));

                        }
                    }
                }
            }
        }
        // objfly lets the icons queued by acheivetarget draw; the hint hand stops.
        objfly = true;
        handmoving = false;
    }

    /**
     * True while any visible cell holds a 67x bomb; the bonus sequence in gamePlay ends when this
     * turns false.
     */
    boolean checkbomb3x3yesno() {
        for (int i = uperrow; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {

                if (Gamematrix[i][j] / 10 == 67) {

                    return true;

                }
            }
        }
        return false;
    }

    boolean checkbombcoloryesno() {

        for (int i = 0; i < rowlist.size(); i++) {

            // While a chain of two or more holds a 68x cell, its colour goes into glowcolor and
            // the cell into rccolorlist.
            if ((rowlist.size() > 1) && Gamematrix[rowlist.get(i)][collist.get(i)] / 10 == 68) {
                glowcolor = Gamematrix[rowlist.get(i)][collist.get(i)] % 10;
                rccolorlist.add(new Savingrc(rowlist.get(i), collist.get(i)));
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search of AlreadyInlist for (row, col).
     */
    static boolean AlreadyInlist(int row, int col) {
        for (int j = 0; j < AlreadyInlist.size(); j++) {
            if (row == AlreadyInlist.get(j).row && col == AlreadyInlist.get(j).col) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search of the chain; bombhvs and firebomb use it so a cell joins the chain only once.
     */
    static boolean AlreadyInrowcollist(int row, int col) {
        for (int j = 0; j < rowlist.size(); j++) {
            if (row == rowlist.get(j) && col == collist.get(j)) {
                return true;
            }
        }
        return false;
    }

    // adds the cells hit by a power object (64 row, 65 column, 66 row and column, 67 3x3, 68 same colour) to the burst list
    void bombhvs(int startrow, int startcol) {
        // Runs once per requiredlist slot, so with no targets no power expands. Cells join the
        // chain only if absent and on the board; targets are credited per matching slot, leaving
        // out 62x cells, which swapanddelete credits itself. Row, column and cross powers also
        // queue line effects, once per slot.
        for (int req = 0; req < requiredlist.size(); req++) {
            if (requiredlist.get(req) == null) {
            } else if (Gamematrix[startrow][startcol] / 10 == 66) {

                hblist.add(new Linehv(startrow, startcol, 0));
                hblist.add(new Linehv(startrow, startcol, 1));
                // The column sweep covers rows uperrow to 13; the row sweep covers all seven
                // columns.
                for (int j = uperrow; j < row_count; j++) {
                    if (startrow != j)
                        if (requiredlist.get(req) == Gamematrix[j][startcol] % 10 && Gamematrix[j][startcol] / 10 != 62) {
                            acheivetarget(Gamematrix[j][startcol] % 10, j, startcol, 1);

                        }

                    if (!AlreadyInrowcollist(j, startcol) && Matrixmain[j][startcol] != 98) {
                        rowlist.add(j);
                        collist.add(startcol);
                    }
                }
                for (int j = 0; j < col_count; j++) {
                    if (startcol != j)
                        if (requiredlist.get(req) == Gamematrix[startrow][j] % 10 && Gamematrix[startrow][j] / 10 != 62) {
                            acheivetarget(Gamematrix[startrow][j] % 10, startrow, j, 1);

                        }

                    if (!AlreadyInrowcollist(startrow, j) && Matrixmain[startrow][j] != 98) {
                        rowlist.add(startrow);
                        collist.add(j);
                    }
                }

            } else if (Gamematrix[startrow][startcol] / 10 == 64) {
                hblist.add(new Linehv(startrow, startcol, 0));
                for (int j = 0; j < col_count; j++) {
                    if (startcol != j)
                        if (requiredlist.get(req) == Gamematrix[startrow][j] % 10 && Gamematrix[startrow][j] / 10 != 62) {
                            acheivetarget(Gamematrix[startrow][j] % 10, startrow, j, 1);

                        }

                    if (!AlreadyInrowcollist(startrow, j) && Matrixmain[startrow][j] != 98) {
                        rowlist.add(startrow);
                        collist.add(j);
                    }
                }
            } else if (Gamematrix[startrow][startcol] / 10 == 65) {

                hblist.add(new Linehv(startrow, startcol, 1));
                for (int j = uperrow; j < row_count; j++) {
                    if (startrow != j)
                        if (requiredlist.get(req) == Gamematrix[j][startcol] % 10 && Gamematrix[j][startcol] / 10 != 62) {
                            acheivetarget(Gamematrix[j][startcol] % 10, j, startcol, 1);

                        }

                    if (!AlreadyInrowcollist(j, startcol) && Matrixmain[j][startcol] != 98) {
                        rowlist.add(j);
                        collist.add(startcol);
                    }
                }
            } else if (Gamematrix[startrow][startcol] / 10 == 67) {

                powerlist.add(new Firebomb(startrow, startcol));

                // 3x3 around the bomb, clipped to the touch area; empty and off-board cells are
                // skipped.
                for (int r = startrow - 1; r <= startrow + 1; r++) {
                    for (int c = startcol - 1; c <= startcol + 1; c++) {
                        if ((r >= uperrow && r < row_count) && (c >= 0 && c < col_count) && ((Gamematrix[r][c] != 99) && (Matrixmain[r][c] != 98))) {

                            if (!AlreadyInrowcollist(r, c)) {
                                rowlist.add(r);
                                collist.add(c);


                                if (requiredlist.get(req) == Gamematrix[r][c] % 10 && Gamematrix[r][c] / 10 != 62) {
                                    acheivetarget(Gamematrix[r][c] % 10, r, c, 1);

                                }
                            }
                        }
                    }
                }
            }


            // Colour power: every touch-area cell of the chain colour joins the burst.
            if (Gamematrix[startrow][startcol] / 10 == 68) {
                for (int rowc = uperrow; rowc < row_count; rowc++) {
                    for (int collc = 0; collc < col_count; collc++) {
                        if (Gamematrix[rowc][collc] % 10 == selectedvalue) {
                            if ((Gamematrix[rowc][collc] != 99) && (Matrixmain[rowc][collc] != 98)) {
                                if (!AlreadyInrowcollist(rowc, collc)) {
                                    rowlist.add(rowc);
                                    collist.add(collc);

                                    if (requiredlist.get(req) == Gamematrix[rowc][collc] % 10 && Gamematrix[rowc][collc] / 10 != 62) {

                                        acheivetarget(Gamematrix[rowc][collc] % 10, rowc, collc, 1);

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * While the chain holds a 68x cell, every cell of its colour is drawn pulsing and added to
     * rccolorlist, which hides its normal sprite through hintcolorglow; otherwise the list is
     * cleared. Entries are added again each frame.
     */
    private void powercolor(SpriteBatch batch) {

        if (checkbombcoloryesno()) {

            for (int rowc1 = uperrow; rowc1 < row_count; rowc1++) {
                for (int collc1 = 0; collc1 < col_count; collc1++) {
                    if (Gamematrix[rowc1][collc1] % 10 == glowcolor) {
                        hintcolorglowobjaddornotchecking(rowc1, collc1);
                        rccolorlist.add(new Savingrc(rowc1, collc1));

                        lefts = (collc1 * Image_store.ball[0].getRegionWidth()) + (leftgap);

                        tops = (row_count - 1 - rowc1) * (Image_store.ball[0].getRegionHeight()) + (buttomgap);

                        batch.draw(Image_store.ball[glowcolor], lefts + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, tops + Image_store.ball[0].getRegionWidth() / 2 - (pulse + 33) / 2, (pulse + 33), (pulse + 33));
                    }
                }
            }

            if (up) {
                if (pulse < 33)
                    pulse++;
                else
                    up = false;
            } else {
                if (pulse > 0)
                    pulse--;
                else
                    up = true;
            }

        } else {
            rccolorlist.clear();
        }
    }

    /**
     * Queues the 3x3 area around a bonus bomb for a burst. Other 67x cells in range are not added
     * to the chain, so they stay on the board and fire one per burst later; their colour is still
     * credited if it is a target.
     */
    public static void firebomb(int startrow, int startcol) {
        for (int req = 0; req < requiredlist.size(); req++) {
            if (requiredlist.get(req) != null) {

                for (int r = startrow - 1; r <= startrow + 1; r++) {
                    for (int c = startcol - 1; c <= startcol + 1; c++) {

                        if ((r >= uperrow && r < row_count) && (c >= 0 && c < col_count) && ((Gamematrix[r][c] != 99) && (Matrixmain[r][c] != 98))) {
                            if (!AlreadyInrowcollist(r, c)) {
                                if (Gamematrix[r][c] / 10 != 67) {
                                    rowlist.add(r);

                                    collist.add(c);
                                }

                                if (requiredlist.get(req) == Gamematrix[r][c] % 10 && Gamematrix[r][c] / 10 != 62) {
                                    acheivetarget(Gamematrix[r][c] % 10, r, c, 1);

                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows Moves Bonus for 60 frames, playing its sound on the first, then launches the bonus
     * bombs.
     */
    void extramovestext(SpriteBatch batch) {
        if (bonusmoves < 60 && leftmoves > 0) {
            Image_store.headerfont27.draw(batch, "Moves Bonus", 110, 390);
            bonusmoves++;
            movescount++;
            if (movescount == 1) {
                if (!Menu_Screen.Sound) {
                    Image_store.movesbonus.stop();
                    Image_store.movesbonus.play();
                }
            }

        } else {
            extramovepos();
        }

    }

    // every remaining move becomes a bomb flying to a random plain ball
    public void extramovepos() {
        // Runs once per level, guarded by bonusmovebol. Every plain touch-area ball is listed once
        // per target slot, so with two targets each cell appears twice. Each draw picks a random
        // entry; an already picked cell is skipped without spending a move, so the loop ends after
        // as many draws as entries, or when moves run out, and some moves can be left over.
        if (!bonusmovebol) {
            for (int i = 0; i < requiredlist.size(); i++) {
                if (requiredlist.get(i) != null) {
                    for (int j = uperrow; j < row_count; j++) {
                        for (int k = 0; k < col_count; k++) {
                            if (Gamematrix[j][k] >= 1 && Gamematrix[j][k] <= 5) {
                                if (Matrixmain[j][k] != 98) {
                                    extramoveslist.add(new Savingrc(j, k));
                                }

                            }
                        }
                    }
                }
            }

            for (int j = 0; j < extramoveslist.size(); j++) {

                int n;
                if (leftmoves > 0) {
                    n = rand.nextInt(extramoveslist.size());
                    randomrow = extramoveslist.get(n).row;
                    randomcol = extramoveslist.get(n).col;
                } else {
                    break;
                }

                // Each bomb starts at (20, 780) near the top left and aims at the centre of its
                // cell.
                top4 = buttomgap + ((row_count - 1 - randomrow) * Image_store.ball[0].getRegionHeight());
                if (matrixrandom[randomrow][randomcol] == 0) {
                    mbvecter1list.add(new Myvector(20, 780));


                    mbvecterlist.add(new Myvector(leftgap + randomcol * Image_store.blockw + Image_store.blockw / 2.0F - Image_store.ball[0].getRegionWidth() / 2, top4 + Image_store.blockh / 2.0F - Image_store.ball[0].getRegionHeight() / 2, randomrow, randomcol));
                    matrixrandom[randomrow][randomcol] = 1;
                    leftmoves--;
                }

            }

            bonusmovebol = true;
        }

    }

    /**
     * Moves each bomb toward its cell by the step from v1.Normalize at speed 10, snapping an axis
     * once the remaining distance is within one step. On arrival the cell becomes 670 plus its
     * colour and the bomb is removed; when the last one lands, bombanimation starts the one-by-one
     * firing in gamePlay and the pick marks are cleared.
     */
    public void extramoverun(SpriteBatch batch) {

        if (bonusmovebol) {
            speedbomb = 10;
            for (int v = 0; v < mbvecterlist.size(); v++) {
                v1.Normalize(mbvecter1list.get(v), mbvecterlist.get(v), (int) speedbomb);
                batch.draw(Image_store.bomb3x3, mbvecter1list.get(v).X, mbvecter1list.get(v).Y);

                if (!Myvector.isTargetReached(mbvecter1list.get(v), mbvecterlist.get(v))) {

                    if (Math.abs(mbvecterlist.get(v).X - mbvecter1list.get(v).X) > v1.X) {
                        mbvecter1list.get(v).X += v1.X;
                    } else if (!(Math.abs(mbvecterlist.get(v).X - mbvecter1list.get(v).X) > v1.X)) {
                        mbvecter1list.get(v).X = mbvecterlist.get(v).X;
                    }
                    if (Math.abs(mbvecterlist.get(v).Y - mbvecter1list.get(v).Y) > v1.Y) {
                        mbvecter1list.get(v).Y += v1.Y;
                    } else if (!(Math.abs(mbvecterlist.get(v).Y - mbvecter1list.get(v).Y) > v1.Y)) {
                        mbvecter1list.get(v).Y = mbvecterlist.get(v).Y;
                    }
                } else {
                    Gamematrix[mbvecterlist.get(v).row][mbvecterlist.get(v).col] = 670 + Gamematrix[mbvecterlist.get(v).row][mbvecterlist.get(v).col] % 10;
                    mbvecter1list.remove(v);
                    mbvecterlist.remove(v);

                    if (mbvecterlist.size() == 0) {
                        bombanimation = true;
                        extramoveslist.clear();
                        for (int a = 0; a < row_count; a++) {
                            for (int b = 0; b < col_count; b++) {
                                matrixrandom[a][b] = 0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hint hand: on the first frame of a sweep it computes pixel positions from startrow, startcol
     * to endrow, endcol, then moves 2 pixels a step toward the end; on arrival handcounter resets,
     * so the next frame starts the sweep again from the start cell.
     */
    void hand(SpriteBatch batch) {
        if (handmoving) {
            handcounter++;
            if (handcounter == 1) {
                lefts = (startcol * Image_store.ball[0].getRegionWidth()) + (leftgap);
                tops = (row_count - 1 - startrow) * (Image_store.ball[0].getRegionHeight()) + (buttomgap) + (Image_store.ball[0].getRegionHeight() / 2);
                flefts = (endcol * Image_store.ball[0].getRegionWidth()) + (leftgap);
                ftops = (row_count - 1 - endrow) * (Image_store.ball[0].getRegionHeight()) + (buttomgap) + (Image_store.ball[0].getRegionHeight() / 2);
                handcurentpos = new Myvector(lefts, tops);
                handfinalpos = new Myvector(flefts, ftops);
            }
            batch.draw(Image_store.hand, handcurentpos.X, handcurentpos.Y, 70, 70);
            v2.Normalize(handcurentpos, handfinalpos, 2);

            if (!Myvector.isTargetReached(handcurentpos, handfinalpos)) {

                if (Math.abs(handfinalpos.X - handcurentpos.X) > v2.X) {
                    handcurentpos.X += v2.X;
                } else if (!(Math.abs(handfinalpos.X - handcurentpos.X) > v2.X)) {
                    handcurentpos.X = handfinalpos.X;
                }
                if (Math.abs(handfinalpos.Y - handcurentpos.Y) > v2.Y) {
                    handcurentpos.Y += v2.Y;
                } else if (!(Math.abs(handfinalpos.Y - handcurentpos.Y) > v2.Y)) {
                    handcurentpos.Y = handfinalpos.Y;
                }
            } else {
                handcounter = 0;
            }
        }
    }

    /**
     * Same fall planning as SetMoveIndexMatrix, but 98 cells are found through Matrixmain instead
     * of Gamematrix.
     */
    void checkingstreight() {
        for (int i = (row_count - 1); i >= 0; i--) {
            for (int j = 0; j < col_count; j++) {

                if (Gamematrix[i][j] == 99 && Matrixtemp[i][j] != 1 && Matrixtemp[i][j] != 4 && Matrixtemp[i][j] != 5 && Matrixtemp[i][j] != 6
                        && Matrixtemp[i][j] != 8 && Matrixtemp[i][j] != 9 && Matrixvalue[i][j] != -5) {
                    countGap = 1;

                    for (int k = i - 1; k >= 0; k--) {

                        if (Matrixmain[k][j] != 98) {
                            if ((Matrixvalue[k][j] == 0)) {

                                if ((Gamematrix[k][j] == 99 && (Matrixtemp[k][j] != 1 && Matrixtemp[k][j] != 4 && Matrixtemp[k][j] != 5 && Matrixtemp[k][j] != 6 && Matrixtemp[k][j] != 8 && Matrixtemp[k][j] != 9))) {

                                    Matrixvalue[k][j] = -5;
                                    countGap++;
                                } else if (Matrixtemp[k][j] == 1 || Matrixtemp[k][j] == 4 || Matrixtemp[k][j] == 5 || Matrixtemp[k][j] == 6 || Matrixtemp[k][j] == 8 || Matrixtemp[k][j] == 9)
                                    break;
                                else
                                    Matrixvalue[k][j] = countGap + 10;
                            }
                        } else if (Matrixvalue[k][j] != -5) {

                            numberOfElementFalls = countGap;
                            countGap++;
                            for (int c = k - 1; c >= 0; c--) {

                                if (Matrixmain[c][j] != 98 && Gamematrix[c][j] != 99
                                        && Matrixtemp[c][j] != 1 && Matrixtemp[c][j] != 4 && Matrixtemp[c][j] != 5 && Matrixtemp[c][j] != 6 && Matrixtemp[c][j] != 8 && Matrixtemp[c][j] != 9) {
                                    Matrixvalue[c][j] = countGap + 10;

                                    numberOfElementFalls--;
                                    if (numberOfElementFalls == 0) {
                                        countGap = 1;
                                        break;
                                    }
                                } else if (Matrixmain[c][j] != 98 && (Matrixtemp[c][j] == 1 || Matrixtemp[c][j] == 4 || Matrixtemp[c][j] == 5 || Matrixtemp[c][j] == 6 || Matrixtemp[c][j] == 8 || Matrixtemp[c][j] == 9)) {
                                    break;
                                } else {
                                    Matrixvalue[c][j] = -5;
                                    countGap++;
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Same diagonal planning as SetMoveIndexMatrixForDiagonal.
     */
    void checkingdiagonal() {

        for (int i = uperrow; i < row_count; i++) {
            for (int j = 0; j < col_count; j++) {
                if (Matrixvalue[i][j] == 0) {
                    if ((Gamematrix[i][j] % 10 == 1) || (Gamematrix[i][j] % 10 == 2) || (Gamematrix[i][j] % 10 == 3) || (Gamematrix[i][j] % 10 == 4) || (Gamematrix[i][j] % 10 == 5)) {

                        if (j + 1 < col_count && i + 1 < row_count) {
                            if (!((Matrixtemp[i][j] == 1 || Matrixtemp[i][j + 1] != 1) && (Matrixtemp[i][j] == 4 || Matrixtemp[i][j + 1] != 4)
                                    && (Matrixtemp[i][j] == 5 || Matrixtemp[i][j + 1] != 5) && (Matrixtemp[i][j] == 6 || Matrixtemp[i][j + 1] != 6)
                                    && (Matrixtemp[i][j] == 8 || Matrixtemp[i][j + 1] != 8) && (Matrixtemp[i][j] == 9 || Matrixtemp[i][j + 1] != 9)))

                                if (Gamematrix[i + 1][j + 1] == 99 && (Matrixtemp[i + 1][j + 1] != 1 && Matrixtemp[i + 1][j + 1] != 4
                                        && Matrixtemp[i + 1][j + 1] != 5 && Matrixtemp[i + 1][j + 1] != 6 && Matrixtemp[i + 1][j + 1] != 8 && Matrixtemp[i + 1][j + 1] != 9)) {
                                    Matrixvalue[i][j] = 51;
                                    continue;
                                }

                        }
                        if (j - 1 >= 0 && i + 1 < row_count) {
                            if (!((Matrixtemp[i][j] == 1 || Matrixtemp[i][j - 1] != 1) && (Matrixtemp[i][j] == 4 || Matrixtemp[i][j - 1] != 4)
                                    && (Matrixtemp[i][j] == 5 || Matrixtemp[i][j - 1] != 5) && (Matrixtemp[i][j] == 6 || Matrixtemp[i][j - 1] != 6)
                                    && (Matrixtemp[i][j] == 8 || Matrixtemp[i][j - 1] != 8) && (Matrixtemp[i][j] == 9 || Matrixtemp[i][j - 1] != 9)))

                                if (Gamematrix[i + 1][j - 1] == 99 && (Matrixtemp[i + 1][j - 1] != 1 && Matrixtemp[i + 1][j - 1] != 4
                                        && Matrixtemp[i + 1][j - 1] != 5 && Matrixtemp[i + 1][j - 1] != 6 && Matrixtemp[i + 1][j - 1] != 8 && Matrixtemp[i + 1][j - 1] != 9)) {
                                    if (j - 2 < 0 || Matrixvalue[i][j - 2] != 51) {
                                        Matrixvalue[i][j] = 41;
                                    }
                                }

                        }

                    }
                }

            }

        }
    }

    /**
     * True only for the plain colour codes 1 to 5; power objects such as 643 and the codes 98 and
     * 99 give false.
     */
    private static boolean isplainball(int i) {
        int j;
        for (j = 1; j <= 5; j++) {
            if (i == j)
                return true;
        }
        return false;
    }

    /**
     * Hiding, pausing, resizing and resuming change no game state.
     */
    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void resume() {
    }
}
