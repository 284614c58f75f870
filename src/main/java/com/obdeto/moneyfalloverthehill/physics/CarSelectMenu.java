/*
 * Builds a car-selection overlay on a scene2d Stage, where the player rolls the vehicle left or
 * right once, returns to level selection, or tries to unlock the chosen car. The constructor only
 * reads the AppSettings ratios and creates the two arrow buttons. init must run next, because it
 * creates every other actor and wires listeners to the GameScreen's vehicle and game, and the show
 * and hide methods use those actors. carChosen and selectedDirection are the state that other code
 * reads back: the first arrow touch sets both, and later arrow touches do nothing until
 * setCarChosen(false). Three touch targets run the same price check on the chosen car stored in
 * GameProgressStore.
 */
package com.obdeto.moneyfalloverthehill.physics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;
import com.moribitotech.mtx.scene2d.ui.MenuCreator;
import com.moribitotech.mtx.settings.AppSettings;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.dialogs.ContinueDialog;
import com.obdeto.moneyfalloverthehill.dialogs.InfoPopup;
import com.obdeto.moneyfalloverthehill.dialogs.MessageLabel;
import com.obdeto.moneyfalloverthehill.screens.GameScreen;
import com.obdeto.moneyfalloverthehill.screens.LevelSelectScreen;
import com.obdeto.moneyfalloverthehill.storage.GameProgressStore;

public class CarSelectMenu {



    /**
     * Both arrow buttons drive the vehicle's mainJoint motor and start hidden until showButtons is
     * called.
     */
    private ButtonGame leftCarButton;
    private ButtonGame rightCarButton;

    /**
     * lockPanel, lockImage and statusLabel form the unlock group that hidePanels and showPanels
     * toggle together; backOverlay is outside that group and is never hidden here.
     */
    private Image lockPanel;
    private Image lockImage;
    private Image backOverlay;


    private MessageLabel moneyLabel;
    private MessageLabel titleLabel;
    private MessageLabel statusLabel;
    /**
     * Read only once, in init, as statusLabel's first text; setStatusText changes the label and
     * leaves this field as it is.
     */
    private String statusText;

    /**
     * sizeRatio scales widths and heights, and the X and Y ratios scale offsets, so the layout
     * follows the screen size.
     */
    private float sizeRatio;
    private float positionXRatio;
    private float positionYRatio;

    /**
     * 0 until an arrow is touched, then -1 for left and 1 for right; setCarChosen does not reset
     * it.
     */
    private int selectedDirection = 0;
    /**
     * Gates the arrow buttons: only a touchDown while this is false starts the motor.
     */
    private boolean carChosen = false;


    /**
     * The ratios are read first because init's layout depends on them; the arrow buttons are
     * created here so that init can size and place them.
     */
    public CarSelectMenu() {

        sizeRatio = AppSettings.getWorldSizeRatio();
        positionXRatio = AppSettings.getWorldPositionXRatio();
        positionYRatio = AppSettings.getWorldPositionYRatio();
        this.leftCarButton = MenuCreator.createCustomGameButton(GameAssets.getInstance().font,
                GameAssets.getInstance().moveLeftButton,
                GameAssets.getInstance().moveLeftButtonPressed);

        this.rightCarButton = MenuCreator.createCustomGameButton(GameAssets.getInstance().font,
                GameAssets.getInstance().moveRightButton,
                GameAssets.getInstance().moveRightButtonPressed);

    }

    public void init(final GameScreen screen, Stage stage, Skin skin) {
        // The money text is read once here, and nothing in this class refreshes it later.
        this.moneyLabel = new MessageLabel(GameProgressStore.getInstance().getMoney() + "$", Color.WHITE);
        this.moneyLabel.setPosition(20 * positionXRatio, Gdx.graphics.getHeight() - 50 * positionYRatio);
        stage.addActor(this.moneyLabel);

        titleLabel = new MessageLabel("SELECT BEST CAR FOR YOU ", Color.WHITE);
        // Centres the title horizontally: half the screen width minus half the label's preferred
        // width.
        titleLabel.setPosition(Gdx.graphics.getWidth() / 2 - titleLabel.getPrefWidth() / 2, Gdx.graphics.getHeight() - 100 * positionYRatio);
        stage.addActor(titleLabel);

        //buton stanga
        this.leftCarButton.setSize(100 * sizeRatio, 200 * sizeRatio);
        // The left button sits 70*positionXRatio from the left edge and is centred vertically on
        // the screen.
        this.leftCarButton.setPosition(70 * positionXRatio, Gdx.graphics.getHeight() / 2 - leftCarButton.getHeight() / 2);
        this.leftCarButton.addListener(new ActorGestureListener() {
            @Override

            public void touchDown(InputEvent e, float x, float y, int pointer, int button) {
                // Only the first arrow touch acts; carChosen then stays true, so further touches
                // on either arrow leave the motor alone until setCarChosen(false).
                if (!carChosen) {
                    screen.getVehicle().mainJoint.enableMotor(true);
                    // A positive motor speed turns the wheels anticlockwise, so the car rolls left;
                    // the right button's negative speed rolls it right.
                    screen.getVehicle().mainJoint.setMotorSpeed(screen.getVehicle().motorSpeed * 0.5f);
                    selectedDirection= -1;
                    carChosen = true;
                }
            }

            @Override
            public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
                // Every release stops the motor, even when the matching touchDown was ignored
                // because a car was already chosen.
                screen.getVehicle().mainJoint.enableMotor(false);
            }
        });
        stage.addActor(this.leftCarButton);

        // buton dreapta
        this.rightCarButton.setSize(100 * sizeRatio, 200 * sizeRatio);
        // Mirrors the left button, with its right edge 70*positionXRatio from the screen's right
        // side. The vertical centring uses leftCarButton's height, which equals this button's
        // because both are sized 100 by 200 times sizeRatio.
        this.rightCarButton.setPosition(Gdx.graphics.getWidth() - 70 * positionXRatio - rightCarButton.getWidth(), Gdx.graphics.getHeight() / 2 - leftCarButton.getHeight() / 2);
        this.rightCarButton.addListener(new ActorGestureListener() {
            @Override
            public boolean longPress(Actor actor, float x, float y) {
                return false;
            }

            @Override
            public void touchDown(InputEvent e, float x, float y, int pointer, int button) {
                if (!carChosen) {

                    screen.getVehicle().mainJoint.enableMotor(true);
                    screen.getVehicle().mainJoint.setMotorSpeed(-screen.getVehicle().motorSpeed * 0.5f);
                    // 1 marks the right arrow for getSelectedDirection.
                    selectedDirection=1;
                    carChosen = true;

                }
            }

            @Override
            public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
                screen.getVehicle().mainJoint.enableMotor(false);
            }
        });
        stage.addActor(this.rightCarButton);

        backOverlay = new Image(GameAssets.getInstance().bonusRegion);
        // At alpha 0 the overlay cannot be seen but still receives touches, so it works as a
        // hidden tap area.
        backOverlay.addAction(Actions.alpha(0.0f));
        // Fills the gap between the two arrow buttons. On a 1280-wide screen with all ratios 1 and
        // 100-wide buttons, width = 1280 - 140 - 200 = 940 and x = 70 + 100 = 170, so the overlay
        // spans 170 to 1110, where the right button begins.
        backOverlay.setSize(Gdx.graphics.getWidth() - 140 * positionXRatio - leftCarButton.getWidth() * 2, 480 * positionYRatio);
        backOverlay.setPosition(70 * positionXRatio + leftCarButton.getWidth() , 110 * positionYRatio);
        backOverlay.addListener(new ActorGestureListener() {

            @Override
            public boolean longPress(Actor actor, float x, float y) {
                return false;
            }

            @Override
            public void touchDown(InputEvent e, float x, float y, int pointer, int button) {

                    // Any touch on the overlay replaces this screen with a new LevelSelectScreen
                    // that gets an empty string. It fires on touchDown, before the finger is
                    // lifted.
                    screen.getGame().setScreen(new LevelSelectScreen(screen.getGame(), ""));
            }

            @Override
            public void touchUp(InputEvent e, float x, float y, int pointer, int button) {

            }

        });
        stage.addActor(backOverlay);

        // lockPanel is added after backOverlay and covers the same rectangle, so while it is
        // visible it takes the touches first.
        lockPanel = new Image(GameAssets.getInstance().bonusRegion);
        // At 0.4 alpha the panel is partly visible, unlike backOverlay, and it is given the same
        // rectangle computed above.
        lockPanel.addAction(Actions.alpha(0.4f));
        lockPanel.setSize(Gdx.graphics.getWidth() - 140 * positionXRatio - leftCarButton.getWidth() * 2, 480 * positionYRatio);
        lockPanel.setPosition(70 * positionXRatio + leftCarButton.getWidth() , 110 * positionYRatio);
        // Returning true from touchDown claims the touch for this listener, so scene2d delivers
        // the matching touchUp here.
        lockPanel.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
                // Both dialogs are built on every touch, although only one of them is shown.
                ContinueDialog continueDialog = new ContinueDialog(screen);
                InfoPopup infoPopup = new InfoPopup(screen, "You don't enought monney");
                // Unlock price by chosen car: 2 needs more than 5000, 3 more than 15000, 4 more
                // than 50000, 5 more than 100000, 6 more than 150000 and 7 more than 200000. The
                // test is strict, so car 3 with exactly 15000 gets the InfoPopup. Car 1, or any
                // number outside 2 to 7, matches no case, and nothing is shown.
                switch (GameProgressStore.getInstance().getChosenCar()) {
                    case 2:
                        if (GameProgressStore.getInstance().getMoney() > 5000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 3:
                        if (GameProgressStore.getInstance().getMoney() > 15000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 4:
                        if (GameProgressStore.getInstance().getMoney() > 50000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 5:
                        if (GameProgressStore.getInstance().getMoney() > 100000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 6:
                        if (GameProgressStore.getInstance().getMoney() > 150000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 7:
                        if (GameProgressStore.getInstance().getMoney() > 200000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent e, float x, float y, int pointer, int button) {

            }

        });

        stage.addActor(lockPanel);

        // The label starts with statusText, which nothing in this class sets before this point.
        statusLabel = new MessageLabel(statusText, Color.WHITE);
        // The label's centre sits 100*positionXRatio right of the screen centre and
        // 200*positionYRatio below the top. The width used here is that of this first text.
        statusLabel.setPosition(Gdx.graphics.getWidth() / 2 + 100 * positionXRatio - statusLabel.getPrefWidth() / 2, Gdx.graphics.getHeight() - 200 * positionYRatio);
        // Runs the same price check as lockPanel and lockImage. Keep all three switches in
        // step when prices change.
        statusLabel.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
                ContinueDialog continueDialog = new ContinueDialog(screen);
                InfoPopup infoPopup = new InfoPopup(screen, "You don't enought monney");
                switch (GameProgressStore.getInstance().getChosenCar()) {
                    case 2:
                        if (GameProgressStore.getInstance().getMoney() > 5000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 3:
                        if (GameProgressStore.getInstance().getMoney() > 15000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 4:
                        if (GameProgressStore.getInstance().getMoney() > 50000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 5:
                        if (GameProgressStore.getInstance().getMoney() > 100000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 6:
                        if (GameProgressStore.getInstance().getMoney() > 150000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 7:
                        if (GameProgressStore.getInstance().getMoney() > 200000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent e, float x, float y, int pointer, int button) {

            }
        });
        stage.addActor(statusLabel);

        lockImage = new Image(GameAssets.getInstance().lockTexture);
        // Width uses the X ratio and height the Y ratio, so the lock image stretches with the
        // screen's aspect. Its place is fixed at 900, 360 scaled and is not derived from
        // lockPanel's rectangle.
        lockImage.setSize(191 * positionXRatio, 214 * positionYRatio);
        lockImage.setPosition(900 * positionXRatio, 360 * positionYRatio);
        lockImage.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {

                ContinueDialog continueDialog = new ContinueDialog(screen);
                InfoPopup infoPopup = new InfoPopup(screen, "You don't enought monney");
                switch (GameProgressStore.getInstance().getChosenCar()) {
                    case 2:
                        if (GameProgressStore.getInstance().getMoney() > 5000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 3:
                        if (GameProgressStore.getInstance().getMoney() > 15000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 4:
                        if (GameProgressStore.getInstance().getMoney() > 50000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 5:
                        if (GameProgressStore.getInstance().getMoney() > 100000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 6:
                        if (GameProgressStore.getInstance().getMoney() > 150000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                    case 7:
                        if (GameProgressStore.getInstance().getMoney() > 200000) {
                            continueDialog.show();
                        } else infoPopup.show();
                        break;
                }

                return true;
            }

            @Override
            public void touchUp(InputEvent e, float x, float y, int pointer, int button) {

            }
        });
        stage.addActor(lockImage);

        // Everything except the two top labels and backOverlay starts hidden; callers reveal the
        // rest with showButtons and showPanels.
        hideButtons();
        hidePanels();

    }



    /**
     * Hidden actors get no hits in scene2d, so while hidden the arrows cannot start the motor.
     */
    public void hideButtons() {
        this.leftCarButton.setVisible(false);
        this.rightCarButton.setVisible(false);

    }

    public void showButtons() {
        this.leftCarButton.setVisible(true);
        this.rightCarButton.setVisible(true);

    }

    /**
     * While this group is hidden, touches in the panel rectangle reach backOverlay instead and
     * open level selection.
     */
    public void hidePanels() {
        lockPanel.setVisible(false);
        statusLabel.setVisible(false);
        lockImage.setVisible(false);


    }

    public void showPanels() {
        lockPanel.setVisible(true);
        statusLabel.setVisible(true);
        lockImage.setVisible(true);


    }

    /**
     * True once an arrow has started the motor, and it stays true until setCarChosen(false).
     */
    public boolean isCarChosen() {
        return carChosen;
    }

    /**
     * Passing false lets the next arrow touch drive the vehicle again; selectedDirection keeps its
     * last value until that touch.
     */
    public void setCarChosen(boolean carChosen) {
        this.carChosen = carChosen;
    }

    /**
     * -1 for left, 1 for right, and 0 if no arrow has acted since construction.
     */
    public int getSelectedDirection() {
        return selectedDirection;
    }

    /**
     * Sets the label text only. The label keeps the position computed in init from its
     * original text width.
     */
    public void setStatusText(String statusText) {
        // statusLabel only exists after init, so this call must come after it.
        this.statusLabel.setText(statusText);
    }
}
