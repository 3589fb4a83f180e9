/*
 * Names the packs a redeem code can grant; a pack code is exactly the constant's spelling, so
 * renaming a constant changes its code while reordering constants does not.
 */
package com.solvenix.dogefut21.cards;

/**
 * The packs a code can give. A constant's name is its pack code.
 */
public enum PackReward {
    ALLGOLD,
    ALL_RED,
    BASE_ICON_PACK,
    BASE_PACK_ICON3,
    CLUB_GOLD,
    COMMUNITY_TOTS_PACK,
    EFL_TOTS_PACK,
    EVENT,
    FUTURE_STARS,
    GOLD,
    LALIGA_TOTS_PACK,
    MID_ICON_PACK,
    OTW,
    PICK_3,
    PICK_4,
    PICK_5,
    PICK_CODE,
    PICK_FREEZE2,
    PICK_HEAD2,
    PICK_TOTW2,
    PLUS_81,
    PLUS_82,
    PLUS_83,
    PLUS_84,
    PLUS_85,
    PLUS_86,
    PLUS_87,
    PLUS_88,
    PL_TOTS_PACK,
    RED_PICK_83_86,
    RTTF,
    RULEBREAKERS,
    THREE_RED,
    TOTS_PACK,
    TOTS_PICK2,
    TOTY1,
    TOTY5,
    TWO_RED;

    /**
     * name() cannot be overridden, so PICK_5 always gives "PICK_5".
     */
    public String getPackCode() {
        return name();
    }
}
