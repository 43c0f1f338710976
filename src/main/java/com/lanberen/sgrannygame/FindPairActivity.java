/*
 * Runs a 12-card memory game in which six images are each dealt onto two cards, and the player
 * turns two cards per turn to find the pairs. onCreate builds the deck, then setCardBoard shuffles
 * the image order and assigns each card's hidden image. setClickListener gives every card front
 * the same two-step turn: the first tap opens one card and the second opens another and calls
 * checkCard. After a delay, checkCard compares the two images, then removes a matched pair or
 * turns both cards back. The flip flags, the two per-turn lists and the score are shared by these
 * steps, and checkCard resets the flags and lists for the next turn.
 */
package com.lanberen.sgrannygame;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.sgrannygame.helper.Ads;
import com.lanberen.sgrannygame.helper.Animation;

import java.util.ArrayList;
import java.util.Random;

/**
 * Each card is a pair of views: a front the player taps and a back that holds the card's image and
 * is shown by the flip animation.
 */
public class FindPairActivity extends AppCompatActivity {
    /**
     * Created once in onCreate and used only by addRandom to shuffle the image order.
     */
    private Random random;
    private ImageView card1Front, card1Back, card2Front, card2Back, card3Front, card3Back,
            card4Front, card4Back, card5Front, card5Back, card6Front, card6Back,
            card7Front, card7Back, card8Front, card8Back, card9Front, card9Back,
            card10Front, card10Back, card11Front, card11Back, card12Front, card12Back;

    /**
     * Drawable resource IDs of the six images, filled in onCreate before setCardBoard runs, so its
     * size of 6 sets how many image slots addRandom fills.
     */
    private final ArrayList<Integer> puzzleImg = new ArrayList<>();
    /**
     * Ends up as a permutation of 0..5 after setCardBoard, with each entry an index into
     * puzzleImg, so randomList.get(k) is the image for pair slot k.
     */
    private final ArrayList<Integer> randomList = new ArrayList<>();
    /**
     * Ends up as a permutation of 0..11, one entry per card position, filled by addCardRandom.
     */
    private final ArrayList<Integer> randomCard = new ArrayList<>();
    /**
     * firstFlip is set by the first tap of a turn and secondFlip by the second. While both are
     * true, every tap is ignored until checkCard's delayed task clears them.
     */
    private boolean firstFlip = false, secondFlip = false;

    /**
     * backArrayList and frontArrayList are index-aligned: the back at i belongs to the front at i.
     * They hold at most the two cards of the current turn.
     */
    private final ArrayList<ImageView> backArrayList = new ArrayList<>();
    private final ArrayList<ImageView> frontArrayList = new ArrayList<>();
    /**
     * Counts matched pairs. Reaching 6 means all twelve cards are matched and ends the game.
     */
    private int score = 0;
    private boolean flag = false;
    private boolean win = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pair);
        this.random = new Random();

        // The order of these adds fixes which index in puzzleImg each image has, and randomList
        // refers to those indices.
        puzzleImg.add(R.drawable.puzzle1);
        puzzleImg.add(R.drawable.puzzle2);
        puzzleImg.add(R.drawable.puzzle3);
        puzzleImg.add(R.drawable.puzzle4);
        puzzleImg.add(R.drawable.puzzle5);
        puzzleImg.add(R.drawable.puzzle6);
        // Views must be looked up before setCardBoard and setClickListener, which both use the
        // card fields.
        initView();
        Ads.showBannerAd(this, findViewById(R.id.ad_layout));
        setCardBoard();
        setClickListener();
    }

    /**
     * Fills randomList and randomCard and then applies the images. It must run only once per
     * activity, because both lists are only appended to and never cleared.
     */
    private void setCardBoard() {
        // Called once per image, so randomList ends with six distinct indices.
        for (int k = 0; k < puzzleImg.size(); k++) {
            addRandom();
        }
        // Twelve calls give twelve distinct card positions, so randomCard holds every value 0..11
        // exactly once.
        for (int i = 0; i < 12; i++) {
            addCardRandom();
        }
        setImages();
    }

    //Every card have it's Image
    private void setImages() {
        // Because randomCard holds each of 0..11 once, every branch below runs exactly once. The
        // result therefore depends only on randomList, not on the order of randomCard.
        for (int i = 0; i < randomCard.size(); i++) {
            // Each pair slot k of randomList is used by exactly two cards: slot 0 by cards 1 and
            // 9, 1 by 2 and 12, 2 by 3 and 8, 3 by 4 and 11, 4 by 5 and 7, and 5 by 6 and 10. For
            // example, if randomList is [3,0,5,1,4,2], cards 1 and 9 both get puzzleImg.get(3),
            // which is puzzle4.
            if (randomCard.get(i) == 0) {
                card1Back.setImageResource(puzzleImg.get(randomList.get(0)));
            } else if (randomCard.get(i) == 1) {
                card2Back.setImageResource(puzzleImg.get(randomList.get(1)));
            } else if (randomCard.get(i) == 2) {
                card3Back.setImageResource(puzzleImg.get(randomList.get(2)));
            } else if (randomCard.get(i) == 3) {
                card4Back.setImageResource(puzzleImg.get(randomList.get(3)));
            } else if (randomCard.get(i) == 4) {
                card5Back.setImageResource(puzzleImg.get(randomList.get(4)));
            } else if (randomCard.get(i) == 5) {
                card6Back.setImageResource(puzzleImg.get(randomList.get(5)));
            } else if (randomCard.get(i) == 6) {
                card7Back.setImageResource(puzzleImg.get(randomList.get(4)));
            } else if (randomCard.get(i) == 7) {
                card8Back.setImageResource(puzzleImg.get(randomList.get(2)));
            } else if (randomCard.get(i) == 8) {
                card9Back.setImageResource(puzzleImg.get(randomList.get(0)));
            } else if (randomCard.get(i) == 9) {
                card10Back.setImageResource(puzzleImg.get(randomList.get(5)));
            } else if (randomCard.get(i) == 10) {
                card11Back.setImageResource(puzzleImg.get(randomList.get(3)));
            } else if (randomCard.get(i) == 11) {
                card12Back.setImageResource(puzzleImg.get(randomList.get(1)));
            }
        }

    }

    //Set Random for every card
    private void addCardRandom() {
        // Draws a position from 0..11 and, if it is already taken, draws again by calling itself
        // until an unused value comes up. The last of the twelve calls may need several retries,
        // since only one value is still free.
        int nextCard = new Random().nextInt(12);
        if (!randomCard.contains(nextCard)) {
            randomCard.add(nextCard);
        } else {
            addCardRandom();
        }
    }


    //Pick a distinct random image index
    private void addRandom() {
        // Rejection sampling over 0..5. A repeated index triggers another draw through recursion,
        // so each call adds exactly one new index.
        int nextInt = random.nextInt(puzzleImg.size());
        if (!randomList.contains(nextInt)) {
            randomList.add(nextInt);
        } else
            addRandom();
    }

    /**
     * Each front and back is looked up by its layout ID. All 24 must exist in activity_find_pair,
     * or the later calls on these fields fail.
     */
    private void initView() {
        card1Front = findViewById(R.id.card1_front);
        card1Back = findViewById(R.id.card1_back);
        card2Front = findViewById(R.id.card2_front);
        card2Back = findViewById(R.id.card2_back);

        card3Front = findViewById(R.id.card3_front);
        card3Back = findViewById(R.id.card3_back);

        card4Front = findViewById(R.id.card4_front);
        card4Back = findViewById(R.id.card4_back);

        card5Front = findViewById(R.id.card5_front);
        card5Back = findViewById(R.id.card5_back);

        card6Front = findViewById(R.id.card6_front);
        card6Back = findViewById(R.id.card6_back);

        card7Front = findViewById(R.id.card7_front);
        card7Back = findViewById(R.id.card7_back);

        card8Front = findViewById(R.id.card8_front);
        card8Back = findViewById(R.id.card8_back);

        card9Front = findViewById(R.id.card9_front);
        card9Back = findViewById(R.id.card9_back);

        card10Front = findViewById(R.id.card10_front);
        card10Back = findViewById(R.id.card10_back);

        card11Front = findViewById(R.id.card11_front);
        card11Back = findViewById(R.id.card11_back);

        card12Front = findViewById(R.id.card12_front);
        card12Back = findViewById(R.id.card12_back);

    }

    //CardsClick
    private void setClickListener() {
        // Every card's listener below follows the same pattern. A tap is handled only when a turn
        // slot is free. The front is made unclickable so the same card can't be taken as both
        // cards of a turn, and the back and front are added at the same index of their lists.
        card1Front.setOnClickListener(view -> {
            // First card of the turn: this only records the card and waits for a second tap.
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card1Front);
                Animation.flipInAnim(FindPairActivity.this, card1Back);
                card1Front.setClickable(false);
                backArrayList.add(card1Back);
                frontArrayList.add(card1Front);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card1Front);
                Animation.flipInAnim(FindPairActivity.this, card1Back);
                backArrayList.add(card1Back);
                frontArrayList.add(card1Front);
                card1Front.setClickable(false);
                secondFlip = true;
                // Called only after both cards are in the lists, so checkCard sees exactly two
                // entries.
                checkCard();
            }
        });
        card2Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card2Front);
                Animation.flipInAnim(FindPairActivity.this, card2Back);
                backArrayList.add(card2Back);
                frontArrayList.add(card2Front);
                card2Front.setClickable(false);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card2Front);
                Animation.flipInAnim(FindPairActivity.this, card2Back);
                backArrayList.add(card2Back);
                frontArrayList.add(card2Front);
                card2Front.setClickable(false);
                secondFlip = true;
                checkCard();
            }
        });
        card3Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card3Front);
                Animation.flipInAnim(FindPairActivity.this, card3Back);
                card3Front.setClickable(false);
                backArrayList.add(card3Back);
                frontArrayList.add(card3Front);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card3Front);
                Animation.flipInAnim(FindPairActivity.this, card3Back);
                card3Front.setClickable(false);
                backArrayList.add(card3Back);
                frontArrayList.add(card3Front);
                secondFlip = true;
                checkCard();
            }
        });
        card4Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card4Front);
                Animation.flipInAnim(FindPairActivity.this, card4Back);
                card4Front.setClickable(false);
                backArrayList.add(card4Back);
                frontArrayList.add(card4Front);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card4Front);
                Animation.flipInAnim(FindPairActivity.this, card4Back);
                card4Front.setClickable(false);
                backArrayList.add(card4Back);
                frontArrayList.add(card4Front);
                secondFlip = true;
                checkCard();
            }
        });
        card5Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card5Front);
                Animation.flipInAnim(FindPairActivity.this, card5Back);
                card5Front.setClickable(false);
                backArrayList.add(card5Back);
                frontArrayList.add(card5Front);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card5Front);
                Animation.flipInAnim(FindPairActivity.this, card5Back);
                card5Front.setClickable(false);
                backArrayList.add(card5Back);
                frontArrayList.add(card5Front);
                secondFlip = true;
                checkCard();
            }
        });
        card6Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card6Front);
                Animation.flipInAnim(FindPairActivity.this, card6Back);
                backArrayList.add(card6Back);
                frontArrayList.add(card6Front);
                card6Front.setClickable(false);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card6Front);
                Animation.flipInAnim(FindPairActivity.this, card6Back);
                backArrayList.add(card6Back);
                frontArrayList.add(card6Front);
                card6Front.setClickable(false);
                secondFlip = true;
                checkCard();
            }
        });
        card7Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card7Front);
                Animation.flipInAnim(FindPairActivity.this, card7Back);
                backArrayList.add(card7Back);
                frontArrayList.add(card7Front);
                card7Front.setClickable(false);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card7Front);
                Animation.flipInAnim(FindPairActivity.this, card7Back);
                backArrayList.add(card7Back);
                frontArrayList.add(card7Front);
                card7Front.setClickable(false);
                secondFlip = true;
                checkCard();
            }
        });
        card8Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card8Front);
                Animation.flipInAnim(FindPairActivity.this, card8Back);
                backArrayList.add(card8Back);
                frontArrayList.add(card8Front);
                card8Front.setClickable(false);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card8Front);
                Animation.flipInAnim(FindPairActivity.this, card8Back);
                backArrayList.add(card8Back);
                frontArrayList.add(card8Front);
                card8Front.setClickable(false);
                secondFlip = true;
                checkCard();
            }
        });
        card9Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card9Front);
                Animation.flipInAnim(FindPairActivity.this, card9Back);
                backArrayList.add(card9Back);
                frontArrayList.add(card9Front);
                card9Front.setClickable(false);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card9Front);
                Animation.flipInAnim(FindPairActivity.this, card9Back);
                backArrayList.add(card9Back);
                frontArrayList.add(card9Front);
                card9Front.setClickable(false);
                secondFlip = true;
                checkCard();
            }
        });
        card10Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card10Front);
                Animation.flipInAnim(FindPairActivity.this, card10Back);
                backArrayList.add(card10Back);
                frontArrayList.add(card10Front);
                card10Front.setClickable(false);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card10Front);
                Animation.flipInAnim(FindPairActivity.this, card10Back);
                backArrayList.add(card10Back);
                frontArrayList.add(card10Front);
                card10Front.setClickable(false);
                secondFlip = true;
                checkCard();
            }
        });
        card11Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card11Front);
                Animation.flipInAnim(FindPairActivity.this, card11Back);
                backArrayList.add(card11Back);
                frontArrayList.add(card11Front);
                card11Front.setClickable(false);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card11Front);
                Animation.flipInAnim(FindPairActivity.this, card11Back);
                backArrayList.add(card11Back);
                frontArrayList.add(card11Front);
                card11Front.setClickable(false);
                secondFlip = true;
                checkCard();
            }
        });
        card12Front.setOnClickListener(view -> {
            if (!firstFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card12Front);
                Animation.flipInAnim(FindPairActivity.this, card12Back);
                backArrayList.add(card12Back);
                frontArrayList.add(card12Front);
                card12Front.setClickable(false);
                firstFlip = true;
            } else if (!secondFlip) {
                Animation.flipOutAnim(FindPairActivity.this, card12Front);
                Animation.flipInAnim(FindPairActivity.this, card12Back);
                backArrayList.add(card12Back);
                frontArrayList.add(card12Front);
                card12Front.setClickable(false);
                secondFlip = true;
                checkCard();
            }
        });


    }

    //CheckCards--Match or not
    private void checkCard() {

        // The 2000 ms delay lets both cards stay visible before the result is shown. The task runs
        // on the thread that created the Handler, which is the UI thread here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("checkk", backArrayList.size() + ": ");
                Drawable aImg = null, bImg = null;

                // With two entries in the list, aImg takes the first card's drawable and bImg the
                // second.
                for (int i = 0; i < backArrayList.size(); i++) {
                    Drawable drawable = backArrayList.get(i).getDrawable();
                    if (aImg == null) {
                        aImg = drawable;
                    } else {
                        bImg = drawable;
                    }
                }

                // The two Bitmap objects are compared by reference, not by pixels, so the result
                // depends on both backs having been set from the same drawable resource.
                if (((BitmapDrawable) aImg).getBitmap() == ((BitmapDrawable) bImg).getBitmap()) {
                    Log.d("match==", "true");
                    // The flags are reset in both branches so the next turn can begin.
                    firstFlip = false;
                    secondFlip = false;
                    // Matched cards are animated away, and their fronts stay unclickable, so they
                    // take no further part in the game.
                    for (int i = 0; i < frontArrayList.size(); i++) {
                        Animation.zoomOutAnim(FindPairActivity.this, frontArrayList.get(i));
                        Animation.zoomOutAnim(FindPairActivity.this, backArrayList.get(i));

                    }
                    score = score + 1;
                    // Six pairs means the board is cleared. An interstitial is shown if one is
                    // loaded; otherwise the player goes straight to the games menu.
                    if (score == 6) {
                        if (Ads.interstitialAd != null && Ads.interstitialAd.isReady()){
                            Ads.interstitialAd.showAd();
                        }else {
                            startMainIntent();
                        }
                    }
                } else {
                    Log.d("match==", "false");

                    firstFlip = false;
                    secondFlip = false;
                    // On a mismatch each front is made clickable again and flipped back over its
                    // back, which returns both cards to play.
                    for (int i = 0; i < frontArrayList.size(); i++) {
                        frontArrayList.get(i).setClickable(true);
                        Animation.flipInAnim(FindPairActivity.this, frontArrayList.get(i));
                        Animation.flipOutAnim(FindPairActivity.this, backArrayList.get(i));

                    }
                }
                // Clearing both lists empties the per-turn state, so the next turn again starts
                // with index 0 as its first card.
                backArrayList.clear();
                frontArrayList.clear();

            }
        }, 2000);


    }

    /**
     * The task is cleared, so GamesActivity becomes the only activity and Back from it can't
     * return to this finished board.
     */
    private void startMainIntent() {
        startActivity(new Intent(this, GamesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
