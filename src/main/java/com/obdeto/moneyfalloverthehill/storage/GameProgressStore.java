/*
 * Keeps the game's progress in one libGDX Preferences store named "moneyfalloverthehill": the coin
 * balance, a best score per level and car, which cars are owned, and which car is selected. Other
 * code reaches the store through a shared instance that is created on first use. Every setter
 * calls putInteger and then flush, so each change is written to storage as soon as it is made.
 * Getters read straight from the store and get 0 for any key that was never written. Nested
 * switches turn car numbers 1 to 7 and level numbers 1 to 20 into fixed key strings. Two static
 * flags sit beside the store for other code to read: a sound setting captured when the class
 * loads, and a marker that addMoney raises.
 */
package com.obdeto.moneyfalloverthehill.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.moribitotech.mtx.managers.SettingsManager;

/**
 * The constructor is public, so code can build more instances besides the one getInstance returns.
 * Each of them opens the store under the same name and uses the same keys. The class keeps no
 * progress values in fields; every number lives in the Preferences store and is read again on each
 * get.
 */
public class GameProgressStore {
    /**
     * Shared instance handed out by getInstance. It is null until the first call, and nothing in
     * this class sets it back to null.
     */
    private static GameProgressStore instance;
    /**
     * Handle to the named store, assigned once in the constructor. Every getter and setter goes
     * through it, so it must be set before any of them runs.
     */
    private Preferences prefs;
    /**
     * Set once, when the class is first initialized, from SettingsManager.isSoundOn(). Nothing in
     * this class updates it afterwards, so it keeps the value read at that moment unless other
     * code assigns the public field.
     */
    public static boolean soundOn = SettingsManager.isSoundOn();
    /**
     * Starts false and is set to true only by addMoney. This class never clears it, so code that
     * watches it for balance changes has to reset it itself. setMoney leaves it untouched, so
     * overwriting the balance directly does not raise it.
     */
    public static boolean moneyChanged = false;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static GameProgressStore getInstance() {
        // Because the constructor uses Gdx.app, the first call that reaches this branch must come
        // after the libGDX application has been set up; before that, Gdx.app is not available.
        if (instance == null) {
            instance = new GameProgressStore();
        }
        // Later calls skip construction and return the cached object, so all callers of
        // getInstance share one Preferences handle.
        return instance;
    }

    /**
     * Opens the store by name. libGDX keeps the data behind a named store between runs, so values
     * flushed in an earlier session are readable as soon as this returns.
     */
    public GameProgressStore() {
        // The name is the only link between this class and the stored data. Changing it would
        // point every getter at a different, empty store, so they would all read 0.
        prefs = Gdx.app.getPreferences("moneyfalloverthehill");
    }
    /**
     * Replaces the balance with num, with no range check, so a negative amount is stored as given.
     * Unlike addMoney, it leaves moneyChanged as it was.
     */
    public void setMoney (int num) {
        prefs.putInteger("money", num );
        // flush moves the pending put into persistent storage. Without it, the new balance would
        // stay only in memory and could be lost if the app closed first.
        prefs.flush();
    }
    /**
     * Returns the stored balance, or 0 when "money" has never been written, so a store with no
     * balance yet reads as an empty wallet.
     */
    public int getMoney () {
        return prefs.getInteger("money");
    }
    /**
     * Adds num to the current balance by reading it with getMoney and writing the sum back. A
     * negative num subtracts, and nothing keeps the result at 0 or above. Example: with 120
     * stored, addMoney(30) stores 150, and a following addMoney(-200) stores -50. The sum uses
     * plain int arithmetic, so a total past Integer.MAX_VALUE wraps around to a negative number.
     */
    public void addMoney(int num){
        // The read and the write are two separate steps. The result is correct as long as no other
        // write to "money" happens between them.
        prefs.putInteger("money", getMoney() + num);
        prefs.flush();
        // The flag is raised after the flush, so code that sees it and then calls getMoney reads
        // the new total.
        moneyChanged = true;
    }

    /**
     * Stores score under the key "score_best_level" + level + "_car_" + number_car; for example,
     * setBestScore(350, 4, 2) writes 350 to "score_best_level4_car_2". It overwrites any earlier
     * value without comparing, so a caller that wants to keep only a higher score must check
     * getBestScore first. Note the argument order: score, then level, then car, while getBestScore
     * takes level, then car.
     */
    public void setBestScore(int score, int level,int number_car){
        // The outer switch picks the car (1 to 7) and each inner switch picks the level (1 to 20).
        // A car or level outside those ranges matches no case, so no key is written, although the
        // flush below still runs.
        switch (number_car){
            case 1:
                // Each inner case maps one level number to its literal key string. Adding a level
                // or a car means adding matching cases here and in getBestScore, or the new key is
                // never written or never read.
                switch (level){
                    case 1: prefs.putInteger("score_best_level1_car_1", score); break;
                    case 2: prefs.putInteger("score_best_level2_car_1", score); break;
                    case 3: prefs.putInteger("score_best_level3_car_1", score); break;
                    case 4: prefs.putInteger("score_best_level4_car_1", score); break;
                    case 5: prefs.putInteger("score_best_level5_car_1", score); break;
                    case 6: prefs.putInteger("score_best_level6_car_1", score); break;
                    case 7: prefs.putInteger("score_best_level7_car_1", score); break;
                    case 8: prefs.putInteger("score_best_level8_car_1", score); break;
                    case 9: prefs.putInteger("score_best_level9_car_1", score); break;
                    case 10: prefs.putInteger("score_best_level10_car_1", score); break;
                    case 11: prefs.putInteger("score_best_level11_car_1", score); break;
                    case 12: prefs.putInteger("score_best_level12_car_1", score); break;
                    case 13: prefs.putInteger("score_best_level13_car_1", score); break;
                    case 14: prefs.putInteger("score_best_level14_car_1", score); break;
                    case 15: prefs.putInteger("score_best_level15_car_1", score); break;
                    case 16: prefs.putInteger("score_best_level16_car_1", score); break;
                    case 17: prefs.putInteger("score_best_level17_car_1", score); break;
                    case 18: prefs.putInteger("score_best_level18_car_1", score); break;
                    case 19: prefs.putInteger("score_best_level19_car_1", score); break;
                    case 20: prefs.putInteger("score_best_level20_car_1", score); break;
                }
                // This break leaves the car switch. Without it, control would fall into case 2 and
                // also write the same score to car 2's key for the same level.
                break;
            // The car 2 to 7 blocks repeat the car 1 pattern; only the "_car_N" suffix differs,
            // and each block ends with its own break for the same reason.
            case 2:
                switch (level){
                    case 1: prefs.putInteger("score_best_level1_car_2", score); break;
                    case 2: prefs.putInteger("score_best_level2_car_2", score); break;
                    case 3: prefs.putInteger("score_best_level3_car_2", score); break;
                    case 4: prefs.putInteger("score_best_level4_car_2", score); break;
                    case 5: prefs.putInteger("score_best_level5_car_2", score); break;
                    case 6: prefs.putInteger("score_best_level6_car_2", score); break;
                    case 7: prefs.putInteger("score_best_level7_car_2", score); break;
                    case 8: prefs.putInteger("score_best_level8_car_2", score); break;
                    case 9: prefs.putInteger("score_best_level9_car_2", score); break;
                    case 10: prefs.putInteger("score_best_level10_car_2", score); break;
                    case 11: prefs.putInteger("score_best_level11_car_2", score); break;
                    case 12: prefs.putInteger("score_best_level12_car_2", score); break;
                    case 13: prefs.putInteger("score_best_level13_car_2", score); break;
                    case 14: prefs.putInteger("score_best_level14_car_2", score); break;
                    case 15: prefs.putInteger("score_best_level15_car_2", score); break;
                    case 16: prefs.putInteger("score_best_level16_car_2", score); break;
                    case 17: prefs.putInteger("score_best_level17_car_2", score); break;
                    case 18: prefs.putInteger("score_best_level18_car_2", score); break;
                    case 19: prefs.putInteger("score_best_level19_car_2", score); break;
                    case 20: prefs.putInteger("score_best_level20_car_2", score); break;
                }
                break;
            case 3:
                switch (level){
                    case 1: prefs.putInteger("score_best_level1_car_3", score); break;
                    case 2: prefs.putInteger("score_best_level2_car_3", score); break;
                    case 3: prefs.putInteger("score_best_level3_car_3", score); break;
                    case 4: prefs.putInteger("score_best_level4_car_3", score); break;
                    case 5: prefs.putInteger("score_best_level5_car_3", score); break;
                    case 6: prefs.putInteger("score_best_level6_car_3", score); break;
                    case 7: prefs.putInteger("score_best_level7_car_3", score); break;
                    case 8: prefs.putInteger("score_best_level8_car_3", score); break;
                    case 9: prefs.putInteger("score_best_level9_car_3", score); break;
                    case 10: prefs.putInteger("score_best_level10_car_3", score); break;
                    case 11: prefs.putInteger("score_best_level11_car_3", score); break;
                    case 12: prefs.putInteger("score_best_level12_car_3", score); break;
                    case 13: prefs.putInteger("score_best_level13_car_3", score); break;
                    case 14: prefs.putInteger("score_best_level14_car_3", score); break;
                    case 15: prefs.putInteger("score_best_level15_car_3", score); break;
                    case 16: prefs.putInteger("score_best_level16_car_3", score); break;
                    case 17: prefs.putInteger("score_best_level17_car_3", score); break;
                    case 18: prefs.putInteger("score_best_level18_car_3", score); break;
                    case 19: prefs.putInteger("score_best_level19_car_3", score); break;
                    case 20: prefs.putInteger("score_best_level20_car_3", score); break;
                }
                break;
            case 4:
                switch (level){
                    case 1: prefs.putInteger("score_best_level1_car_4", score); break;
                    case 2: prefs.putInteger("score_best_level2_car_4", score); break;
                    case 3: prefs.putInteger("score_best_level3_car_4", score); break;
                    case 4: prefs.putInteger("score_best_level4_car_4", score); break;
                    case 5: prefs.putInteger("score_best_level5_car_4", score); break;
                    case 6: prefs.putInteger("score_best_level6_car_4", score); break;
                    case 7: prefs.putInteger("score_best_level7_car_4", score); break;
                    case 8: prefs.putInteger("score_best_level8_car_4", score); break;
                    case 9: prefs.putInteger("score_best_level9_car_4", score); break;
                    case 10: prefs.putInteger("score_best_level10_car_4", score); break;
                    case 11: prefs.putInteger("score_best_level11_car_4", score); break;
                    case 12: prefs.putInteger("score_best_level12_car_4", score); break;
                    case 13: prefs.putInteger("score_best_level13_car_4", score); break;
                    case 14: prefs.putInteger("score_best_level14_car_4", score); break;
                    case 15: prefs.putInteger("score_best_level15_car_4", score); break;
                    case 16: prefs.putInteger("score_best_level16_car_4", score); break;
                    case 17: prefs.putInteger("score_best_level17_car_4", score); break;
                    case 18: prefs.putInteger("score_best_level18_car_4", score); break;
                    case 19: prefs.putInteger("score_best_level19_car_4", score); break;
                    case 20: prefs.putInteger("score_best_level20_car_4", score); break;
                }
                break;
            case 5:
                switch (level){
                    case 1: prefs.putInteger("score_best_level1_car_5", score); break;
                    case 2: prefs.putInteger("score_best_level2_car_5", score); break;
                    case 3: prefs.putInteger("score_best_level3_car_5", score); break;
                    case 4: prefs.putInteger("score_best_level4_car_5", score); break;
                    case 5: prefs.putInteger("score_best_level5_car_5", score); break;
                    case 6: prefs.putInteger("score_best_level6_car_5", score); break;
                    case 7: prefs.putInteger("score_best_level7_car_5", score); break;
                    case 8: prefs.putInteger("score_best_level8_car_5", score); break;
                    case 9: prefs.putInteger("score_best_level9_car_5", score); break;
                    case 10: prefs.putInteger("score_best_level10_car_5", score); break;
                    case 11: prefs.putInteger("score_best_level11_car_5", score); break;
                    case 12: prefs.putInteger("score_best_level12_car_5", score); break;
                    case 13: prefs.putInteger("score_best_level13_car_5", score); break;
                    case 14: prefs.putInteger("score_best_level14_car_5", score); break;
                    case 15: prefs.putInteger("score_best_level15_car_5", score); break;
                    case 16: prefs.putInteger("score_best_level16_car_5", score); break;
                    case 17: prefs.putInteger("score_best_level17_car_5", score); break;
                    case 18: prefs.putInteger("score_best_level18_car_5", score); break;
                    case 19: prefs.putInteger("score_best_level19_car_5", score); break;
                    case 20: prefs.putInteger("score_best_level20_car_5", score); break;
                }
                break;
            case 6:
                switch (level){
                    case 1: prefs.putInteger("score_best_level1_car_6", score); break;
                    case 2: prefs.putInteger("score_best_level2_car_6", score); break;
                    case 3: prefs.putInteger("score_best_level3_car_6", score); break;
                    case 4: prefs.putInteger("score_best_level4_car_6", score); break;
                    case 5: prefs.putInteger("score_best_level5_car_6", score); break;
                    case 6: prefs.putInteger("score_best_level6_car_6", score); break;
                    case 7: prefs.putInteger("score_best_level7_car_6", score); break;
                    case 8: prefs.putInteger("score_best_level8_car_6", score); break;
                    case 9: prefs.putInteger("score_best_level9_car_6", score); break;
                    case 10: prefs.putInteger("score_best_level10_car_6", score); break;
                    case 11: prefs.putInteger("score_best_level11_car_6", score); break;
                    case 12: prefs.putInteger("score_best_level12_car_6", score); break;
                    case 13: prefs.putInteger("score_best_level13_car_6", score); break;
                    case 14: prefs.putInteger("score_best_level14_car_6", score); break;
                    case 15: prefs.putInteger("score_best_level15_car_6", score); break;
                    case 16: prefs.putInteger("score_best_level16_car_6", score); break;
                    case 17: prefs.putInteger("score_best_level17_car_6", score); break;
                    case 18: prefs.putInteger("score_best_level18_car_6", score); break;
                    case 19: prefs.putInteger("score_best_level19_car_6", score); break;
                    case 20: prefs.putInteger("score_best_level20_car_6", score); break;
                }
                break;
            case 7:
                switch (level){
                    case 1: prefs.putInteger("score_best_level1_car_7", score); break;
                    case 2: prefs.putInteger("score_best_level2_car_7", score); break;
                    case 3: prefs.putInteger("score_best_level3_car_7", score); break;
                    case 4: prefs.putInteger("score_best_level4_car_7", score); break;
                    case 5: prefs.putInteger("score_best_level5_car_7", score); break;
                    case 6: prefs.putInteger("score_best_level6_car_7", score); break;
                    case 7: prefs.putInteger("score_best_level7_car_7", score); break;
                    case 8: prefs.putInteger("score_best_level8_car_7", score); break;
                    case 9: prefs.putInteger("score_best_level9_car_7", score); break;
                    case 10: prefs.putInteger("score_best_level10_car_7", score); break;
                    case 11: prefs.putInteger("score_best_level11_car_7", score); break;
                    case 12: prefs.putInteger("score_best_level12_car_7", score); break;
                    case 13: prefs.putInteger("score_best_level13_car_7", score); break;
                    case 14: prefs.putInteger("score_best_level14_car_7", score); break;
                    case 15: prefs.putInteger("score_best_level15_car_7", score); break;
                    case 16: prefs.putInteger("score_best_level16_car_7", score); break;
                    case 17: prefs.putInteger("score_best_level17_car_7", score); break;
                    case 18: prefs.putInteger("score_best_level18_car_7", score); break;
                    case 19: prefs.putInteger("score_best_level19_car_7", score); break;
                    case 20: prefs.putInteger("score_best_level20_car_7", score); break;
                }
                break;
        }
        // A single flush covers whichever put ran above. When no case matched, it only writes out
        // changes that were already pending.
        prefs.flush();
    }
    /**
     * Reads back what setBestScore stored, and returns 0 for a key never written. Input outside
     * the ranges does not fail. A level outside 1 to 20 reads that car's level 1 key, and a car
     * outside 1 to 7 is read as car 1. Examples: getBestScore(25, 3) returns the value under
     * "score_best_level1_car_3", and getBestScore(5, 0) returns "score_best_level5_car_1". So the
     * getter still returns a value for arguments that setBestScore would have ignored.
     */
    public int getBestScore (int level,int number_car) {
        // Declared without a value. The compiler accepts the final return only because every path
        // through both switch levels, including the default branches, assigns it.
        int i;
        // Same car and level mapping as setBestScore, so for arguments in range the key read here
        // is exactly the one that setter wrote.
        switch (number_car){
            case 1:
                switch (level){
                    case 1: i = prefs.getInteger("score_best_level1_car_1"); break;
                    case 2: i = prefs.getInteger("score_best_level2_car_1"); break;
                    case 3: i = prefs.getInteger("score_best_level3_car_1"); break;
                    case 4: i = prefs.getInteger("score_best_level4_car_1"); break;
                    case 5: i = prefs.getInteger("score_best_level5_car_1"); break;
                    case 6: i = prefs.getInteger("score_best_level6_car_1"); break;
                    case 7: i = prefs.getInteger("score_best_level7_car_1"); break;
                    case 8: i = prefs.getInteger("score_best_level8_car_1"); break;
                    case 9: i = prefs.getInteger("score_best_level9_car_1"); break;
                    case 10: i = prefs.getInteger("score_best_level10_car_1"); break;
                    case 11: i = prefs.getInteger("score_best_level11_car_1"); break;
                    case 12: i = prefs.getInteger("score_best_level12_car_1"); break;
                    case 13: i = prefs.getInteger("score_best_level13_car_1"); break;
                    case 14: i = prefs.getInteger("score_best_level14_car_1"); break;
                    case 15: i = prefs.getInteger("score_best_level15_car_1"); break;
                    case 16: i = prefs.getInteger("score_best_level16_car_1"); break;
                    case 17: i = prefs.getInteger("score_best_level17_car_1"); break;
                    case 18: i = prefs.getInteger("score_best_level18_car_1"); break;
                    case 19: i = prefs.getInteger("score_best_level19_car_1"); break;
                    case 20: i = prefs.getInteger("score_best_level20_car_1"); break;
                    // Inner default: a level outside 1 to 20 reads this car's level 1 key instead
                    // of leaving i unassigned. The same fallback is repeated for each car below.
                    default: i = prefs.getInteger("score_best_level1_car_1"); break;
                }
                break;
            case 2:
                switch (level){
                    case 1: i = prefs.getInteger("score_best_level1_car_2"); break;
                    case 2: i = prefs.getInteger("score_best_level2_car_2"); break;
                    case 3: i = prefs.getInteger("score_best_level3_car_2"); break;
                    case 4: i = prefs.getInteger("score_best_level4_car_2"); break;
                    case 5: i = prefs.getInteger("score_best_level5_car_2"); break;
                    case 6: i = prefs.getInteger("score_best_level6_car_2"); break;
                    case 7: i = prefs.getInteger("score_best_level7_car_2"); break;
                    case 8: i = prefs.getInteger("score_best_level8_car_2"); break;
                    case 9: i = prefs.getInteger("score_best_level9_car_2"); break;
                    case 10: i = prefs.getInteger("score_best_level10_car_2"); break;
                    case 11: i = prefs.getInteger("score_best_level11_car_2"); break;
                    case 12: i = prefs.getInteger("score_best_level12_car_2"); break;
                    case 13: i = prefs.getInteger("score_best_level13_car_2"); break;
                    case 14: i = prefs.getInteger("score_best_level14_car_2"); break;
                    case 15: i = prefs.getInteger("score_best_level15_car_2"); break;
                    case 16: i = prefs.getInteger("score_best_level16_car_2"); break;
                    case 17: i = prefs.getInteger("score_best_level17_car_2"); break;
                    case 18: i = prefs.getInteger("score_best_level18_car_2"); break;
                    case 19: i = prefs.getInteger("score_best_level19_car_2"); break;
                    case 20: i = prefs.getInteger("score_best_level20_car_2"); break;
                    default: i = prefs.getInteger("score_best_level1_car_2"); break;
                }
                break;
            case 3:
                switch (level){
                    case 1: i = prefs.getInteger("score_best_level1_car_3"); break;
                    case 2: i = prefs.getInteger("score_best_level2_car_3"); break;
                    case 3: i = prefs.getInteger("score_best_level3_car_3"); break;
                    case 4: i = prefs.getInteger("score_best_level4_car_3"); break;
                    case 5: i = prefs.getInteger("score_best_level5_car_3"); break;
                    case 6: i = prefs.getInteger("score_best_level6_car_3"); break;
                    case 7: i = prefs.getInteger("score_best_level7_car_3"); break;
                    case 8: i = prefs.getInteger("score_best_level8_car_3"); break;
                    case 9: i = prefs.getInteger("score_best_level9_car_3"); break;
                    case 10: i = prefs.getInteger("score_best_level10_car_3"); break;
                    case 11: i = prefs.getInteger("score_best_level11_car_3"); break;
                    case 12: i = prefs.getInteger("score_best_level12_car_3"); break;
                    case 13: i = prefs.getInteger("score_best_level13_car_3"); break;
                    case 14: i = prefs.getInteger("score_best_level14_car_3"); break;
                    case 15: i = prefs.getInteger("score_best_level15_car_3"); break;
                    case 16: i = prefs.getInteger("score_best_level16_car_3"); break;
                    case 17: i = prefs.getInteger("score_best_level17_car_3"); break;
                    case 18: i = prefs.getInteger("score_best_level18_car_3"); break;
                    case 19: i = prefs.getInteger("score_best_level19_car_3"); break;
                    case 20: i = prefs.getInteger("score_best_level20_car_3"); break;
                    default: i = prefs.getInteger("score_best_level1_car_3"); break;
                }
                break;
            case 4:
                switch (level){
                    case 1: i = prefs.getInteger("score_best_level1_car_4"); break;
                    case 2: i = prefs.getInteger("score_best_level2_car_4"); break;
                    case 3: i = prefs.getInteger("score_best_level3_car_4"); break;
                    case 4: i = prefs.getInteger("score_best_level4_car_4"); break;
                    case 5: i = prefs.getInteger("score_best_level5_car_4"); break;
                    case 6: i = prefs.getInteger("score_best_level6_car_4"); break;
                    case 7: i = prefs.getInteger("score_best_level7_car_4"); break;
                    case 8: i = prefs.getInteger("score_best_level8_car_4"); break;
                    case 9: i = prefs.getInteger("score_best_level9_car_4"); break;
                    case 10: i = prefs.getInteger("score_best_level10_car_4"); break;
                    case 11: i = prefs.getInteger("score_best_level11_car_4"); break;
                    case 12: i = prefs.getInteger("score_best_level12_car_4"); break;
                    case 13: i = prefs.getInteger("score_best_level13_car_4"); break;
                    case 14: i = prefs.getInteger("score_best_level14_car_4"); break;
                    case 15: i = prefs.getInteger("score_best_level15_car_4"); break;
                    case 16: i = prefs.getInteger("score_best_level16_car_4"); break;
                    case 17: i = prefs.getInteger("score_best_level17_car_4"); break;
                    case 18: i = prefs.getInteger("score_best_level18_car_4"); break;
                    case 19: i = prefs.getInteger("score_best_level19_car_4"); break;
                    case 20: i = prefs.getInteger("score_best_level20_car_4"); break;
                    default: i = prefs.getInteger("score_best_level1_car_4"); break;
                }
                break;
            case 5:
                switch (level){
                    case 1: i = prefs.getInteger("score_best_level1_car_5"); break;
                    case 2: i = prefs.getInteger("score_best_level2_car_5"); break;
                    case 3: i = prefs.getInteger("score_best_level3_car_5"); break;
                    case 4: i = prefs.getInteger("score_best_level4_car_5"); break;
                    case 5: i = prefs.getInteger("score_best_level5_car_5"); break;
                    case 6: i = prefs.getInteger("score_best_level6_car_5"); break;
                    case 7: i = prefs.getInteger("score_best_level7_car_5"); break;
                    case 8: i = prefs.getInteger("score_best_level8_car_5"); break;
                    case 9: i = prefs.getInteger("score_best_level9_car_5"); break;
                    case 10: i = prefs.getInteger("score_best_level10_car_5"); break;
                    case 11: i = prefs.getInteger("score_best_level11_car_5"); break;
                    case 12: i = prefs.getInteger("score_best_level12_car_5"); break;
                    case 13: i = prefs.getInteger("score_best_level13_car_5"); break;
                    case 14: i = prefs.getInteger("score_best_level14_car_5"); break;
                    case 15: i = prefs.getInteger("score_best_level15_car_5"); break;
                    case 16: i = prefs.getInteger("score_best_level16_car_5"); break;
                    case 17: i = prefs.getInteger("score_best_level17_car_5"); break;
                    case 18: i = prefs.getInteger("score_best_level18_car_5"); break;
                    case 19: i = prefs.getInteger("score_best_level19_car_5"); break;
                    case 20: i = prefs.getInteger("score_best_level20_car_5"); break;
                    default: i = prefs.getInteger("score_best_level1_car_5"); break;
                }
                break;
            case 6:
                switch (level){
                    case 1: i = prefs.getInteger("score_best_level1_car_6"); break;
                    case 2: i = prefs.getInteger("score_best_level2_car_6"); break;
                    case 3: i = prefs.getInteger("score_best_level3_car_6"); break;
                    case 4: i = prefs.getInteger("score_best_level4_car_6"); break;
                    case 5: i = prefs.getInteger("score_best_level5_car_6"); break;
                    case 6: i = prefs.getInteger("score_best_level6_car_6"); break;
                    case 7: i = prefs.getInteger("score_best_level7_car_6"); break;
                    case 8: i = prefs.getInteger("score_best_level8_car_6"); break;
                    case 9: i = prefs.getInteger("score_best_level9_car_6"); break;
                    case 10: i = prefs.getInteger("score_best_level10_car_6"); break;
                    case 11: i = prefs.getInteger("score_best_level11_car_6"); break;
                    case 12: i = prefs.getInteger("score_best_level12_car_6"); break;
                    case 13: i = prefs.getInteger("score_best_level13_car_6"); break;
                    case 14: i = prefs.getInteger("score_best_level14_car_6"); break;
                    case 15: i = prefs.getInteger("score_best_level15_car_6"); break;
                    case 16: i = prefs.getInteger("score_best_level16_car_6"); break;
                    case 17: i = prefs.getInteger("score_best_level17_car_6"); break;
                    case 18: i = prefs.getInteger("score_best_level18_car_6"); break;
                    case 19: i = prefs.getInteger("score_best_level19_car_6"); break;
                    case 20: i = prefs.getInteger("score_best_level20_car_6"); break;
                    default: i = prefs.getInteger("score_best_level1_car_6"); break;
                }
                break;
            case 7:
                switch (level){
                    case 1: i = prefs.getInteger("score_best_level1_car_7"); break;
                    case 2: i = prefs.getInteger("score_best_level2_car_7"); break;
                    case 3: i = prefs.getInteger("score_best_level3_car_7"); break;
                    case 4: i = prefs.getInteger("score_best_level4_car_7"); break;
                    case 5: i = prefs.getInteger("score_best_level5_car_7"); break;
                    case 6: i = prefs.getInteger("score_best_level6_car_7"); break;
                    case 7: i = prefs.getInteger("score_best_level7_car_7"); break;
                    case 8: i = prefs.getInteger("score_best_level8_car_7"); break;
                    case 9: i = prefs.getInteger("score_best_level9_car_7"); break;
                    case 10: i = prefs.getInteger("score_best_level10_car_7"); break;
                    case 11: i = prefs.getInteger("score_best_level11_car_7"); break;
                    case 12: i = prefs.getInteger("score_best_level12_car_7"); break;
                    case 13: i = prefs.getInteger("score_best_level13_car_7"); break;
                    case 14: i = prefs.getInteger("score_best_level14_car_7"); break;
                    case 15: i = prefs.getInteger("score_best_level15_car_7"); break;
                    case 16: i = prefs.getInteger("score_best_level16_car_7"); break;
                    case 17: i = prefs.getInteger("score_best_level17_car_7"); break;
                    case 18: i = prefs.getInteger("score_best_level18_car_7"); break;
                    case 19: i = prefs.getInteger("score_best_level19_car_7"); break;
                    case 20: i = prefs.getInteger("score_best_level20_car_7"); break;
                    default: i = prefs.getInteger("score_best_level1_car_7"); break;
                }
                break;
            // A car number outside 1 to 7 is read as car 1. That includes the 0 that getChosenCar
            // returns before any car has been chosen.
            default:
                switch (level){
                    case 1: i = prefs.getInteger("score_best_level1_car_1"); break;
                    case 2: i = prefs.getInteger("score_best_level2_car_1"); break;
                    case 3: i = prefs.getInteger("score_best_level3_car_1"); break;
                    case 4: i = prefs.getInteger("score_best_level4_car_1"); break;
                    case 5: i = prefs.getInteger("score_best_level5_car_1"); break;
                    case 6: i = prefs.getInteger("score_best_level6_car_1"); break;
                    case 7: i = prefs.getInteger("score_best_level7_car_1"); break;
                    case 8: i = prefs.getInteger("score_best_level8_car_1"); break;
                    case 9: i = prefs.getInteger("score_best_level9_car_1"); break;
                    case 10: i = prefs.getInteger("score_best_level10_car_1"); break;
                    case 11: i = prefs.getInteger("score_best_level11_car_1"); break;
                    case 12: i = prefs.getInteger("score_best_level12_car_1"); break;
                    case 13: i = prefs.getInteger("score_best_level13_car_1"); break;
                    case 14: i = prefs.getInteger("score_best_level14_car_1"); break;
                    case 15: i = prefs.getInteger("score_best_level15_car_1"); break;
                    case 16: i = prefs.getInteger("score_best_level16_car_1"); break;
                    case 17: i = prefs.getInteger("score_best_level17_car_1"); break;
                    case 18: i = prefs.getInteger("score_best_level18_car_1"); break;
                    case 19: i = prefs.getInteger("score_best_level19_car_1"); break;
                    case 20: i = prefs.getInteger("score_best_level20_car_1"); break;
                    // With both defaults taken, an out-of-range car and an out-of-range level
                    // together read "score_best_level1_car_1".
                    default: i = prefs.getInteger("score_best_level1_car_1"); break;
                }
                break;
        }
        return i;
    }

    /**
     * Records a car's ownership value as an int under "have_car_" + the car number. The value is
     * stored exactly as passed, so the code that reads it decides which values mean owned. A car
     * number outside 1 to 7 writes nothing, although the flush still runs.
     */
    public void setCarOwned(int Number_car,int have){
        // Unlike getCarOwned, this switch has no default, so an unknown car number is ignored
        // rather than redirected to car 1.
        switch (Number_car){
            case 1: prefs.putInteger("have_car_1",have); break;
            case 2: prefs.putInteger("have_car_2",have); break;
            case 3: prefs.putInteger("have_car_3",have); break;
            case 4: prefs.putInteger("have_car_4",have); break;
            case 5: prefs.putInteger("have_car_5",have); break;
            case 6: prefs.putInteger("have_car_6",have); break;
            case 7: prefs.putInteger("have_car_7",have); break;
        }
        // The flush persists the ownership change straight away, in the same way as the other
        // setters.
        prefs.flush();
    }

    /**
     * Returns a car's ownership value, or 0 if that car was never recorded. A number outside 1 to
     * 7 reads car 1's key, so getCarOwned(9) returns the same as getCarOwned(1), even though
     * setCarOwned(9, …) stores nothing.
     */
    public int getCarOwned(int number){
       // The default branch below makes sure this is assigned on every path, which the return
       // statement needs.
       int i;
        switch (number){
            case 1: i= prefs.getInteger("have_car_1"); break;
            case 2: i= prefs.getInteger("have_car_2"); break;
            case 3: i= prefs.getInteger("have_car_3"); break;
            case 4: i= prefs.getInteger("have_car_4"); break;
            case 5: i= prefs.getInteger("have_car_5"); break;
            case 6: i= prefs.getInteger("have_car_6"); break;
            case 7: i= prefs.getInteger("have_car_7"); break;
            // The fallback to car 1 means an unknown car reports whatever car 1 holds, not 0.
            default: i= prefs.getInteger("have_car_1"); break;
        }
        return i;
    }

   /**
    * Stores the selected car number with no range check. A value outside 1 to 7 is kept as given,
    * and getBestScore and getCarOwned then read car 1's keys for it.
    */
   public void setChosenCar(int NumberCar){
    prefs.putInteger("number_car_chose",NumberCar);
    // The choice is flushed straight away, so it survives a restart, like the other setters'
    // values.
    prefs.flush();
   }

   /**
    * Returns the selected car, or 0 if setChosenCar was never called. In that case, passing the
    * result to getBestScore or getCarOwned reads car 1's data through their default branches.
    */
   public int getChosenCar(){
       return prefs.getInteger("number_car_chose");
   }
}
