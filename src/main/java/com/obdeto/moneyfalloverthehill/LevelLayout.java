/*
 * Holds terrain geometry in design pixels of a 1280-wide layout: a full-width bottom bar, a
 * stepped top outline and thirty numbered layer outlines. Each layer outline is a closed polygon
 * with a matching height, and each has a ground tile path with the same number. Twenty level sets
 * pick subsets of these layers. Each set is stored as three parallel arrays of outlines, heights
 * and tile paths that line up by index. Field initializers run top to bottom at construction, so
 * each array can only use fields declared above it. rescaleOutlines converts every outline in
 * allOutlines in place; the level sets share those point arrays and see the converted points,
 * while every height array keeps its design-pixel values.
 */
package com.obdeto.moneyfalloverthehill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

/**
 * Apart from the static background fields and designWidth, every field is per instance. Each new
 * LevelLayout therefore builds fresh point arrays, and rescaling one instance leaves the outlines
 * of any other instance in design pixels.
 */
public class LevelLayout {
    /**
     * rescaleOutlines divides by this reference width twice. scaleOffset divides the screen width
     * by it to get the total scaled width, and each point is then divided by it to map 0..1280
     * onto that width. Because it is static and not final, a change made before an instance is
     * built alters that instance's scale.
     */
    public static float designWidth = 1280f;

    //Used for paths of level backgrounds
    public static int selectedLevel = 0;
    public static String bgLevel01Path = "Background/level01Bg.png";
    public static String bgLevel02Path = "Background/level02Bg.png";
    public static String bgLevel03Path = "Background/level03Bg.png";
    public static String bgLevel04Path = "Background/level04Bg.png";
    public static String bgLevel05Path = "Background/level05Bg.png";
    public static String bgLevel06Path = "Background/level06Bg.png";
    /**
     * Holds the same path string as bgLevel06Path, so the last two entries of backgroundPaths name
     * the same image.
     */
    public static String bgLevel06AltPath = "Background/level06Bg.png";
    /**
     * Seven entries, indices 0 to 6, with the alternate path last. Static initializers run in
     * textual order, so the array takes the path values present when the class is initialized;
     * reassigning a path field afterwards does not change the array entry.
     */
    public static String[] backgroundPaths ={bgLevel01Path, bgLevel02Path, bgLevel03Path, bgLevel04Path, bgLevel05Path, bgLevel06Path, bgLevel06AltPath};


    /**
     * Right edge of every outline that refers to it. Those points are built once, when the
     * instance is constructed, so reassigning baseWidth later moves none of them.
     */
    public float baseWidth = 1280;
    public float baseHeight = 313;
    /**
     * Thirty entries, the same count as the numbered layer outlines; only the first three (100,
     * 200, 300) are non-zero.
     */
    public float[] pillarOffsets = {100,200,300,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};


    public float groundHeight = 200;
    /**
     * Also the first entry of allHeights, so the bottom bar is flipped about its own bottom edge:
     * its y 0 points end up 147 design pixels up and its y 147 points end up at 0.
     */
    public float bottomBarHeight = 147;
    /**
     * Full-width rectangle, 1280 by 147. baseWidth and bottomBarHeight are declared above this
     * field, so they already hold their values when these points are made. On a 1280-wide screen,
     * rescaling turns it into a box from x -12 to 12 and y 0 to 2.75625 (147 × 0.01875).
     */
    public Vector2[] bottomBarOutline = new Vector2[]{
            new Vector2(0,0),
            new Vector2(baseWidth, 0),
            new Vector2(baseWidth, bottomBarHeight),
            new Vector2(0, bottomBarHeight)
    };
    /**
     * Last entry of allHeights, so the top outline is flipped about 574.
     */
    public float topOutlineHeight = 574;
    /**
     * Six points make a full-width shape with a step at x 770. After flipping about 574, the y 574
     * edge lands at 0, the part left of x 770 rises to 147 (574 - 427) and the part right of x 770
     * rises to 574.
     */
    public Vector2[] topOutline = new Vector2[]{
            new Vector2(0, 427),
            new Vector2(770, 427),
            new Vector2(770, 0),
            new Vector2(baseWidth, 0),
            new Vector2(baseWidth, topOutlineHeight),
            new Vector2(0, topOutlineHeight)
    };

    //Used for tile outlines
    public float layerHeight01 = 343;
    /**
     * The surface runs in 28 points from x 0 to baseWidth, then two corners at y 343 close it
     * along the bottom. layerHeight01 is declared just above, so it already holds 343 here; if it
     * were declared below, those corners would read 0. Flipped about 343, the ends sit 146 and 147
     * up and the lowest dip is 70 at x 462. On a 1280-wide screen the first point becomes (-12,
     * 2.7375). Level sets 01, 04, 06, 09, 13, 17 and 19 use this layer.
     */
    public Vector2[] layerOutline01 = new Vector2[]{
            new Vector2(0, 197),
            new Vector2(33, 199),
            new Vector2(54, 201),
            new Vector2(73, 205),
            new Vector2(96, 211),
            new Vector2(119, 214),
            new Vector2(140, 214),
            new Vector2(153, 212),
            new Vector2(268, 227),
            new Vector2(307, 230),
            new Vector2(462, 273),
            new Vector2(587, 246),
            new Vector2(610, 260),
            new Vector2(633, 253),
            new Vector2(654, 255),
            new Vector2(667, 248),
            new Vector2(711, 238),
            new Vector2(731, 243),
            new Vector2(801, 235),
            new Vector2(836, 235),
            new Vector2(856, 240),
            new Vector2(878, 245),
            new Vector2(899, 249),
            new Vector2(1002, 256),
            new Vector2(1041, 248),
            new Vector2(1158, 220),
            new Vector2(1196, 211),
            new Vector2(baseWidth, 196),
            new Vector2(baseWidth, layerHeight01),
            new Vector2(0, layerHeight01)
            };
    /**
     * Copied into level sets 01, 02, 08, 09, 11, 14 and 16 and into allHeights; those arrays keep
     * the value they read at construction.
     */
    public float layerHeight02 = 337;
    /**
     * Flipped about 337, the surface starts 150 up, sags to 112 at x 540 and ends 146 up at the
     * right edge. All 25 surface points stay inside that 38-unit band.
     */
    public Vector2[] layerOutline02 = new Vector2[]{
            new Vector2(0,187),
            new Vector2(41, 192),
            new Vector2(78, 197),
            new Vector2(94, 202),
            new Vector2(261, 207),
            new Vector2(284, 203),
            new Vector2(304, 201),
            new Vector2(360, 200),
            new Vector2(395, 203),
            new Vector2(432, 213),
            new Vector2(482, 221),
            new Vector2(540, 225),
            new Vector2(579, 216),
            new Vector2(652, 206),
            new Vector2(717, 203),
            new Vector2(766, 206),
            new Vector2(857, 217),
            new Vector2(922, 223),
            new Vector2(943, 223),
            new Vector2(1033, 215),
            new Vector2(1163, 197),
            new Vector2(1209, 192),
            new Vector2(1230, 194),
            new Vector2(1259, 195),
            new Vector2(baseWidth, 191),
            new Vector2(baseWidth, layerHeight02),
            new Vector2(0, layerHeight02)
    };
    /**
     * Used by eleven level sets, more than any other layer: 01, 02, 04, 08, 09, 11, 12, 13, 15, 16
     * and 20. A change here alters all of them.
     */
    public float layerHeight03 = 237;
    /**
     * 38 surface points. Flipped about 237, both ends sit at 150, the surface dips to 91 at x 391
     * and then climbs to 205 across x 835 to 855, where two points share y 32. On a 1280-wide
     * screen that summit is 205 × 0.01875 = 3.84375 units up.
     */
    public Vector2[] layerOutline03 = new Vector2[]{
            new Vector2(0, 87),
            new Vector2(22, 88),
            new Vector2(48, 91),
            new Vector2(89, 93),
            new Vector2(106, 100),
            new Vector2(129, 105),
            new Vector2(164, 108),
            new Vector2(197, 109),
            new Vector2(216, 106),
            new Vector2(232, 108),
            new Vector2(257, 115),
            new Vector2(294, 128),
            new Vector2(308, 127),
            new Vector2(391, 146),
            new Vector2(427, 145),
            new Vector2(482, 133),
            new Vector2(523, 122),
            new Vector2(569, 109),
            new Vector2(630, 91),
            new Vector2(671, 78),
            new Vector2(707, 67),
            new Vector2(739, 58),
            new Vector2(776, 46),
            new Vector2(815, 36),
            new Vector2(835, 32),
            new Vector2(855, 32),
            new Vector2(883, 35),
            new Vector2(946, 43),
            new Vector2(994, 49),
            new Vector2(1050, 57),
            new Vector2(1072, 59),
            new Vector2(1097, 62),
            new Vector2(1131, 77),
            new Vector2(1154, 84),
            new Vector2(1183, 88),
            new Vector2(1208, 89),
            new Vector2(1255, 93),
            new Vector2(baseWidth, 87),
            new Vector2(baseWidth, layerHeight03),
            new Vector2(0, layerHeight03)
    };
    /**
     * Used by level sets 01, 03, 10, 14, 16, 17 and 19.
     */
    public float layerHeight04 = 291;
    /**
     * Flipped about 291, the ends sit at 148 and 147. The lowest point is at x 607, where 291 -
     * 212 = 79, and the highest is at x 1116, where 291 - 96 = 195.
     */
    public Vector2[] layerOutline04 = new Vector2[]{
            new Vector2(0, 143),
            new Vector2(39, 145),
            new Vector2(60, 152),
            new Vector2(100,158),
            new Vector2(247,171),
            new Vector2(302,159),
            new Vector2(334,154),
            new Vector2(362,151),
            new Vector2(393,153),
            new Vector2(435,160),
            new Vector2(607,212),
            new Vector2(753,198),
            new Vector2(929,160),
            new Vector2(1090,99),
            new Vector2(1116,96),
            new Vector2(1168,106),
            new Vector2(1205, 125),
            new Vector2(1241, 139),
            new Vector2(1261, 143),
            new Vector2(baseWidth, 144),
            new Vector2(baseWidth, layerHeight04),
            new Vector2(0, layerHeight04)
    };
    /**
     * Used by level sets 06, 09, 15 and 17.
     */
    public float layerHeight05 = 285;
    /**
     * Flipped about 285, the surface has two summits: 233 at x 422, and 285 at x 947, where y is 0
     * so that summit reaches the full layer height. Between them it falls to 158 around x 595 to
     * 630.
     */
    public Vector2[] layerOutline05 = new Vector2[]{
            new Vector2(0, 136),
            new Vector2(19, 139),
            new Vector2(49, 143),
            new Vector2(79, 146),
            new Vector2(97, 146),
            new Vector2(120, 144),
            new Vector2(139, 139),
            new Vector2(180, 126),
            new Vector2(215, 114),
            new Vector2(261, 100),
            new Vector2(305, 86),
            new Vector2(355, 71),
            new Vector2(409, 54),
            new Vector2(422, 52),
            new Vector2(437, 68),
            new Vector2(452, 74),
            new Vector2(543, 115),
            new Vector2(595, 127),
            new Vector2(630, 127),
            new Vector2(665, 123),
            new Vector2(705, 118),
            new Vector2(728, 106),
            new Vector2(761, 86),
            new Vector2(812, 56),
            new Vector2(871, 21),
            new Vector2(947, 0),
            new Vector2(1011, 9),
            new Vector2(1074, 18),
            new Vector2(1108, 35),
            new Vector2(1143, 53),
            new Vector2(1174, 69),
            new Vector2(1196, 82),
            new Vector2(1213, 95),
            new Vector2(1237, 109),
            new Vector2(1247, 120),
            new Vector2(1261, 130),
            new Vector2(baseWidth, 137),
            new Vector2(baseWidth, layerHeight05),
            new Vector2(0, layerHeight05)
    };
    /**
     * Used by level sets 06, 15, 18 and 20.
     */
    public float layerHeight06 = 300;
    /**
     * The point at (508, 0) puts the summit at the full 300 after flipping. The left end sits at
     * 151, the right end at 148, and the lowest surface point is 144 at x 66.
     */
    public Vector2[] layerOutline06 = new Vector2[]{
            new Vector2(0, 149),
            new Vector2(31, 155),
            new Vector2(66, 156),
            new Vector2(102,155),
            new Vector2(126,154),
            new Vector2(151,151),
            new Vector2(175,142),
            new Vector2(193,140),
            new Vector2(219,135),
            new Vector2(258,126),
            new Vector2(294,115),
            new Vector2(314,106),
            new Vector2(339,95),
            new Vector2(366,82),
            new Vector2(400,63),
            new Vector2(428,46),
            new Vector2(464,27),
            new Vector2(508,0),
            new Vector2(554,6),
            new Vector2(584,11),
            new Vector2(618,15),
            new Vector2(657,20),
            new Vector2(681,10),
            new Vector2(759,15),
            new Vector2(840,17),
            new Vector2(882,43),
            new Vector2(942,84),
            new Vector2(1020, 134),
            new Vector2(1031, 136),
            new Vector2(1070, 139),
            new Vector2(1102, 137),
            new Vector2(1122, 123),
            new Vector2(1165, 133),
            new Vector2(1222, 144),
            new Vector2(baseWidth, 152),
            new Vector2(baseWidth, layerHeight06),
            new Vector2(0, layerHeight06)
    };
    /**
     * Only level set 11 uses this layer, so changes to it show up in that set alone.
     */
    public float layerHeight07 = 297;
    /**
     * Flipped about 297, the summit is 295 at x 420 and a second high point is 255 at x 970. The
     * lowest point is 136 at x 1121, and the ends sit at 149 and 146.
     */
    public Vector2[] layerOutline07 = new Vector2[]{
            new Vector2(0,148),
            new Vector2(45, 150),
            new Vector2(83, 147),
            new Vector2(99,137),
            new Vector2(174,108),
            new Vector2(196,101),
            new Vector2(232,88),
            new Vector2(299,66),
            new Vector2(322,55),
            new Vector2(348,40),
            new Vector2(368,33),
            new Vector2(393,21),
            new Vector2(420,2),
            new Vector2(556,9),
            new Vector2(637,68),
            new Vector2(674,78),
            new Vector2(702,81),
            new Vector2(725,81),
            new Vector2(749,76),
            new Vector2(765,70),
            new Vector2(780,60),
            new Vector2(862,62),
            new Vector2(890,45),
            new Vector2(970,42),
            new Vector2(1029,109),
            new Vector2(1043,124),
            new Vector2(1075,149),
            new Vector2(1100, 159),
            new Vector2(1121, 161),
            new Vector2(1146, 152),
            new Vector2(baseWidth, 151),
            new Vector2(baseWidth, layerHeight07),
            new Vector2(0, layerHeight07)
    };
    /**
     * Used by level sets 03, 05, 07 and 18.
     */
    public float layerHeight08 = 278;
    /**
     * Flipped about 278, the summit is 278 at x 469, where y is 0. The lowest point is 127 at x
     * 866, and the ends sit at 150 and 149.
     */
    public Vector2[] layerOutline08 = new Vector2[]{
            new Vector2(0,128),
            new Vector2(23, 127),
            new Vector2(52, 121),
            new Vector2(87,114),
            new Vector2(136,103),
            new Vector2(196,90),
            new Vector2(204,88),
            new Vector2(236,82),
            new Vector2(302,45),
            new Vector2(324,32),
            new Vector2(366,22),
            new Vector2(405,14),
            new Vector2(441,6),
            new Vector2(469,0),
            new Vector2(498,5),
            new Vector2(539,12),
            new Vector2(576,18),
            new Vector2(658,31),
            new Vector2(786,143),
            new Vector2(866,151),
            new Vector2(901,147),
            new Vector2(932,137),
            new Vector2(1000,115),
            new Vector2(1041,101),
            new Vector2(1079,93),
            new Vector2(1119,84),
            new Vector2(1200,110),
            new Vector2(1219,115),
            new Vector2(1238,123),
            new Vector2(1255,127),
            new Vector2(baseWidth, 129),
            new Vector2(baseWidth, layerHeight08),
            new Vector2(0, layerHeight08)
    };
    /**
     * Used by level sets 05, 14 and 18.
     */
    public float layerHeight09 = 303;
    /**
     * Flipped about 303, the surface has a nearly flat top at 301 to 302 between x 838 and 1025.
     * It reaches that top by long straight spans from x 600 (153) and down to x 1214 (174). The
     * lowest point is 128 at x 248, and the ends sit at 148 and 144.
     */
    public Vector2[] layerOutline09 = new Vector2[]{
            new Vector2(0,155),
            new Vector2(64, 155),
            new Vector2(102, 166),
            new Vector2(114,165),
            new Vector2(125,171),
            new Vector2(152,167),
            new Vector2(171,168),
            new Vector2(185,172),
            new Vector2(203,169),
            new Vector2(224,173),
            new Vector2(248,175),
            new Vector2(271,169),
            new Vector2(310,159),
            new Vector2(579,155),
            new Vector2(600,150),
            new Vector2(838,2),
            new Vector2(1025,1),
            new Vector2(1214,129),
            new Vector2(1249,159),
            new Vector2(baseWidth, 159),
            new Vector2(baseWidth, layerHeight09),
            new Vector2(0, layerHeight09)
    };
    /**
     * Used by level sets 13, 16 and 19.
     */
    public float layerHeight10 = 264;
    /**
     * Flipped about 264, the summit is 261 at x 686. There is a flat stretch at 118 from x 978 to
     * 1058, where both points share y 146. The ends sit at 150 and 149.
     */
    public Vector2[] layerOutline10 = new Vector2[]{
            new Vector2(0, 114),
            new Vector2(102, 114),
            new Vector2(123, 123),
            new Vector2(140, 122),
            new Vector2(159, 132),
            new Vector2(177, 131),
            new Vector2(194, 122),
            new Vector2(225, 113),
            new Vector2(269, 119),
            new Vector2(310, 126),
            new Vector2(341, 129),
            new Vector2(373, 130),
            new Vector2(394, 126),
            new Vector2(416,121),
            new Vector2(443,113),
            new Vector2(472,104),
            new Vector2(498,94),
            new Vector2(518, 84),
            new Vector2(533, 75),
            new Vector2(546,64),
            new Vector2(563,51),
            new Vector2(584,36),
            new Vector2(610,24),
            new Vector2(635,15),
            new Vector2(660,9),
            new Vector2(686,3),
            new Vector2(725,11),
            new Vector2(772,22),
            new Vector2(793,28),
            new Vector2(809,34),
            new Vector2(841,58),
            new Vector2(879,83),
            new Vector2(905,102),
            new Vector2(928,116),
            new Vector2(943,121),
            new Vector2(959,134),
            new Vector2(978,146),
            new Vector2(1058,146),
            new Vector2(1074,137),
            new Vector2(1085,136),
            new Vector2(1153,137),
            new Vector2(1193,114),
            new Vector2(baseWidth, 115),
            new Vector2(baseWidth, layerHeight10),
            new Vector2(0, layerHeight10)
    };
    /**
     * Used by nine level sets: 03, 05, 06, 12, 14, 15, 16, 17 and 19.
     */
    public float layerHeight11 = 308;
    /**
     * Shallow relief: flipped about 308, every surface point lies between 131 (x 913) and 211 (x
     * 680). The ends sit at 149 and 147.
     */
    public Vector2[] layerOutline11 = new Vector2[]{
            new Vector2(0, 159),
            new Vector2(117, 161),
            new Vector2(138, 166),
            new Vector2(217,168),
            new Vector2(266,156),
            new Vector2(312,150),
            new Vector2(348,133),
            new Vector2(370,133),
            new Vector2(391,130),
            new Vector2(418,132),
            new Vector2(437,137),
            new Vector2(469,113),
            new Vector2(506,110),
            new Vector2(530,114),
            new Vector2(619,116),
            new Vector2(680,97),
            new Vector2(708,99),
            new Vector2(743,126),
            new Vector2(784,150),
            new Vector2(913,177),
            new Vector2(962,169),
            new Vector2(1022,145),
            new Vector2(1055,137),
            new Vector2(1149,157),
            new Vector2(1184,159),
            new Vector2(1224,170),
            new Vector2(1256,162),
            new Vector2(baseWidth, 161),
            new Vector2(baseWidth, layerHeight11),
            new Vector2(0, layerHeight11)
    };
    /**
     * Used by level sets 02, 04, 06, 07, 08, 11 and 18.
     */
    public float layerHeight12 = 337;
    /**
     * Flipped about 337, there is a flat run at 184 from x 348 to 607, where both points have y
     * 153. The summit is 204 at x 691 and the lowest point is 127 at x 910. The ends sit at 148
     * and 145.
     */
    public Vector2[] layerOutline12 = new Vector2[]{
            new Vector2(0, 189),
            new Vector2(25, 190),
            new Vector2(51, 195),
            new Vector2(80,198),
            new Vector2(98,199),
            new Vector2(148,199),
            new Vector2(175,198),
            new Vector2(189,195),
            new Vector2(198,191),
            new Vector2(233,185),
            new Vector2(266,177),
            new Vector2(291,171),
            new Vector2(315, 161),
            new Vector2(348, 153),
            new Vector2(607, 153),
            new Vector2(691, 133),
            new Vector2(784, 183),
            new Vector2(910, 210),
            new Vector2(963, 202),
            new Vector2(1062, 171),
            new Vector2(1144, 189),
            new Vector2(1162, 190),
            new Vector2(1229, 205),
            new Vector2(1241, 199),
            new Vector2(1263, 193),
            new Vector2(baseWidth, 192),
            new Vector2(baseWidth, layerHeight12),
            new Vector2(0, layerHeight12)
    };
    /**
     * Used by level sets 05, 07, 10, 18 and 20.
     */
    public float layerHeight13 = 293;
    /**
     * Flipped about 293, the surface dips to 92 at x 277. It then has two flat runs: 213 from x
     * 549 to 643 (y 80), and 226 from x 713 to 810 (y 67). The ends sit at 147 and 144.
     */
    public Vector2[] layerOutline13 = new Vector2[]{
            new Vector2(0, 146),
            new Vector2(26, 148),
            new Vector2(47, 151),
            new Vector2(82,151),
            new Vector2(125,150),
            new Vector2(166,180),
            new Vector2(211,196),
            new Vector2(277,201),
            new Vector2(326,192),
            new Vector2(359,182),
            new Vector2(380,159),
            new Vector2(549,80),
            new Vector2(643,80),
            new Vector2(713,67),
            new Vector2(810,67),
            new Vector2(858,70),
            new Vector2(937,90),
            new Vector2(958,111),
            new Vector2(1004,127),
            new Vector2(1105,123),
            new Vector2(1127,115),
            new Vector2(1191,149),
            new Vector2(baseWidth, 149),
            new Vector2(baseWidth, layerHeight13),
            new Vector2(0, layerHeight13)
    };
    /**
     * Used by level sets 02, 03, 05, 08, 13, 15 and 17.
     */
    public float layerHeight14 = 252;
    /**
     * Flipped about 252, the lowest point is 66 at x 322 and no surface point rises above 155,
     * reached at x 1220. The ends sit at 149 and 148.
     */
    public Vector2[] layerOutline14 = new Vector2[]{
            new Vector2(0, 103),
            new Vector2(53, 104),
            new Vector2(89, 120),
            new Vector2(107,135),
            new Vector2(150,164),
            new Vector2(277,177),
            new Vector2(322,186),
            new Vector2(350,180),
            new Vector2(359,174),
            new Vector2(524,166),
            new Vector2(534,172),
            new Vector2(641,183),
            new Vector2(749,155),
            new Vector2(775,154),
            new Vector2(812,132),
            new Vector2(860,110),
            new Vector2(979,98),
            new Vector2(1096,109),
            new Vector2(1165,98),
            new Vector2(1220,97),
            new Vector2(baseWidth, 104),
            new Vector2(baseWidth, layerHeight14),
            new Vector2(0, layerHeight14)
    };
    /**
     * Used by level sets 14, 17 and 20.
     */
    public float layerHeight15 = 248;
    /**
     * Flipped about 248, the surface first rises to a plateau of 214 to 215 between x 492 and 591.
     * It then falls to a valley of 133 at x 798 and climbs to its summit of 245 at x 1106. The
     * ends sit at 146 and 143.
     */
    public Vector2[] layerOutline15 = new Vector2[]{
            new Vector2(0, 102),
            new Vector2(30, 101),
            new Vector2(63, 98),
            new Vector2(91,95),
            new Vector2(119,90),
            new Vector2(139,93),
            new Vector2(159,96),
            new Vector2(181,96),
            new Vector2(342,87),
            new Vector2(364,87),
            new Vector2(408,77),
            new Vector2(428,63),
            new Vector2(451,48),
            new Vector2(469,40),
            new Vector2(492,33),
            new Vector2(591,34),
            new Vector2(730,89),
            new Vector2(742,99),
            new Vector2(756,104),
            new Vector2(772,103),
            new Vector2(798,115),
            new Vector2(830,105),
            new Vector2(880,84),
            new Vector2(893,77),
            new Vector2(956,47),
            new Vector2(994,30),
            new Vector2(1042,16),
            new Vector2(1106,3),
            new Vector2(1144,13),
            new Vector2(1209,59),
            new Vector2(baseWidth, 105),
            new Vector2(baseWidth, layerHeight15),
            new Vector2(0, layerHeight15)
    };
    /**
     * Used by level sets 11, 17, 18, 19 and 20.
     */
    public float layerHeight16 = 315;
    /**
     * 53 surface points, the most of any outline. Flipped about 315, the surface starts at 150,
     * sags to 121 near x 187 and climbs to the full 315 at x 517, where y is 0. It then falls to
     * 120 at x 1061 and ends at 148.
     */
    public Vector2[] layerOutline16 = new Vector2[]{
            new Vector2(0,165),
            new Vector2(18,168),
            new Vector2(35,167),
            new Vector2(64,175),
            new Vector2(97,183),
            new Vector2(129,189),
            new Vector2(160,193),
            new Vector2(187,194),
            new Vector2(213,192),
            new Vector2(228,187),
            new Vector2(244,177),
            new Vector2(259,169),
            new Vector2(276,162),
            new Vector2(293,151),
            new Vector2(314,137),
            new Vector2(332,123),
            new Vector2(344,114),
            new Vector2(370,96),
            new Vector2(406,70),
            new Vector2(446,44),
            new Vector2(494,13),
            new Vector2(517,0),
            new Vector2(574,5),
            new Vector2(613,10),
            new Vector2(652,17),
            new Vector2(690,25),
            new Vector2(722,34),
            new Vector2(745,47),
            new Vector2(764,61),
            new Vector2(782,92),
            new Vector2(798,102),
            new Vector2(814,103),
            new Vector2(830,107),
            new Vector2(850,116),
            new Vector2(868, 126),
            new Vector2(884, 138),
            new Vector2(900, 148),
            new Vector2(918, 156),
            new Vector2(935, 159),
            new Vector2(952, 161),
            new Vector2(971, 165),
            new Vector2(991, 173),
            new Vector2(1020, 186),
            new Vector2(1037, 191),
            new Vector2(1061, 195),
            new Vector2(1082, 194),
            new Vector2(1106, 193),
            new Vector2(1140, 187),
            new Vector2(1162, 181),
            new Vector2(1192, 174),
            new Vector2(1223, 168),
            new Vector2(1250, 167),
            new Vector2(baseWidth, 167),
            new Vector2(baseWidth, layerHeight16),
            new Vector2(0, layerHeight16)
    };
    /**
     * Used by level sets 04, 07, 12, 14 and 19.
     */
    public float layerHeight17 = 214;
    /**
     * Flipped about 214, the lowest point is 118 at x 189 and the summit is 211 at x 629. Both
     * ends sit at 146.
     */
    public Vector2[] layerOutline17 = new Vector2[]{
            new Vector2(0,68),
            new Vector2(26,69),
            new Vector2(127,80),
            new Vector2(156,90),
            new Vector2(189,96),
            new Vector2(282,59),
            new Vector2(338,46),
            new Vector2(362,45),
            new Vector2(384,44),
            new Vector2(413,42),
            new Vector2(442,35),
            new Vector2(465,27),
            new Vector2(479,21),
            new Vector2(562,7),
            new Vector2(629,3),
            new Vector2(672,5),
            new Vector2(786,26),
            new Vector2(811,36),
            new Vector2(820,44),
            new Vector2(876,49),
            new Vector2(904,49),
            new Vector2(984,57),
            new Vector2(1009,58),
            new Vector2(1037,58),
            new Vector2(1073,53),
            new Vector2(baseWidth, 68),
            new Vector2(baseWidth, layerHeight17),
            new Vector2(0, layerHeight17)
    };
    /**
     * Used only by level sets 10 and 12.
     */
    public float layerHeight18 = 294;
    /**
     * Flipped about 294, the surface sags from 149 to 131 across x 206 to 258, where y is 163. It
     * reaches the full 294 at x 721, where y is 0, and ends at 147.
     */
    public Vector2[] layerOutline18 = new Vector2[]{
            new Vector2(0,145),
            new Vector2(28,151),
            new Vector2(62,156),
            new Vector2(96,160),
            new Vector2(144,162),
            new Vector2(206,163),
            new Vector2(258,163),
            new Vector2(279,162),
            new Vector2(303,159),
            new Vector2(323,155),
            new Vector2(341,147),
            new Vector2(370,133),
            new Vector2(393,118),
            new Vector2(464,80),
            new Vector2(515,52),
            new Vector2(549,33),
            new Vector2(606,22),
            new Vector2(656,13),
            new Vector2(721,0),
            new Vector2(766,8),
            new Vector2(834,20),
            new Vector2(879,50),
            new Vector2(921,76),
            new Vector2(976,109),
            new Vector2(1028,128),
            new Vector2(1065,136),
            new Vector2(1090,137),
            new Vector2(1109,146),
            new Vector2(1143,148),
            new Vector2(1159,150),
            new Vector2(1178,151),
            new Vector2(1203,146),
            new Vector2(1216,144),
            new Vector2(1244,148),
            new Vector2(baseWidth, 147),
            new Vector2(baseWidth, layerHeight18),
            new Vector2(0, layerHeight18)
    };
    /**
     * Used by level sets 12, 18 and 20.
     */
    public float layerHeight19 = 314;
    /**
     * Flipped about 314, the surface reaches 280 at x 586, drops to 248 at x 710 and then climbs
     * to its summit of 313 at x 981. The lowest point is 137 at x 49, and the ends sit at 148 and
     * 146.
     */
    public Vector2[] layerOutline19 = new Vector2[]{
            new Vector2(0,166),
            new Vector2(22,169),
            new Vector2(49,177),
            new Vector2(111,164),
            new Vector2(145,158),
            new Vector2(178,151),
            new Vector2(278,134),
            new Vector2(305,127),
            new Vector2(465,62),
            new Vector2(586,34),
            new Vector2(710,66),
            new Vector2(847,39),
            new Vector2(910,20),
            new Vector2(981,1),
            new Vector2(1086,15),
            new Vector2(1132,33),
            new Vector2(1167,54),
            new Vector2(1208,109),
            new Vector2(1220,127),
            new Vector2(1235,142),
            new Vector2(1252,155),
            new Vector2(baseWidth, 168),
            new Vector2(baseWidth, layerHeight19),
            new Vector2(0, layerHeight19)
    };
    /**
     * Used by level sets 10, 14 and 17.
     */
    public float layerHeight20 = 310;
    /**
     * Flipped about 310, a single straight span runs from x 386 (173) to x 690 (260). The summit
     * is 309 at x 923 and the lowest stretch is 118 near x 179 to 198. The ends sit at 150 and
     * 145.
     */
    public Vector2[] layerOutline20 = new Vector2[]{
            new Vector2(0,160),
            new Vector2(18,162),
            new Vector2(45,168),
            new Vector2(79,177),
            new Vector2(118,185),
            new Vector2(158,190),
            new Vector2(179,192),
            new Vector2(198,192),
            new Vector2(218,188),
            new Vector2(253,180),
            new Vector2(297,169),
            new Vector2(333,158),
            new Vector2(361,147),
            new Vector2(386,137),
            new Vector2(690,50),
            new Vector2(764,34),
            new Vector2(892,8),
            new Vector2(923,1),
            new Vector2(1009,14),
            new Vector2(1102,26),
            new Vector2(1160,74),
            new Vector2(1209,114),
            new Vector2(1247,144),
            new Vector2(baseWidth, 165),
            new Vector2(baseWidth, layerHeight20),
            new Vector2(0, layerHeight20)
    };
    /**
     * Used by nine level sets: 02, 03, 05, 06, 07, 08, 11, 14 and 17.
     */
    public float layerHeight21 = 198;
    /**
     * Flipped about 198, the lowest stretch is 115 at x 170 to 199 and the summit is 195 at x 950.
     * The ends sit at 147 and 142.
     */
    public Vector2[] layerOutline21 = new Vector2[]{
            new Vector2(0,51),
            new Vector2(12,52),
            new Vector2(66,65),
            new Vector2(129,77),
            new Vector2(170,83),
            new Vector2(199,83),
            new Vector2(318,55),
            new Vector2(331,52),
            new Vector2(467,61),
            new Vector2(519,60),
            new Vector2(575,52),
            new Vector2(604,45),
            new Vector2(633,22),
            new Vector2(690,17),
            new Vector2(748,22),
            new Vector2(778,25),
            new Vector2(800,24),
            new Vector2(824,25),
            new Vector2(950,3),
            new Vector2(968,14),
            new Vector2(999,17),
            new Vector2(1038,23),
            new Vector2(1145,27),
            new Vector2(1178,21),
            new Vector2(baseWidth, 56),
            new Vector2(baseWidth, layerHeight21),
            new Vector2(0, layerHeight21)
    };
    /**
     * Used by level sets 02, 03, 08, 09, 13, 15 and 20.
     */
    public float layerHeight22 = 279;
    /**
     * Flipped about 279, the surface forms one broad hill with its summit of 276 at x 594. The
     * lowest point is 126 at x 1016, and the ends sit at 146 and 143.
     */
    public Vector2[] layerOutline22 = new Vector2[]{
            new Vector2(0,133),
            new Vector2(47,143),
            new Vector2(157,125),
            new Vector2(267,100),
            new Vector2(290,93),
            new Vector2(340,77),
            new Vector2(383,61),
            new Vector2(407,49),
            new Vector2(570,6),
            new Vector2(594,3),
            new Vector2(617,6),
            new Vector2(648,17),
            new Vector2(745,78),
            new Vector2(775,95),
            new Vector2(812,111),
            new Vector2(832,116),
            new Vector2(931,139),
            new Vector2(983,149),
            new Vector2(1016,153),
            new Vector2(1077,152),
            new Vector2(1118,145),
            new Vector2(1142,139),
            new Vector2(1165,136),
            new Vector2(1200,134),
            new Vector2(baseWidth, 136),
            new Vector2(baseWidth, layerHeight22),
            new Vector2(0, layerHeight22)
    };
    /**
     * Used by level sets 13, 16 and 18.
     */
    public float layerHeight23 = 268;
    /**
     * Flipped about 268, the summit is 267 at x 693 and the lowest point is 118 at x 199. The ends
     * sit at 149 and 147.
     */
    public Vector2[] layerOutline23 = new Vector2[]{
            new Vector2(0,119),
            new Vector2(17,121),
            new Vector2(54,129),
            new Vector2(92,138),
            new Vector2(128,144),
            new Vector2(160,149),
            new Vector2(199,150),
            new Vector2(325,119),
            new Vector2(364,105),
            new Vector2(386,95),
            new Vector2(412,82),
            new Vector2(473,55),
            new Vector2(548,23),
            new Vector2(693,1),
            new Vector2(757,3),
            new Vector2(861,19),
            new Vector2(895,29),
            new Vector2(916,34),
            new Vector2(940,38),
            new Vector2(972,42),
            new Vector2(1042,48),
            new Vector2(1083,51),
            new Vector2(1121,53),
            new Vector2(1149,55),
            new Vector2(1168,59),
            new Vector2(1192,68),
            new Vector2(1220,80),
            new Vector2(1236,88),
            new Vector2(1258,107),
            new Vector2(1279, 121),
            new Vector2(1279, layerHeight23),
            new Vector2(0, layerHeight23)
    };
    /**
     * Used by level sets 04, 06, 09, 15 and 19.
     */
    public float layerHeight24 = 275;
    /**
     * Flipped about 275, the summit reaches the full 275 at x 792, where y is 0. The lowest point
     * is 141 at x 96, and the ends sit at 148 and 144.
     */
    public Vector2[] layerOutline24 = new Vector2[]{
            new Vector2(0,127),
            new Vector2(18,128),
            new Vector2(41,132),
            new Vector2(96,134),
            new Vector2(165,132),
            new Vector2(211,129),
            new Vector2(264,124),
            new Vector2(315,116),
            new Vector2(344,111),
            new Vector2(379,103),
            new Vector2(397,99),
            new Vector2(458,89),
            new Vector2(520,78),
            new Vector2(579,67),
            new Vector2(636,55),
            new Vector2(668,47),
            new Vector2(689,41),
            new Vector2(723,22),
            new Vector2(792,0),
            new Vector2(872,34),
            new Vector2(941,60),
            new Vector2(1006,78),
            new Vector2(1059,87),
            new Vector2(1109,88),
            new Vector2(1154,81),
            new Vector2(1193,82),
            new Vector2(1217,89),
            new Vector2(baseWidth, 131),
            new Vector2(baseWidth, layerHeight24),
            new Vector2(0, layerHeight24)
    };
    /**
     * Used by level sets 10, 11, 13 and 16. It has the same value as layerHeight24, so a height
     * alone does not tell these two layers apart.
     */
    public float layerHeight25 = 275;
    /**
     * Only 16 surface points. Flipped about 275, the summit is 271 at x 782 and the lowest point
     * is 140 at x 39. The ends sit at 149 and 142.
     */
    public Vector2[] layerOutline25 = new Vector2[]{
            new Vector2(0,126),
            new Vector2(39,135),
            new Vector2(237,130),
            new Vector2(334,115),
            new Vector2(400,97),
            new Vector2(456,70),
            new Vector2(549,33),
            new Vector2(690,11),
            new Vector2(729,14),
            new Vector2(758,5),
            new Vector2(782,4),
            new Vector2(864,28),
            new Vector2(947,63),
            new Vector2(1002,79),
            new Vector2(1073,89),
            new Vector2(baseWidth, 133),
            new Vector2(baseWidth, layerHeight25),
            new Vector2(0, layerHeight25)
    };
    /**
     * Used by level sets 06, 10, 12, 19 and 20.
     */
    public float layerHeight26 = 149;
    /**
     * Forms a trough. Flipped about 149, the left end at 146 is the highest point and the right
     * side levels out at 144. The surface falls to 14 at x 691, so on a 1280-wide screen its
     * deepest point is only 0.2625 units up.
     */
    public Vector2[] layerOutline26 = new Vector2[]{
            new Vector2(0,3),
            new Vector2(44,12),
            new Vector2(58,12),
            new Vector2(88,21),
            new Vector2(116,26),
            new Vector2(142,31),
            new Vector2(202,40),
            new Vector2(232,41),
            new Vector2(277,44),
            new Vector2(323,43),
            new Vector2(354,46),
            new Vector2(388,51),
            new Vector2(421,60),
            new Vector2(463,75),
            new Vector2(504,95),
            new Vector2(565,134),
            new Vector2(691,135),
            new Vector2(790,131),
            new Vector2(886,122),
            new Vector2(916,117),
            new Vector2(937,110),
            new Vector2(961,98),
            new Vector2(984,83),
            new Vector2(1010,61),
            new Vector2(1036,32),
            new Vector2(1067,23),
            new Vector2(1100,19),
            new Vector2(1127,12),
            new Vector2(1159,7),
            new Vector2(1202,5),
            new Vector2(baseWidth, 5),
            new Vector2(baseWidth, layerHeight26),
            new Vector2(0, layerHeight26)
    };
    /**
     * Used by level sets 03, 04, 12, 15 and 19.
     */
    public float layerHeight27 = 180;
    /**
     * Flipped about 180, there is a top at 176 from x 497 to 560, where y is 4. A trough then
     * drops to 41 at x 917. The ends sit at 148 and 146.
     */
    public Vector2[] layerOutline27 = new Vector2[]{
            new Vector2(0,32),
            new Vector2(65,46),
            new Vector2(144,52),
            new Vector2(282,51),
            new Vector2(317,45),
            new Vector2(355,32),
            new Vector2(374,21),
            new Vector2(497,4),
            new Vector2(560,4),
            new Vector2(590,28),
            new Vector2(617,42),
            new Vector2(646,66),
            new Vector2(697,97),
            new Vector2(763,122),
            new Vector2(834,137),
            new Vector2(917,139),
            new Vector2(964,133),
            new Vector2(1005,119),
            new Vector2(1026,114),
            new Vector2(1049,95),
            new Vector2(1149,45),
            new Vector2(1168,42),
            new Vector2(1181,42),
            new Vector2(1211,34),
            new Vector2(baseWidth, 34),
            new Vector2(baseWidth, layerHeight27),
            new Vector2(0, layerHeight27)
    };
    /**
     * Used by level sets 01, 04, 09, 13 and 20. It has the same value as layerHeight26.
     */
    public float layerHeight28 = 149;
    /**
     * Also a trough. Flipped about 149, the surface drops from 147 at x 0 to 51 across x 514 to
     * 572, then climbs back to 142 at x 1278.
     */
    public Vector2[] layerOutline28 = new Vector2[]{
            new Vector2(0,2),
            new Vector2(37,10),
            new Vector2(60,10),
            new Vector2(85,24),
            new Vector2(112,35),
            new Vector2(160,51),
            new Vector2(215,67),
            new Vector2(284,80),
            new Vector2(363,89),
            new Vector2(449,96),
            new Vector2(514,98),
            new Vector2(572,98),
            new Vector2(621,96),
            new Vector2(652,92),
            new Vector2(700,83),
            new Vector2(741,70),
            new Vector2(769,58),
            new Vector2(793,47),
            new Vector2(821,49),
            new Vector2(996,21),
            new Vector2(1019,24),
            new Vector2(1037,21),
            new Vector2(1047,40),
            new Vector2(1065,19),
            new Vector2(1108,18),
            new Vector2(1138,11),
            new Vector2(1193,5),
            new Vector2(1278, 7),
            new Vector2(baseWidth, layerHeight28),
            new Vector2(0, layerHeight28)
    };
    /**
     * Used only by level set 20.
     */
    public float layerHeight29 = 257;
    /**
     * Flipped about 257, the summit is 254 at x 559 and the lowest point is 124 at x 1245. The
     * ends sit at 147 and 146.
     */
    public Vector2[] layerOutline29 = new Vector2[]{
            new Vector2(1,110),
            new Vector2(60,123),
            new Vector2(111,127),
            new Vector2(281,129),
            new Vector2(314,123),
            new Vector2(376,97),
            new Vector2(412,72),
            new Vector2(446,41),
            new Vector2(559,3),
            new Vector2(578,13),
            new Vector2(630,26),
            new Vector2(698,35),
            new Vector2(713,38),
            new Vector2(848,96),
            new Vector2(962,129),
            new Vector2(1037,116),
            new Vector2(1077,111),
            new Vector2(1089,106),
            new Vector2(1106,113),
            new Vector2(1143,114),
            new Vector2(1179,117),
            new Vector2(1216,111),
            new Vector2(1245,133),
            new Vector2(baseWidth, 111),
            new Vector2(baseWidth, layerHeight29),
            new Vector2(0, layerHeight29)
    };
    /**
     * Used by level sets 05, 07, 10 and 16.
     */
    public float layerHeight30 = 222;
    /**
     * Flipped about 222, the summit is 218 at x 475 and the lowest point is 118 at x 825. The left
     * end sits at 146.
     */
    public Vector2[] layerOutline30 = new Vector2[]{
            new Vector2(0,76),
            new Vector2(46,85),
            new Vector2(83,89),
            new Vector2(288,94),
            new Vector2(320,87),
            new Vector2(374,64),
            new Vector2(475,4),
            new Vector2(582,18),
            new Vector2(610,29),
            new Vector2(624,42),
            new Vector2(652,57),
            new Vector2(726,83),
            new Vector2(825,104),
            new Vector2(942,99),
            new Vector2(1039,81),
            new Vector2(1090,70),
            new Vector2(1106,78),
            new Vector2(1146,80),
            new Vector2(1183,83),
            new Vector2(1214,77),
            new Vector2(1279, 79),
            new Vector2(1279, layerHeight30),
            new Vector2(0, layerHeight30)
    };

    //Used for ground tile images
    public String groundEndPath = "Ground/Groundend.png";
    /**
     * No level set refers to this path; it is reached only through getGroundTilePath.
     */
    public String groundTile00Path = "Ground/Ground0.png";
    /**
     * Tile paths 01 to 30 share their number with a layer outline. Every level set below places
     * tile NN at the same index as outline NN.
     */
    public String groundTile01Path = "Ground/Ground1.png";
    public String groundTile02Path = "Ground/Ground2.png";
    public String groundTile03Path = "Ground/Ground3.png";
    public String groundTile04Path = "Ground/Ground4.png";
    public String groundTile05Path = "Ground/Ground5.png";
    public String groundTile06Path = "Ground/Ground6.png";
    /**
     * Used only by level set 11, together with layerOutline07.
     */
    public String groundTile07Path = "Ground/Ground7.png";
    public String groundTile08Path = "Ground/Ground8.png";
    public String groundTile09Path = "Ground/Ground9.png";
    public String groundTile10Path = "Ground/Ground10.png";
    public String groundTile11Path = "Ground/Ground11.png";
    public String groundTile12Path = "Ground/Ground12.png";
    public String groundTile13Path = "Ground/Ground13.png";
    public String groundTile14Path = "Ground/Ground14.png";
    public String groundTile15Path = "Ground/Ground15.png";
    public String groundTile16Path = "Ground/Ground16.png";
    public String groundTile17Path = "Ground/Ground17.png";
    public String groundTile18Path = "Ground/Ground18.png";
    public String groundTile19Path = "Ground/Ground19.png";
    public String groundTile20Path = "Ground/Ground20.png";
    public String groundTile21Path = "Ground/Ground21.png";
    public String groundTile22Path = "Ground/Ground22.png";
    public String groundTile23Path = "Ground/Ground23.png";
    public String groundTile24Path = "Ground/Ground24.png";
    public String groundTile25Path = "Ground/Ground25.png";
    public String groundTile26Path = "Ground/Ground26.png";
    public String groundTile27Path = "Ground/Ground27.png";
    public String groundTile28Path = "Ground/Ground28.png";
    /**
     * Used only by level set 20, together with layerOutline29.
     */
    public String groundTile29Path = "Ground/Ground29.png";
    public String groundTile30Path = "Ground/Ground30.png";

    /**
     * Five layers: 01 to 04 and 28, the smallest set. Each entry refers to the layer's point array
     * rather than copying it, so rescaleOutlines changes these points too. Index m pairs with
     * levelSet01Heights[m] and levelSet01Tiles[m]; any entry added, removed or reordered here has
     * to be changed the same way in both.
     */
    public Vector2[][] levelSet01Outlines = new Vector2[][]{
            layerOutline01,
            layerOutline02,
            layerOutline03,
            layerOutline04,
            layerOutline28
    };
    /**
     * Primitive floats are copied in when the array is built: 343, 337, 237, 291, 149. Later
     * changes to the layerHeight fields and calls to rescaleOutlines leave these values as they
     * are.
     */
    public float[] levelSet01Heights = new float[]{
            layerHeight01,
            layerHeight02,
            layerHeight03,
            layerHeight04,
            layerHeight28
    };
    /**
     * Same order as the outlines above, so index 0 gives Ground1 for layer 01 and index 4 gives
     * Ground28 for layer 28.
     */
    public String[] levelSet01Tiles = new String[]{
            groundTile01Path,
            groundTile02Path,
            groundTile03Path,
            groundTile04Path,
            groundTile28Path
    };
    /**
     * Six layers: 02, 03, 12, 14, 21, 22.
     */
    public Vector2[][] levelSet02Outlines = new Vector2[][]{
            layerOutline02,
            layerOutline03,
            layerOutline12,
            layerOutline14,
            layerOutline21,
            layerOutline22
    };
    /**
     * Holds 337, 237, 337, 252, 198, 279. Two different layers share 337, so the layer must be
     * found by index, not by height value.
     */
    public float[] levelSet02Heights = new float[]{
            layerHeight02,
            layerHeight03,
            layerHeight12,
            layerHeight14,
            layerHeight21,
            layerHeight22
    };
    public String[] levelSet02Tiles = new String[]{
            groundTile02Path,
            groundTile03Path,
            groundTile12Path,
            groundTile14Path,
            groundTile21Path,
            groundTile22Path
    };
    /**
     * Seven layers: 04, 08, 11, 14, 21, 22, 27.
     */
    public Vector2[][] levelSet03Outlines = new Vector2[][]{
            layerOutline04,
            layerOutline08,
            layerOutline11,
            layerOutline14,
            layerOutline21,
            layerOutline22,
            layerOutline27
    };
    /**
     * Holds 291, 278, 308, 252, 198, 279, 180, in the same order as the outlines.
     */
    public float[] levelSet03Heights = new float[]{
            layerHeight04,
            layerHeight08,
            layerHeight11,
            layerHeight14,
            layerHeight21,
            layerHeight22,
            layerHeight27
    };
    public String[] levelSet03Tiles = new String[]{
            groundTile04Path,
            groundTile08Path,
            groundTile11Path,
            groundTile14Path,
            groundTile21Path,
            groundTile22Path,
            groundTile27Path
    };
    /**
     * Seven layers: 01, 03, 12, 17, 24, 27, 28. The last two are the trough-shaped outlines.
     */
    public Vector2[][] levelSet04Outlines = new Vector2[][]{
            layerOutline01,
            layerOutline03,
            layerOutline12,
            layerOutline17,
            layerOutline24,
            layerOutline27,
            layerOutline28
    };
    /**
     * Holds 343, 237, 337, 214, 275, 180, 149.
     */
    public float[] levelSet04Heights = new float[]{
            layerHeight01,
            layerHeight03,
            layerHeight12,
            layerHeight17,
            layerHeight24,
            layerHeight27,
            layerHeight28
    };
    public String[] levelSet04Tiles = new String[]{
            groundTile01Path,
            groundTile03Path,
            groundTile12Path,
            groundTile17Path,
            groundTile24Path,
            groundTile27Path,
            groundTile28Path
    };
    /**
     * Seven layers: 08, 09, 11, 13, 14, 21, 30.
     */
    public Vector2[][] levelSet05Outlines = new Vector2[][]{
            layerOutline08,
            layerOutline09,
            layerOutline11,
            layerOutline13,
            layerOutline14,
            layerOutline21,
            layerOutline30
    };
    public float[] levelSet05Heights = new float[]{
            layerHeight08,
            layerHeight09,
            layerHeight11,
            layerHeight13,
            layerHeight14,
            layerHeight21,
            layerHeight30
    };
    public String[] levelSet05Tiles = new String[]{
            groundTile08Path,
            groundTile09Path,
            groundTile11Path,
            groundTile13Path,
            groundTile14Path,
            groundTile21Path,
            groundTile30Path
    };
    /**
     * Eight layers: 01, 05, 06, 11, 12, 21, 24, 26.
     */
    public Vector2[][] levelSet06Outlines = new Vector2[][]{
            layerOutline01,
            layerOutline05,
            layerOutline06,
            layerOutline11,
            layerOutline12,
            layerOutline21,
            layerOutline24,
            layerOutline26
    };
    public float[] levelSet06Heights = new float[]{
            layerHeight01,
            layerHeight05,
            layerHeight06,
            layerHeight11,
            layerHeight12,
            layerHeight21,
            layerHeight24,
            layerHeight26
    };
    public String[] levelSet06Tiles = new String[]{
            groundTile01Path,
            groundTile05Path,
            groundTile06Path,
            groundTile11Path,
            groundTile12Path,
            groundTile21Path,
            groundTile24Path,
            groundTile26Path
    };
    /**
     * Six layers: 08, 12, 13, 17, 21, 30.
     */
    public Vector2[][] levelSet07Outlines = new Vector2[][]{
            layerOutline08,
            layerOutline12,
            layerOutline13,
            layerOutline17,
            layerOutline21,
            layerOutline30
    };
    public float[] levelSet07Heights = new float[]{
            layerHeight08,
            layerHeight12,
            layerHeight13,
            layerHeight17,
            layerHeight21,
            layerHeight30
    };
    public String[] levelSet07Tiles = new String[]{
            groundTile08Path,
            groundTile12Path,
            groundTile13Path,
            groundTile17Path,
            groundTile21Path,
            groundTile30Path
    };
    /**
     * Same six layers, in the same order, as level set 02. The arrays are separate objects, but
     * each entry points at the same point array, so both sets see every rescale.
     */
    public Vector2[][] levelSet08Outlines = new Vector2[][]{
            layerOutline02,
            layerOutline03,
            layerOutline12,
            layerOutline14,
            layerOutline21,
            layerOutline22
    };
    public float[] levelSet08Heights = new float[]{
            layerHeight02,
            layerHeight03,
            layerHeight12,
            layerHeight14,
            layerHeight21,
            layerHeight22
    };
    public String[] levelSet08Tiles = new String[]{
            groundTile02Path,
            groundTile03Path,
            groundTile12Path,
            groundTile14Path,
            groundTile21Path,
            groundTile22Path
    };
    /**
     * Seven layers: 01, 02, 03, 05, 22, 24, 28.
     */
    public Vector2[][] levelSet09Outlines = new Vector2[][]{
            layerOutline01,
            layerOutline02,
            layerOutline03,
            layerOutline05,
            layerOutline22,
            layerOutline24,
            layerOutline28
    };
    /**
     * The trailing comma after the last entry is allowed by Java array initializers and adds no
     * element, so the length stays 7, matching the outlines and tiles.
     */
    public float[] levelSet09Heights = new float[]{
            layerHeight01,
            layerHeight02,
            layerHeight03,
            layerHeight05,
            layerHeight22,
            layerHeight24,
            layerHeight28,
    };
    public String[] levelSet09Tiles = new String[]{
            groundTile01Path,
            groundTile02Path,
            groundTile03Path,
            groundTile05Path,
            groundTile22Path,
            groundTile24Path,
            groundTile28Path
    };
    /**
     * Seven layers: 04, 13, 18, 20, 25, 26, 30.
     */
    public Vector2[][] levelSet10Outlines = new Vector2[][]{
            layerOutline04,
            layerOutline13,
            layerOutline18,
            layerOutline20,
            layerOutline25,
            layerOutline26,
            layerOutline30
    };
    public float[] levelSet10Heights = new float[]{
            layerHeight04,
            layerHeight13,
            layerHeight18,
            layerHeight20,
            layerHeight25,
            layerHeight26,
            layerHeight30
    };
    public String[] levelSet10Tiles = new String[]{
            groundTile04Path,
            groundTile13Path,
            groundTile18Path,
            groundTile20Path,
            groundTile25Path,
            groundTile26Path,
            groundTile30Path
    };
    /**
     * Seven layers, with 16 placed before 12, so this set is not in ascending order. The heights
     * and tiles arrays below use the same order, which keeps the index pairing intact.
     */
    public Vector2[][] levelSet11Outlines = new Vector2[][]{
            layerOutline02,
            layerOutline03,
            layerOutline07,
            layerOutline16,
            layerOutline12,
            layerOutline21,
            layerOutline25
    };
    public float[] levelSet11Heights = new float[]{
            layerHeight02,
            layerHeight03,
            layerHeight07,
            layerHeight16,
            layerHeight12,
            layerHeight21,
            layerHeight25
    };
    public String[] levelSet11Tiles = new String[]{
            groundTile02Path,
            groundTile03Path,
            groundTile07Path,
            groundTile16Path,
            groundTile12Path,
            groundTile21Path,
            groundTile25Path
    };
    /**
     * Seven layers: 03, 11, 17, 18, 19, 26, 27.
     */
    public Vector2[][] levelSet12Outlines = new Vector2[][]{
            layerOutline03,
            layerOutline11,
            layerOutline17,
            layerOutline18,
            layerOutline19,
            layerOutline26,
            layerOutline27
    };
    public float[] levelSet12Heights = new float[]{
            layerHeight03,
            layerHeight11,
            layerHeight17,
            layerHeight18,
            layerHeight19,
            layerHeight26,
            layerHeight27
    };
    public String[] levelSet12Tiles = new String[]{
            groundTile03Path,
            groundTile11Path,
            groundTile17Path,
            groundTile18Path,
            groundTile19Path,
            groundTile26Path,
            groundTile27Path
    };
    /**
     * Eight layers: 01, 03, 10, 14, 22, 23, 25, 28.
     */
    public Vector2[][] levelSet13Outlines = new Vector2[][]{
            layerOutline01,
            layerOutline03,
            layerOutline10,
            layerOutline14,
            layerOutline22,
            layerOutline23,
            layerOutline25,
            layerOutline28
    };
    public float[] levelSet13Heights = new float[]{
            layerHeight01,
            layerHeight03,
            layerHeight10,
            layerHeight14,
            layerHeight22,
            layerHeight23,
            layerHeight25,
            layerHeight28
    };
    public String[] levelSet13Tiles = new String[]{
            groundTile01Path,
            groundTile03Path,
            groundTile10Path,
            groundTile14Path,
            groundTile22Path,
            groundTile23Path,
            groundTile25Path,
            groundTile28Path
    };
    /**
     * Eight layers: 02, 04, 09, 11, 15, 17, 20, 21.
     */
    public Vector2[][] levelSet14Outlines = new Vector2[][]{
            layerOutline02,
            layerOutline04,
            layerOutline09,
            layerOutline11,
            layerOutline15,
            layerOutline17,
            layerOutline20,
            layerOutline21
    };
    public float[] levelSet14Heights = new float[]{
            layerHeight02,
            layerHeight04,
            layerHeight09,
            layerHeight11,
            layerHeight15,
            layerHeight17,
            layerHeight20,
            layerHeight21
    };
    public String[] levelSet14Tiles = new String[]{
            groundTile02Path,
            groundTile04Path,
            groundTile09Path,
            groundTile11Path,
            groundTile15Path,
            groundTile17Path,
            groundTile20Path,
            groundTile21Path
    };
    /**
     * Eight layers: 03, 05, 06, 11, 14, 22, 24, 27.
     */
    public Vector2[][] levelSet15Outlines = new Vector2[][]{
            layerOutline03,
            layerOutline05,
            layerOutline06,
            layerOutline11,
            layerOutline14,
            layerOutline22,
            layerOutline24,
            layerOutline27
    };
    public float[] levelSet15Heights = new float[]{
            layerHeight03,
            layerHeight05,
            layerHeight06,
            layerHeight11,
            layerHeight14,
            layerHeight22,
            layerHeight24,
            layerHeight27
    };
    public String[] levelSet15Tiles = new String[]{
            groundTile03Path,
            groundTile05Path,
            groundTile06Path,
            groundTile11Path,
            groundTile14Path,
            groundTile22Path,
            groundTile24Path,
            groundTile27Path
    };
    /**
     * Eight layers: 02, 03, 04, 10, 11, 23, 25, 30.
     */
    public Vector2[][] levelSet16Outlines = new Vector2[][]{
            layerOutline02,
            layerOutline03,
            layerOutline04,
            layerOutline10,
            layerOutline11,
            layerOutline23,
            layerOutline25,
            layerOutline30
    };
    public float[] levelSet16Heights = new float[]{
            layerHeight02,
            layerHeight03,
            layerHeight04,
            layerHeight10,
            layerHeight11,
            layerHeight23,
            layerHeight25,
            layerHeight30
    };
    public String[] levelSet16Tiles = new String[]{
            groundTile02Path,
            groundTile03Path,
            groundTile04Path,
            groundTile10Path,
            groundTile11Path,
            groundTile23Path,
            groundTile25Path,
            groundTile30Path
    };
    /**
     * Nine layers: 01, 04, 05, 11, 14, 15, 16, 20, 21.
     */
    public Vector2[][] levelSet17Outlines = new Vector2[][]{
            layerOutline01,
            layerOutline04,
            layerOutline05,
            layerOutline11,
            layerOutline14,
            layerOutline15,
            layerOutline16,
            layerOutline20,
            layerOutline21
    };
    public float[] levelSet17Heights = new float[]{
            layerHeight01,
            layerHeight04,
            layerHeight05,
            layerHeight11,
            layerHeight14,
            layerHeight15,
            layerHeight16,
            layerHeight20,
            layerHeight21
    };
    public String[] levelSet17Tiles = new String[]{
            groundTile01Path,
            groundTile04Path,
            groundTile05Path,
            groundTile11Path,
            groundTile14Path,
            groundTile15Path,
            groundTile16Path,
            groundTile20Path,
            groundTile21Path
    };
    /**
     * Eight layers: 06, 08, 09, 12, 13, 16, 19, 23.
     */
    public Vector2[][] levelSet18Outlines = new Vector2[][]{
            layerOutline06,
            layerOutline08,
            layerOutline09,
            layerOutline12,
            layerOutline13,
            layerOutline16,
            layerOutline19,
            layerOutline23
    };
    public float[] levelSet18Heights = new float[]{
            layerHeight06,
            layerHeight08,
            layerHeight09,
            layerHeight12,
            layerHeight13,
            layerHeight16,
            layerHeight19,
            layerHeight23
    };
    public String[] levelSet18Tiles = new String[]{
            groundTile06Path,
            groundTile08Path,
            groundTile09Path,
            groundTile12Path,
            groundTile13Path,
            groundTile16Path,
            groundTile19Path,
            groundTile23Path
    };
    /**
     * Nine layers: 01, 04, 10, 11, 16, 17, 24, 26, 27.
     */
    public Vector2[][] levelSet19Outlines = new Vector2[][]{
            layerOutline01,
            layerOutline04,
            layerOutline10,
            layerOutline11,
            layerOutline16,
            layerOutline17,
            layerOutline24,
            layerOutline26,
            layerOutline27
    };
    public float[] levelSet19Heights = new float[]{
            layerHeight01,
            layerHeight04,
            layerHeight10,
            layerHeight11,
            layerHeight16,
            layerHeight17,
            layerHeight24,
            layerHeight26,
            layerHeight27
    };
    public String[] levelSet19Tiles = new String[]{
            groundTile01Path,
            groundTile04Path,
            groundTile10Path,
            groundTile11Path,
            groundTile16Path,
            groundTile17Path,
            groundTile24Path,
            groundTile26Path,
            groundTile27Path
    };
    /**
     * Ten layers, the largest set and the only one that includes layer 29.
     */
    public Vector2[][] levelSet20Outlines = new Vector2[][]{
            layerOutline03,
            layerOutline06,
            layerOutline13,
            layerOutline15,
            layerOutline16,
            layerOutline19,
            layerOutline22,
            layerOutline26,
            layerOutline28,
            layerOutline29
    };
    public float[] levelSet20Heights = new float[]{
            layerHeight03,
            layerHeight06,
            layerHeight13,
            layerHeight15,
            layerHeight16,
            layerHeight19,
            layerHeight22,
            layerHeight26,
            layerHeight28,
            layerHeight29
    };
    public String[] levelSet20Tiles = new String[]{
            groundTile03Path,
            groundTile06Path,
            groundTile13Path,
            groundTile15Path,
            groundTile16Path,
            groundTile19Path,
            groundTile22Path,
            groundTile26Path,
            groundTile28Path,
            groundTile29Path
    };
    //Every outline with its matching height, bottom bar first and top outline last
    public Vector2[][] allOutlines = new Vector2[][]{
            bottomBarOutline,
            layerOutline01,
            layerOutline02,
            layerOutline03,
            layerOutline04,
            layerOutline05,
            layerOutline06,
            layerOutline07,
            layerOutline08,
            layerOutline09,
            layerOutline10,
            layerOutline11,
            layerOutline12,
            layerOutline13,
            layerOutline14,
            layerOutline15,
            layerOutline16,
            layerOutline17,
            layerOutline18,
            layerOutline19,
            layerOutline20,
            layerOutline21,
            layerOutline22,
            layerOutline23,
            layerOutline24,
            layerOutline25,
            layerOutline26,
            layerOutline27,
            layerOutline28,
            layerOutline29,
            layerOutline30,
            topOutline
    };
    /**
     * Thirty-two entries that must stay aligned with allOutlines, because rescaleOutlines flips
     * outline i about allHeights[i]. If an entry held a height h' in place of h, that outline
     * would shift vertically by (h' - h) times the scale factor.
     */
    public float[] allHeights = new float[]{
            bottomBarHeight,
            layerHeight01,
            layerHeight02,
            layerHeight03,
            layerHeight04,
            layerHeight05,
            layerHeight06,
            layerHeight07,
            layerHeight08,
            layerHeight09,
            layerHeight10,
            layerHeight11,
            layerHeight12,
            layerHeight13,
            layerHeight14,
            layerHeight15,
            layerHeight16,
            layerHeight17,
            layerHeight18,
            layerHeight19,
            layerHeight20,
            layerHeight21,
            layerHeight22,
            layerHeight23,
            layerHeight24,
            layerHeight25,
            layerHeight26,
            layerHeight27,
            layerHeight28,
            layerHeight29,
            layerHeight30,
            topOutlineHeight
    };
    /**
     * Twenty sets at indices 0 to 19, so set NN sits at index NN - 1. Sizes run from 5 (set 01) to
     * 10 (set 20), so callers must use each inner array's own length.
     */
    public Vector2[][][] levelSetOutlines = new Vector2[][][]{
            levelSet01Outlines,
            levelSet02Outlines,
            levelSet03Outlines,
            levelSet04Outlines,
            levelSet05Outlines,
            levelSet06Outlines,
            levelSet07Outlines,
            levelSet08Outlines,
            levelSet09Outlines,
            levelSet10Outlines,
            levelSet11Outlines,
            levelSet12Outlines,
            levelSet13Outlines,
            levelSet14Outlines,
            levelSet15Outlines,
            levelSet16Outlines,
            levelSet17Outlines,
            levelSet18Outlines,
            levelSet19Outlines,
            levelSet20Outlines
    };
    /**
     * Same indexing as levelSetOutlines; entry [k][m] is the design-pixel height of outline
     * [k][m].
     */
    public float[][] levelSetHeights = new float[][]{
            levelSet01Heights,
            levelSet02Heights,
            levelSet03Heights,
            levelSet04Heights,
            levelSet05Heights,
            levelSet06Heights,
            levelSet07Heights,
            levelSet08Heights,
            levelSet09Heights,
            levelSet10Heights,
            levelSet11Heights,
            levelSet12Heights,
            levelSet13Heights,
            levelSet14Heights,
            levelSet15Heights,
            levelSet16Heights,
            levelSet17Heights,
            levelSet18Heights,
            levelSet19Heights,
            levelSet20Heights
    };
    /**
     * Same indexing as levelSetOutlines; entry [k][m] is the tile path for outline [k][m].
     */
    public String[][] levelSetTiles = new String[][]{
            levelSet01Tiles,
            levelSet02Tiles,
            levelSet03Tiles,
            levelSet04Tiles,
            levelSet05Tiles,
            levelSet06Tiles,
            levelSet07Tiles,
            levelSet08Tiles,
            levelSet09Tiles,
            levelSet10Tiles,
            levelSet11Tiles,
            levelSet12Tiles,
            levelSet13Tiles,
            levelSet14Tiles,
            levelSet15Tiles,
            levelSet16Tiles,
            levelSet17Tiles,
            levelSet18Tiles,
            levelSet19Tiles,
            levelSet20Tiles
    };



    //Use this to rescale all outlines
    private float scaleOffset = Gdx.graphics.getWidth()*24/designWidth;
    //Scales each point from design pixels, centres it horizontally and flips it relative to its outline height
    public void rescaleOutlines() {
        // Walks all 32 outlines. Each allOutlines[i] is the same array object as the matching
        // layer, bottom bar or top outline field, and as any level set entry that names it, so
        // writes here are seen through all of those references.
        for (int i = 0; i < allOutlines.length; i++) {
            // The scale factor comes from scaleOffset, which is computed once when the instance is
            // built from Gdx.graphics.getWidth(). Gdx.graphics must therefore be set before
            // construction, and a later window resize is not picked up. getWidth()*24 is int
            // arithmetic before the float division, so a 1366-wide screen gives 25.6125.
            for (int j = 0; j < allOutlines[i].length; j++) {
                // Computes x * (scaleOffset / designWidth) - scaleOffset / 2 and (h - y) *
                // (scaleOffset / designWidth). On a 1280-wide screen scaleOffset is 24, so (0,
                // 197) with h 343 becomes (-12, 2.7375) and (1280, 343) becomes (12, 0). A new
                // Vector2 replaces the old one, so a point fetched before the call keeps its
                // design values. A second call transforms the already scaled values again, turning
                // -12 into -12.225.
                allOutlines[i][j] = new Vector2(allOutlines[i][j].x* (scaleOffset/designWidth) - (scaleOffset/2), -((allOutlines[i][j].y  - allHeights[i])* (scaleOffset/designWidth)));
            }
        }
    }

    //Getters
    public Vector2[][][] getLevelSetOutlines() {
        // Returns the live nested array, not a copy. After rescaleOutlines its points are scaled,
        // because the set entries share point arrays with allOutlines.
        return levelSetOutlines;
    }

    public Vector2[][] getAllOutlines() {
        // Returns the live array, so any change a caller makes to it alters the outlines that
        // rescaleOutlines later reads.
        return allOutlines;
    }

    /**
     * Returns the Ground0 path, which none of the level sets include.
     */
    public String getGroundTilePath() {return groundTile00Path;}

    public float getBottomBarHeight() {
        // Returned in design pixels; rescaleOutlines does not change this field.
        return bottomBarHeight;
    }

    public String getGroundEndPath() {
        // Returns the end-piece path, which is not part of any level set.
        return groundEndPath;
    }

    public float getTopOutlineHeight() {
        // Returned in design pixels (574); the rescaled top outline reaches 574 × scaleOffset /
        // designWidth, which is 10.7625 on a 1280-wide screen.
        return topOutlineHeight;
    }

    public String[][] getLevelSetTiles() {
        // Returns the live nested array, indexed the same way as getLevelSetOutlines.
        return levelSetTiles;
    }



    public float[][] getLevelSetHeights() {
        // These heights stay in design pixels even after rescaleOutlines. On a 1280-wide screen
        // the matching scaled value is the height times 0.01875, for example 343 becoming 6.43125.
        return levelSetHeights;
    }
}
