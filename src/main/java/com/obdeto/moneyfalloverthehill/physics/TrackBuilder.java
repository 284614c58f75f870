/*
 * Builds the static Box2D ground of a level as a row of chain-shaped bodies, each carrying a
 * Sprite as user data for drawing. Outlines, tile textures and tile heights come from the shared
 * LevelLayout, and the level's own outline set is picked once in the constructor. Callers place a
 * start piece at the origin, then random pieces laid side by side using the running segment count,
 * then an end piece at an x they supply.
 */
package com.obdeto.moneyfalloverthehill.physics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.moribitotech.mtx.settings.AppSettings;
import com.obdeto.moneyfalloverthehill.LevelLayout;
import com.obdeto.moneyfalloverthehill.MainGame;

public class TrackBuilder {

	private Body groundBody;
	private Vector2[][] chains;
	private LevelLayout track;
	/**
	 * Holds only the random middle pieces; the start and end bodies are kept in groundBody
	 * instead.
	 */
	private Array<Body> segments;
	private float segmentWidth;
	/**
	 * Counts every piece added, start and end included, and sets where the next random piece goes.
	 */
	private int segmentCount = 0;
	private int level;
	private float worldRatioX = AppSettings.getWorldPositionXRatio();
	private float worldRatioY = AppSettings.getWorldPositionYRatio();
	
	public TrackBuilder(int pLevel) {
		// The world width of one piece; a random piece is shifted right by this times
		// segmentCount.
		this.segmentWidth = 24 * worldRatioX;
		this.segments = new Array<Body>();
		this.track = MainGame.getLevelLayout();
		this.level = pLevel;
		// pLevel is 1-based, so level 1 reads row 0 of the outline sets.
		this.chains = track.getLevelSetOutlines()[pLevel - 1];
	}

	public void addFirstSegment(World pWorld) { // Start Segment
		BodyDef bd = new BodyDef();
		FixtureDef fd = new FixtureDef();
		bd.type = BodyType.StaticBody;
		
		ChainShape chain = new ChainShape();
		// The start piece always uses the first entry of the full outline list, with no position
		// set, so it sits at the world origin.
		chain.createChain(track.getAllOutlines()[0]);
		
		Sprite bodySprite = new Sprite(new Texture(track.getGroundTilePath()));
		
		fd.shape = chain;
		fd.friction = 1.5f;
		fd.restitution = 0;
		
		// Sprite height scales the tile's design height by segmentWidth / designWidth; the origin
		// sits at half that unpadded height.
		bodySprite.setOrigin(segmentWidth/2,(segmentWidth * track.getBottomBarHeight())/(LevelLayout.designWidth * 2.0f));
		// The extra 0.1 and 0.2 (world-ratio scaled) make neighbouring sprites overlap slightly.
		bodySprite.setSize(segmentWidth + (0.1f * worldRatioX), ((segmentWidth * track.getBottomBarHeight())/(LevelLayout.designWidth)) + (0.2f * worldRatioY));
		
		groundBody = pWorld.createBody(bd);
		groundBody.createFixture(fd);
		groundBody.setUserData(bodySprite);
		// The fixture already holds the chain, so the shape can be freed only after createFixture.
		chain.dispose();
		
		// After the start piece the count is 1, so the first random piece lands at x =
		// segmentWidth.
		segmentCount++;
	}
	
	public void addRandomSegment(World pWorld) { // Body Segment
		BodyDef bd = new BodyDef();
		FixtureDef fd = new FixtureDef();
		bd.type = BodyType.StaticBody;
		bd.position.set(segmentWidth * segmentCount, 0);
		
		ChainShape chain = new ChainShape();
		// MathUtils.random(int, int) includes both ends, so this gives 1..chains.length, and the
		// -1 turns it into an array index.
		int randomOutline = MathUtils.random(1, chains.length);
		chain.createChain(chains[randomOutline - 1]);
		
		Sprite bodySprite = new Sprite(new Texture(track.getLevelSetTiles()[level - 1][randomOutline - 1]));
		
		fd.shape = chain;
		fd.friction = 1.5f;
		fd.restitution = 0;
		
		
		bodySprite.setOrigin(segmentWidth/2, (segmentWidth * track.getLevelSetHeights()[level - 1][randomOutline - 1])/(LevelLayout.designWidth * 2.0f));
		bodySprite.setSize(segmentWidth + (0.1f * worldRatioX), ((segmentWidth * track.getLevelSetHeights()[level - 1][randomOutline - 1]) / (LevelLayout.designWidth)) + (0.2f * worldRatioY));
		
		Body newSegment;
		newSegment = pWorld.createBody(bd);
		newSegment.createFixture(fd);
		newSegment.setUserData(bodySprite);
		segments.add(newSegment);
		chain.dispose();
		segmentCount++;
		
	}
	
	/**
	 * Unlike the random pieces, the end piece's x comes from pFinishLP, though it still adds one
	 * to segmentCount.
	 */
	public void addLastSegment(World pWorld, float pFinishLP) { // End Segment
		BodyDef bd = new BodyDef();
		FixtureDef fd = new FixtureDef();
		bd.type = BodyType.StaticBody;
		bd.position.set(pFinishLP, 0);
		
		ChainShape chain = new ChainShape();
		chain.createChain(track.getAllOutlines()[track.getAllOutlines().length - 1]);
		
		Sprite bodySprite = new Sprite(new Texture(track.getGroundEndPath()));
		
		fd.shape = chain;
		fd.friction = 1.5f;
		fd.restitution = 0;
		
		bodySprite.setOrigin(segmentWidth/2.4f, (segmentWidth * track.getTopOutlineHeight())/(2.0f * LevelLayout.designWidth));
		bodySprite.setSize(1.2f * segmentWidth + (0.1f * worldRatioX), ((segmentWidth * track.getTopOutlineHeight())/(LevelLayout.designWidth)) + (0.2f * worldRatioY));
		
		// groundBody is replaced here, so afterwards it points at the end piece, not the start
		// piece.
		groundBody = pWorld.createBody(bd);
		groundBody.createFixture(fd);
		groundBody.setUserData(bodySprite);
		chain.dispose();
		
		this.segmentCount++;
	}
	
	public Body getGroundBody() {
		return groundBody;
	}
	
	public Array<Body> getSegments() {
		return segments;
	}
		
	public int getSegmentCount() {
		return segmentCount;
	}
}
