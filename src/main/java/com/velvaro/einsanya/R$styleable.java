/*
 * Pairs each int array of attribute resource IDs with index constants for it. Code passes an array
 * to obtainStyledAttributes and reads the returned TypedArray at the matching index, so each
 * constant must equal its attribute's position in that array.
 */
package com.velvaro.einsanya;

public final class R$styleable {
    /**
     * Six IDs in ascending order, with indices 0 to 5; for example, circleRadiusss at index 4
     * reads 2130903277.
     */
    public static int[] CirclePercentView = {2130903271, 2130903273, 2130903274, 2130903275, 2130903277, 2130903278};
    public static int CirclePercentView_circleBgColor = 0;
    public static int CirclePercentView_circleEndColor = 1;
    public static int CirclePercentView_circleIsGradient = 2;
    public static int CirclePercentView_circleProgressColor = 3;
    public static int CirclePercentView_circleRadiusss = 4;
    public static int CirclePercentView_circleStartColor = 5;
    /**
     * Eight IDs; for example, pageSpanCount at index 4 reads 2130903980.
     */
    public static int[] GiftGridView = {2130903660, 2130903661, 2130903667, 2130903979, 2130903980, 2130904185, 2130904186, 2130904187};
    public static int GiftGridView_indicatorBackground = 0;
    public static int GiftGridView_indicatorBackgroundColor = 1;
    public static int GiftGridView_indicatorTabBackground = 2;
    public static int GiftGridView_pageDisplaysCount = 3;
    public static int GiftGridView_pageSpanCount = 4;
    public static int GiftGridView_tabLayoutHeight = 5;
    public static int GiftGridView_tabLayoutInterval = 6;
    public static int GiftGridView_tabLayoutWidth = 7;
    public static int[] IconImageView = {2130903646};
    public static int IconImageView_icon_img_path = 0;

    private R$styleable() {
    }
}
