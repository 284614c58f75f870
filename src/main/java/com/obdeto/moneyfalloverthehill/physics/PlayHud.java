/*
 * Lays out the in-game HUD on a stage: distance and remaining count at top left, money and level
 * at top right, drive arrows in the bottom corners and a pause button at bottom centre. The
 * constructor creates the buttons and stores the level. buildHud must run before any other method,
 * because it creates the labels and attaches listeners that drive the PlayScreen's vehicle motor
 * and change its state. Each updateHud call refreshes the distance and count from the screen, and
 * showControls reveals the controls that buildHud leaves hidden.
 */
package com.obdeto.moneyfalloverthehill.physics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.scene2d.ui.MenuCreator;
import com.moribitotech.mtx.settings.AppSettings;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.screens.PlayScreen;
import com.obdeto.moneyfalloverthehill.storage.GameProgressStore;

public class PlayHud {

    private float sizeRatio;
    private float positionXRatio;
    private float positionYRatio;

    private ButtonGame leftButton;
    private ButtonGame rightButton;
    private Label distanceLabel;
    private Label countLabel;
    private Label moneyLabel;
    private Label levelLabel;
    private ButtonLight pauseButton;
    private Image moneyIcon;
    /**
     * The level number within the chosen car, used only for levelLabel's text.
     */
    private int level;



    /**
     * level is the car's own level number; levelLabel shows it in the numbering across all cars.
     */
    public PlayHud(int level) {

        sizeRatio = AppSettings.getWorldSizeRatio();
        positionXRatio = AppSettings.getWorldPositionXRatio();
        positionYRatio = AppSettings.getWorldPositionYRatio();
        this.leftButton = MenuCreator.createCustomGameButton(GameAssets.getInstance().font,
                GameAssets.getInstance().moveLeftButton,
                GameAssets.getInstance().moveLeftButtonPressed);

        this.rightButton = MenuCreator.createCustomGameButton(GameAssets.getInstance().font,
                GameAssets.getInstance().moveRightButton,
                GameAssets.getInstance().moveRightButtonPressed);
        this.pauseButton = new ButtonLight(106,106, GameAssets.pauseRegion,true);
        this.level =level;


    }

    public void buildHud(final PlayScreen screen, Stage stage, Skin skin) {
        this.distanceLabel = new Label("0", skin);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = GameAssets.getInstance().font;
        // setScale changes the data of the shared GameAssets font itself, so every user of that
        // font object draws at 1.5 times sizeRatio, not only these labels.
        style.font.getData().setScale(1.5f * sizeRatio);
        this.distanceLabel.setStyle(style);
        this.distanceLabel.setSize(distanceLabel.getPrefWidth() * sizeRatio, distanceLabel.getPrefHeight() * sizeRatio);
        this.distanceLabel.setPosition(20 * positionXRatio, Gdx.graphics.getHeight() - 50 * positionYRatio);

        stage.addActor(this.distanceLabel);

        //pentru ca afiseaza nr de bani ramasi sa cada
        this.countLabel = new Label("0", skin);
        // All four labels share this one style and therefore this one font.
        this.countLabel.setStyle(style);
        this.countLabel.setSize(countLabel.getPrefWidth() * sizeRatio, countLabel.getPrefHeight() * sizeRatio);
        // Stacks the count under the distance label, with its top 80*positionYRatio below the top
        // of the screen.
        this.countLabel.setPosition(20 * positionXRatio, Gdx.graphics.getHeight() - 80 * positionYRatio-countLabel.getPrefHeight()*sizeRatio);
        stage.addActor(this.countLabel);

        this.moneyLabel = new Label("$1", skin);
        // The stored money replaces the constructor's "$1" text at once.
        this.moneyLabel.setText("$" + GameProgressStore.getInstance().getMoney());
        this.moneyLabel.setStyle(style);
        this.moneyLabel.setSize(moneyLabel.getPrefWidth() * sizeRatio, moneyLabel.getPrefHeight() * sizeRatio);
        // Right-aligns the label; for example, screen width 1280, preferred width 120 and ratio 1
        // give x = 1280 - 120 - 20 = 1140.
        this.moneyLabel.setPosition(Gdx.graphics.getWidth() - moneyLabel.getPrefWidth() - 20 * positionXRatio, Gdx.graphics.getHeight() - 50 * positionYRatio);
        stage.addActor(this.moneyLabel);

        this.levelLabel = new Label("Level : ", skin);
        // The displayed level adds 20 per car after the first. For example, level 3 with chosen
        // car 2 shows "Level : 23".
        this.levelLabel.setText("Level : " + String.valueOf(level+ (GameProgressStore.getInstance().getChosenCar()-1) * 20));
        this.levelLabel.setStyle(style);
        this.levelLabel.setSize(moneyLabel.getPrefWidth() * sizeRatio, levelLabel.getPrefHeight() * sizeRatio);
        this.levelLabel.setPosition(Gdx.graphics.getWidth() - levelLabel.getPrefWidth() - 20 * positionXRatio, Gdx.graphics.getHeight() -80*positionYRatio-levelLabel.getPrefHeight()*sizeRatio);
        stage.addActor(this.levelLabel);

        this.leftButton.setSize(85 * sizeRatio, 100 * sizeRatio);
        this.leftButton.setPosition(70 * positionXRatio, 10 * positionYRatio);
        // A ClickListener receives touchUp only if its touchDown returns true, which is why the
        // handler returns true; otherwise the release below would never switch the motor off.
        this.leftButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
                screen.getVehicle().mainJoint.enableMotor(true);
                // Left drives at +motorSpeed*0.5 and right at -motorSpeed*0.5, so the two buttons
                // run the motor in opposite directions at the same speed.
                screen.getVehicle().mainJoint.setMotorSpeed(screen.getVehicle().motorSpeed * 0.5f);
                return true;
            }

            @Override
            public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
                screen.getVehicle().mainJoint.enableMotor(false);
            }
        });
        stage.addActor(this.leftButton);

        // buton dreapta
        this.rightButton.setSize(85 * sizeRatio, 100 * sizeRatio);
        this.rightButton.setPosition(Gdx.graphics.getWidth() - 170 * positionXRatio, 10 * positionYRatio);
        // ActorGestureListener's touchDown returns nothing and still receives the matching
        // touchUp; returning false from longPress leaves a long press unhandled.
        this.rightButton.addListener(new ActorGestureListener() {

            @Override
            public boolean longPress(Actor actor, float x, float y) {
                return false;
            }

            @Override
            public void touchDown(InputEvent e, float x, float y, int pointer, int button) {
                screen.getVehicle().mainJoint.enableMotor(true);
                screen.getVehicle().mainJoint.setMotorSpeed(-screen.getVehicle().motorSpeed * 0.5f);
            }

            @Override
            public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
                screen.getVehicle().mainJoint.enableMotor(false);
            }
        });
        stage.addActor(this.rightButton);

        // 53 is half of the 106 passed to ButtonLight, so the button is centred horizontally.
        this.pauseButton.setPosition(Gdx.graphics.getWidth() / 2 - 53 * positionXRatio, 20 * positionYRatio);
        this.pauseButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Pausing works only from GAME_RUNNING. It hides the pause and arrow buttons, and
                // within this class only showControls makes them visible again.
                if (screen.getState() == PlayScreen.StateGame.GAME_RUNNING) {
                    screen.setState(PlayScreen.StateGame.GAME_PAUSED);
                    pauseButton.setVisible(false);
                    PlayHud.this.leftButton.setVisible(false);
                    PlayHud.this.rightButton.setVisible(false);
                }
            }
        });
        stage.addActor(this.pauseButton);

        this.moneyIcon= new Image(new Texture("data/money.png"));
        // The icon is a square as tall as the distance label's text. Its first place beside
        // distanceLabel is replaced on the first updateHud, which moves it beside countLabel.
        this.moneyIcon.setSize(distanceLabel.getPrefHeight(), distanceLabel.getPrefHeight());
        this.moneyIcon.setPosition(distanceLabel.getX() + distanceLabel.getPrefWidth()+10*positionXRatio, distanceLabel.getY());
        stage.addActor(this.moneyIcon);


        // The controls start hidden, while the labels and the money icon stay visible.
        hideControls();
    }

    public void updateHud(PlayScreen screen) {
        // Shows the rounded chassis x over the rounded level length; for example, x 123.6 and
        // length 500 give "124/500 m ".
        this.distanceLabel.setText(Math.round(screen.getVehicle().getChassis().getPosition().x) + "/" + Math.round(screen.getLevelLength()) + " m ");
        this.countLabel.setText(String.valueOf(screen.getMoneyTracker().getRemainingCount()));
        // The icon is placed again on every call because the count text, and so its width,
        // changes.
        this.moneyIcon.setPosition(countLabel.getX() + countLabel.getPrefWidth() + 10*positionXRatio, countLabel.getY());
    }

    public void setMoneyText(String money) {
        this.moneyLabel.setText("$" + money);
        // Size and position are recomputed after the text changes, so the right edge keeps its
        // 20*positionXRatio margin as the amount grows or shrinks.
        this.moneyLabel.setSize(moneyLabel.getPrefWidth() * sizeRatio, moneyLabel.getPrefHeight() * sizeRatio);
        this.moneyLabel.setPosition(Gdx.graphics.getWidth() - moneyLabel.getPrefWidth() - 20 * positionXRatio, Gdx.graphics.getHeight() - 50 * positionYRatio);
    }

    public void hideControls() {
        this.leftButton.setVisible(false);
        this.rightButton.setVisible(false);
        this.pauseButton.setVisible(false);
    }

    public void showControls() {
        this.leftButton.setVisible(true);
        this.rightButton.setVisible(true);
        this.pauseButton.setVisible(true);
    }


}
