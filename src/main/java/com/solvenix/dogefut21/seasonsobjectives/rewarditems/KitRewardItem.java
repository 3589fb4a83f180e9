package com.solvenix.dogefut21.seasonsobjectives.rewarditems;

public class KitRewardItem {

    private static final int CUSTOM_KIT_ID_BASE = 1000;

    /**
     * The kit id of custom kit number n; each number has its own id.
     */
    public static int getCustomKitId(int n) {
        return CUSTOM_KIT_ID_BASE + n;
    }
}
