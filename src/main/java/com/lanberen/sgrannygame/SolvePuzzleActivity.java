/*
 * Runs a 5 by 5 tile-matching board where each cell is an ImageView whose tag holds its drawable
 * id and whose view id equals its index in candy. Swipes swap two neighbouring tiles. A Handler
 * loop every 100 ms clears three equal tiles in a row or column, drops tiles into blank cells and
 * refills the top row. At 20 points the loop stops and an interstitial ad or the games screen
 * follows.
 */
package com.lanberen.sgrannygame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.sgrannygame.helper.Ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SolvePuzzleActivity extends AppCompatActivity {

    /**
     * Tile pool; new and refilled cells pick one of these four drawables at random with equal
     * chance.
     */
    int[] puzzleImg = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4};

    Handler mHandler;
    /**
     * Side length of the board; the loop bounds 23, 15 and 19 and the index tables below assume it
     * is 5.
     */
    int noOfBlock = 5 ;
    int widthOfBlock;
    int widthOfScreen;
    int candyToBeDragged;
    int candyToBeReplaced;
    ArrayList<ImageView> candy = new ArrayList<>();
    /**
     * Blank marker: a tag equal to this drawable id means the cell is empty and waiting to be
     * filled.
     */
    int notCandy = R.drawable.transparent ;
    int interval = 100 ;
    TextView scoreTxt;
    int score = 0 ;
    /**
     * Set once the 20-point goal is reached; the loop then stops posting, so the goal actions run
     * only in that pass.
     */
    boolean isAdShown = false ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solve_puzzle);
        Ads.showBannerAd(this, findViewById(R.id.ad_layout));
        scoreTxt = findViewById(R.id.score_txt);
        DisplayMetrics  displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        widthOfScreen = displayMetrics.widthPixels;
        // Each cell gets an equal share of the screen width, e.g. a 1080 px wide screen gives 216
        // px blocks; integer division drops any remainder.
        widthOfBlock = widthOfScreen/noOfBlock;

        createBoard();
        for (ImageView imageView : candy) {
            imageView.setOnTouchListener(new OnSwipeListener(this) {
                // Each swipe takes the source index from the view id and the neighbour it points
                // to: right adds 1, left subtracts 1, top and bottom move a whole row of noOfBlock
                // cells.
                @Override
                // image view on swiping right
                void onSwipeRight() {
                    super.onSwipeRight();
                    candyToBeDragged = imageView.getId();
                    candyToBeReplaced = candyToBeDragged + 1;
                    candyInterChange();
                }

                @Override
                //image view on swiping left
                void onSwipeLeft() {
                    super.onSwipeLeft();
                    candyToBeDragged = imageView.getId();
                    candyToBeReplaced = candyToBeDragged - 1;
                    candyInterChange();
                }

                @Override
                //image view on swiping top
                void onSwipeTop() {
                    super.onSwipeTop();
                    candyToBeDragged = imageView.getId();
                    candyToBeReplaced = candyToBeDragged - noOfBlock;
                    candyInterChange();
                }
                @Override
                // image view on swiping bottom
                void onSwipeBottom() {
                    super.onSwipeBottom();
                    candyToBeDragged = imageView.getId();
                    candyToBeReplaced = candyToBeDragged + noOfBlock;
                    candyInterChange();
                }

            });


        }
        // Must be set before startRepeat, because the first pass already posts the next one
        // through it.
        mHandler = new Handler();

        startRepeat();
    }
    /**
     * Handles the goal first, then clears row triples, e.g. tiles 6, 7 and 8 with the same
     * non-blank tag become blank and add one point.
     */
    private void checkRowForThree() {

        if(score >= 20){
            isAdShown = true ;
            if (Ads.interstitialAd != null && Ads.interstitialAd.isReady()) {
                Ads.interstitialAd.showAd();
            }
            else startMainIntent();
        }
        // The bound leaves out 23 and 24, and notValid the rest, so i, i+1 and i+2 always share a
        // row.
        for (int i = 0; i < 23; i++) {
            int chosedCandy = (int) candy.get(i).getTag();
            boolean isBlank = chosedCandy == notCandy;

            // positions whose row has fewer than three cells to the right
            Integer[] notValid = {3, 4, 8, 9, 13, 14, 18, 19};
            List<Integer> list = Arrays.asList(notValid);

            if (!list.contains(i)) {
                int xCandy = i + 1;
                int yCandy = i + 2;
                if ((int) candy.get(xCandy).getTag() == chosedCandy && !isBlank) {
                    if ((int) candy.get(yCandy).getTag() == chosedCandy) {
                        score++;
                        scoreTxt.setText(getString(R.string.score) + score + "/20");
                        candy.get(yCandy).setImageResource(notCandy);
                        candy.get(yCandy).setTag(notCandy);
                        candy.get(yCandy-1).setImageResource(notCandy);
                        candy.get(yCandy-1).setTag(notCandy);
                        candy.get(yCandy-2).setImageResource(notCandy);
                        candy.get(yCandy-2).setTag(notCandy);
                    }
                }
            }

        }
       // Each check ends with a drop pass, so blanks it made start filling before the next check
       // reads the board.
       moveDownCandies();
    }

    //check three column
    private void checkColumnForThree(){
        // The row check may already have ended the game in this pass.
        if(score >= 20 && !isAdShown){
            isAdShown = true ;
            if (Ads.interstitialAd != null && Ads.interstitialAd.isReady()) {
                Ads.interstitialAd.showAd();
            }
            else startMainIntent();
        }
        // Start indices 0 to 14 cover the top three rows, so i + 2 * noOfBlock never passes the
        // last index 24.
        for (int i = 0; i < 15; i++) {
            int chosedCandy = (int) candy.get(i).getTag();
            boolean isBlank = chosedCandy == notCandy;
            if (!isBlank) {
                if ((int) candy.get(i + noOfBlock).getTag() == chosedCandy) {
                    if ((int) candy.get(i + (noOfBlock * 2)).getTag() == chosedCandy) {
                        score++;
                        scoreTxt.setText(getString(R.string.score) + score + "/20");
                        candy.get(i).setImageResource(notCandy);
                        candy.get(i).setTag(notCandy);
                        candy.get(i + noOfBlock).setImageResource(notCandy);
                        candy.get(i + noOfBlock).setTag(notCandy);
                        candy.get(i + (noOfBlock * 2)).setImageResource(notCandy);
                        candy.get(i + (noOfBlock * 2)).setTag(notCandy);
                    }
                }
            }
        }
        moveDownCandies();
    }

    /**
     * Moves tiles down one cell into blank cells, scanning from 19 toward 0 so a fallen tile is
     * followed by the one above it. Example: with 24 blank, 19 moves to 24, 14 to 19, 9 to 14, 4
     * to 9, and 4 is refilled. Stacked blanks need several passes, which the repeated calls
     * supply.
     */
    private void moveDownCandies() {
        Integer[] firstRow = {0, 1, 2, 3, 4};
        List<Integer> list = Arrays.asList(firstRow);
        for(int i = 19 ; i >= 0; i-- ){
            if((int) candy.get(i+ noOfBlock).getTag() == notCandy){
                candy.get(i + noOfBlock).setImageResource((int) candy.get(i).getTag());
                candy.get(i + noOfBlock).setTag(candy.get(i).getTag());
                candy.get(i ).setImageResource(notCandy);
                candy.get(i).setTag(notCandy);
                // A top-row cell that just gave its tile away has nothing above it, so it is
                // refilled at once.
                if(list.contains(i)) {
                    if ((int) candy.get(i).getTag() == notCandy) {
                        int choosedDrop = (int) Math.floor(Math.random() * puzzleImg.length);
                        candy.get(i).setImageResource(puzzleImg[choosedDrop]);
                        candy.get(i).setTag(puzzleImg[choosedDrop]);
                    }
                }
            }
        }

        // Refills top-row blanks the loop left alone, such as a cleared cell whose lower neighbour
        // was not blank.
        for(int i = 0 ; i < noOfBlock; i++ ){
            if((int) candy.get(i).getTag() == notCandy){
                int choosedDrop = (int) Math.floor(Math.random() * puzzleImg.length);
                candy.get(i).setImageResource(puzzleImg[choosedDrop]);
                candy.get(i).setTag(puzzleImg[choosedDrop]);
            }
        }
    }




    /*run timer*/
    void startRepeat(){
        // The first pass runs synchronously inside onCreate; later passes come from repeatChecker
        // posting itself.
        repeatChecker.run();
    }
    Runnable repeatChecker = new Runnable() {
        @Override
        public void run() {
            try{
                // Each tick checks rows, then columns, then drops once more on top of the drop
                // each check makes.
                checkRowForThree();
                checkColumnForThree();
                moveDownCandies();
            }
            finally {
                // Posting from finally keeps the loop alive even if a pass throws. The loop ends
                // once isAdShown is set or the screen is destroyed.
                if(!isAdShown) mHandler.postDelayed(repeatChecker, interval);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(repeatChecker);
    }


    /**
     * Swaps drawable and tag of the two cells chosen by the swipe; both must change together,
     * since the checks read only tags. A right swipe on 4 targets 5, whose column 0 is four away
     * from column 4, so it is ignored.
     */
    private void candyInterChange() {
        // ignore swipes that point outside the board, past its top, bottom or a side edge
        if (candyToBeReplaced < 0 || candyToBeReplaced >= candy.size()
                || Math.abs(candyToBeReplaced % noOfBlock - candyToBeDragged % noOfBlock) > 1) return;
        int replacedTile = (int) candy.get(candyToBeReplaced).getTag();
        int draggedTile = (int) candy.get(candyToBeDragged).getTag();
        candy.get(candyToBeDragged).setImageResource(replacedTile);
        candy.get(candyToBeReplaced).setImageResource(draggedTile);
        candy.get(candyToBeDragged).setTag(replacedTile);
        candy.get(candyToBeReplaced).setTag(draggedTile);
    }

    /*create board*/
    private void createBoard() {
        // Sizes the grid to a square as wide as the screen and adds 25 cells whose view ids equal
        // their list index, so candy.get(getId()) returns the same view.
        GridLayout gridLayout = findViewById(R.id.grid_layout);
        gridLayout.setRowCount(noOfBlock);
        gridLayout.setColumnCount(noOfBlock);
        gridLayout.getLayoutParams().width = widthOfScreen;
        gridLayout.getLayoutParams().height = widthOfScreen;
        gridLayout.setPadding(10, 10, 10, 10);
        for (int i = 0; i < noOfBlock * noOfBlock; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setId(i);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(widthOfBlock, widthOfBlock));
            imageView.setMaxHeight(widthOfBlock);
            imageView.setMaxWidth(widthOfBlock);
            int choosedPuzzle = (int) Math.floor(Math.random() * puzzleImg.length);
            imageView.setImageResource(puzzleImg[choosedPuzzle]);
            imageView.setTag(puzzleImg[choosedPuzzle]);
            candy.add(imageView);
            gridLayout.addView(imageView);
        }
    }

    //Clear the task and move to the games page
    private void startMainIntent(){
        // Used when no interstitial is ready at the goal; the flags clear the task so Back cannot
        // return to this board.
        Intent intent = new Intent(this, GamesActivity.class);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
