/*
 * Builds the tables of redeemable game codes and checks text a player types against them.
 * getGameCodes and getGameCodesPreviousVersion each build a fresh HashMap keyed by the uppercase
 * code string. Each entry is a GameCode whose kind tells the caller what to grant, and whose value
 * or valueStr carries the amount, pack code, kit id or flag. The three-argument checkCode first
 * tries the current table through the two-argument overload. Only when that fails does it try the
 * previous-version format, where a legacy code sits between the player's name and a five-character
 * hash suffix. generateCode and generateFutureCode rebuild the expected hashed strings that these
 * checks compare against.
 */
package com.solvenix.dogefut21.app;

import com.solvenix.dogefut21.cards.PackReward;
import com.solvenix.dogefut21.seasonsobjectives.rewarditems.KitRewardItem;
import com.solvenix.dogefut21.utils.SimpleHash;

import java.util.HashMap;
import java.util.Map;

public class CodesUtils {

    /**
     * Builds a new map on every call, so a caller that changes it does not affect later lookups.
     * In this class the map is read only by the three-argument checkCode, and only after the
     * current table has failed to match.
     */
    public static Map<String, GameCode> getGameCodesPreviousVersion() {

        Map<String, GameCode> gameCodesMap = new HashMap<>();

        addPublicMoneyCodePreviousVersion(gameCodesMap, "CAS", 20000);
        addPublicKitCodePreviousVersion(gameCodesMap, "KIT", KitRewardItem.getCustomKitId(1));
        addPublicPackCodePreviousVersion(gameCodesMap, "PAK", PackReward.OTW);
        addPublicKitCodePreviousVersion(gameCodesMap, "KKT", KitRewardItem.getCustomKitId(2));
        // SAN is the only legacy entry built with a count: it grants the GOLD pack reward and
        // carries 5 in value.
        addPublicPackNCodePreviousVersion(gameCodesMap, "SAN", PackReward.GOLD, 5);

        return gameCodesMap;
    }

    /**
     * Returns CODE + "X" + the first five characters of the hash of the code joined to the
     * uppercased name; for code CAS and name bob the hash input is "CASBOB". Unlike generateCode,
     * the result is not uppercased as a whole, which is why checkCode compares it with
     * equalsIgnoreCase. substring(0, 5) throws if calcHash returns fewer than five characters, and
     * a null userName throws.
     */
    public static String generateFutureCode(String code, String userName) {
        return code + "X" + SimpleHash.calcHash(code + userName.toUpperCase()).substring(0, 5);
    }

    /**
     * Builds a new map on every call. Because HashMap.put replaces, a key listed twice keeps only
     * its last entry. Every entry added here is created with isPrivate false.
     */
    public static Map<String, GameCode> getGameCodes() {
        Map<String, GameCode> gameCodesMap = new HashMap<>();

        // UID, INST and VERSION go through the Integer constructor with 0, so valueStr stays null
        // and the caller acts on the kind alone.
        GameCode gameCode = new GameCode("UID", GameCodeKind.UID, false, 0);
        gameCodesMap.put(gameCode.code, gameCode);

        gameCode = new GameCode("INST", GameCodeKind.INSTALL, false, 0);
        gameCodesMap.put(gameCode.code, gameCode);

        gameCode = new GameCode("VERSION", GameCodeKind.VERSION, false, 0);
        gameCodesMap.put(gameCode.code, gameCode);

        // The two CARD codes are registered only while GameConfig.FORCE_SHOW_TRUE_NAME is false;
        // their integer is stored as given in value.
        if(!GameConfig.FORCE_SHOW_TRUE_NAME) {
            gameCode = new GameCode("SARARER", GameCodeKind.CARD, false, 215016);
            gameCodesMap.put(gameCode.code, gameCode);

            gameCode = new GameCode("HOARAU", GameCodeKind.CARD, false, 345018);
            gameCodesMap.put(gameCode.code, gameCode);
        }

        // Pack codes store reward.getPackCode(), so what the pack holds is decided by PackReward.
        // Several strings map to the same reward, for example IMNEW and STARTER both give ALLGOLD.
        addPublicPackCode(gameCodesMap, "IMNEW", PackReward.ALLGOLD);
        addPublicPackCode(gameCodesMap, "STARTER", PackReward.ALLGOLD);
        // Money codes use kind SC with the amount in value, here 40000.
        addPublicMoneyCode(gameCodesMap, "START2MONEY1", 40000);
        addPublicMoneyCode(gameCodesMap, "NEWAPP", 50000);
        addPublicPackCode(gameCodesMap, "FIRSTPACK", PackReward.PLUS_81);
        addPublicPackCode(gameCodesMap, "82PACK4YOU", PackReward.PLUS_82);
        addPublicPackCode(gameCodesMap, "HEREWEGOAGAIN", PackReward.PLUS_82);
        addPublicPackCode(gameCodesMap, "SMTHGOOD", PackReward.PLUS_83);
        addPublicPackCode(gameCodesMap, "PLEASEDONTASK", PackReward.PLUS_81);
        addPublicPackCode(gameCodesMap, "YOUWONTGUESS", PackReward.PLUS_81);
        addPublicPackCode(gameCodesMap, "PACKPLUS83", PackReward.PLUS_83);
        addPublicPackCode(gameCodesMap, "TWORED", PackReward.TWO_RED);
        addPublicPackCode(gameCodesMap, "PICK3", PackReward.PICK_3);
        addPublicPackCode(gameCodesMap, "GOLDCLUB", PackReward.CLUB_GOLD);
        addPublicPackCode(gameCodesMap, "INST50K", PackReward.PLUS_84);
        addPublicPackCode(gameCodesMap, "BREAKTHERULES", PackReward.PLUS_84);
        addPublicPackCode(gameCodesMap, "PICKPLAYER", PackReward.PICK_3);
        addPublicPackCode(gameCodesMap, "REDCARDS", PackReward.TWO_RED);
        addPublicPackCode(gameCodesMap, "NOVEMBER21", PackReward.PLUS_83);
        addPublicPackCode(gameCodesMap, "GOODPACK", PackReward.PLUS_84);
        addPublicPackCode(gameCodesMap, "84PLUSPACK", PackReward.PLUS_84);
        addPublicPackCode(gameCodesMap, "PACK844YOU", PackReward.PLUS_84);
        addPublicPackCode(gameCodesMap, "EVENTRTTF", PackReward.PLUS_84);
        addPublicPackCode(gameCodesMap, "SECRETTOPSECRET", PackReward.PLUS_83);
        addPublicPackCode(gameCodesMap, "PACKRB", PackReward.RULEBREAKERS);
        addPublicPackCode(gameCodesMap, "BASEICON", PackReward.BASE_ICON_PACK);
        addPublicPackCode(gameCodesMap, "LUCKY84", PackReward.PLUS_84);
        addPublicPackCode(gameCodesMap, "PICK8286", PackReward.PICK_CODE);
        addPublicPackCode(gameCodesMap, "IOSADDED", PackReward.PICK_CODE);
        addPublicPackCode(gameCodesMap, "IOSCODE", PackReward.PLUS_84);
        addPublicPackCode(gameCodesMap, "RULEPACK", PackReward.RULEBREAKERS);
        addPublicPackCode(gameCodesMap, "SECRETPACK", PackReward.PLUS_83);
        addPublicPackCode(gameCodesMap, "REDRED", PackReward.TWO_RED);

        addPublicPackCode(gameCodesMap, "THREERED", PackReward.THREE_RED);
        addPublicPackCode(gameCodesMap, "PACKRTTF", PackReward.RTTF);
        addPublicPackCode(gameCodesMap, "DONTTELLANYBODY", PackReward.PLUS_83);
        addPublicPackCode(gameCodesMap, "848484", PackReward.PLUS_84);

        addPublicPackCode(gameCodesMap, "SECRET83", PackReward.PLUS_83);
        addPublicPackCode(gameCodesMap, "84XD", PackReward.PLUS_84);

        addPublicPackCode(gameCodesMap, "85FIRST", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "REDX3", PackReward.THREE_RED);

        addPublicPackCode(gameCodesMap, "STREAMERA", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "STREAMERB", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "STREAMERC", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "STREAMERD", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "STREAMERE", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "STREAMERF", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "STREAMERG", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "84COOLPACK", PackReward.PLUS_84);

        addPublicPackCode(gameCodesMap, "PACK84PLUS", PackReward.PLUS_84);
        addPublicPackCode(gameCodesMap, "DECEMBER84", PackReward.PLUS_84);
        addPublicPackCode(gameCodesMap, "NEWYEARSOON", PackReward.PLUS_84);
        addPublicPackCode(gameCodesMap, "SNOWMAN", PackReward.THREE_RED);
        addPublicPackCode(gameCodesMap, "PRESENT", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "FUTMAS", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "8SNOW4", PackReward.PLUS_84);

        addPublicPackCode(gameCodesMap, "HAPPYNEWYEAR", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "ALLRED", PackReward.ALL_RED);
        addPublicPackCode(gameCodesMap, "21JANUARY", PackReward.EVENT);
        addPublicPackCode(gameCodesMap, "REDPICK", PackReward.RED_PICK_83_86);

        addPublicPackCode(gameCodesMap, "HAPPY2021", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "FIVEDRAGONS", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "PACKOPENER86", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "ALLCARDSRED", PackReward.ALL_RED);
        addPublicPackCode(gameCodesMap, "FUTCHAMP", PackReward.ALL_RED);
        addPublicPackCode(gameCodesMap, "CHAMPIONS", PackReward.ALL_RED);
        addPublicPackCode(gameCodesMap, "TOTYSTART", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "BESTTEAM", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "TEAMOFTHEYEAR", PackReward.PLUS_86);

        addPublicPackCode(gameCodesMap, "OPTIMUS", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "OLDEVENT", PackReward.EVENT);
        addPublicPackCode(gameCodesMap, "FEBRUARYPACK", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "WINTERUPDATE", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "86PACK86", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "5PICK", PackReward.PICK_3);
        addPublicPackCode(gameCodesMap, "TOTY5PERCENT", PackReward.TOTY5);
        addPublicPackCode(gameCodesMap, "CHANCE4TOTY", PackReward.TOTY1);
        addPublicPackCode(gameCodesMap, "SECRET1FORTOTY", PackReward.TOTY1);
        addPublicPackCode(gameCodesMap, "CODE86", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "85CODE", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "86FOR4", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "FREEZEPICK", PackReward.PICK_FREEZE2);
        addPublicPackCode(gameCodesMap, "GOAHEAD", PackReward.PICK_HEAD2);
        addPublicPackCode(gameCodesMap, "PICKER", PackReward.PICK_TOTW2);
        addPublicPackCode(gameCodesMap, "OLDTOTW", PackReward.PICK_TOTW2);
        addPublicPackCode(gameCodesMap, "5PTOTY", PackReward.TOTY5);
        addPublicPackCode(gameCodesMap, "BASEPICK", PackReward.BASE_PACK_ICON3);

        addPublicPackCode(gameCodesMap, "LONGESTSECRETCODEEVER", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "SCODE", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "ICANTTELLYOU", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "PACKPLUS86", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "FIRST87PACK", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "PRESENT86", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "250KINSTAGRAM", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "ANOTHER87PACK", PackReward.FUTURE_STARS);

        addPublicPackCode(gameCodesMap, "MIDICONPACK", PackReward.MID_ICON_PACK);
        addPublicPackCode(gameCodesMap, "VERYGOODPACK", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "THISCODEISSECRET", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "IDONTTELLYOU", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "TOPSECRET86PACK", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "PACKPACK", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "ENDOFWINTER", PackReward.PICK_FREEZE2);
        addPublicPackCode(gameCodesMap, "PACKFROMINSTA", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "INSTAPACK87", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "TOTY5P", PackReward.TOTY5);
        addPublicPackCode(gameCodesMap, "50THSECRETCODE", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "YOURLUCKYCODE", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "100THCODE", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "CRAZYCODE", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "PROFIT", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "EVENTEVENT", PackReward.EVENT);
        addPublicPackCode(gameCodesMap, "PICK4YOU", PackReward.PICK_4);
        addPublicPackCode(gameCodesMap, "MAXPICK", PackReward.PICK_5);
        addPublicPackCode(gameCodesMap, "YETANOTHERSECRETCODE", PackReward.EVENT);
        addPublicPackCode(gameCodesMap, "NOTTHATSECRET", PackReward.PLUS_85);
        addPublicPackCode(gameCodesMap, "TOTSSOON", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "APRILPACK", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "PACK87PACK", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "MEGAPICK", PackReward.PICK_5);
        addPublicPackCode(gameCodesMap, "PACKOPENERFORFUT21", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "ITSSECRET", PackReward.EVENT);
        addPublicPackCode(gameCodesMap, "SECRETEVENT", PackReward.EVENT);
        addPublicPackCode(gameCodesMap, "PLAYALLTHEDAY", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "LUCKYPACK", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "333INSTAGRAM", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "GOALPACK", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "EPICCODE", PackReward.PLUS_87);

        addPublicPackCode(gameCodesMap, "GIGACODE", PackReward.TOTS_PICK2);
        addPublicPackCode(gameCodesMap, "TOTSPICK2", PackReward.TOTS_PICK2);
        addPublicPackCode(gameCodesMap, "TOTSCOMMUNITY", PackReward.COMMUNITY_TOTS_PACK);
        addPublicPackCode(gameCodesMap, "EFLTOTSPACK", PackReward.EFL_TOTS_PACK);
        addPublicPackCode(gameCodesMap, "SECRETTOTS", PackReward.TOTS_PACK);

        addPublicPackCode(gameCodesMap, "PRIVATECODE", PackReward.TOTS_PACK);
        addPublicPackCode(gameCodesMap, "ONETOTS", PackReward.TOTS_PACK);
        addPublicPackCode(gameCodesMap, "TOST", PackReward.TOTS_PACK);
        addPublicPackCode(gameCodesMap, "TOST4U", PackReward.TOTS_PACK);
        addPublicPackCode(gameCodesMap, "ULTRAPACK", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "TOTSFROMLALIGA", PackReward.LALIGA_TOTS_PACK);
        addPublicPackCode(gameCodesMap, "ONEPLTOTS", PackReward.PL_TOTS_PACK);

        addPublicPackCode(gameCodesMap, "INSTAGRAM350K", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "MEGA87PACK", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "88FIRSTPACK", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "EUROSOON", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "EURO2020START", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "SUMMERCODE", PackReward.TOTS_PICK2);
        addPublicPackCode(gameCodesMap, "CODEJUNE", PackReward.PLUS_87);
        addPublicPackCode(gameCodesMap, "SECRETSECRET", PackReward.PLUS_86);

        addPublicPackCode(gameCodesMap, "TOPSECRET", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "UNEXPECTEDCODE", PackReward.PLUS_86);

        addPublicPackCode(gameCodesMap, "EXPECTEDCODE", PackReward.PLUS_86);

        addPublicPackCode(gameCodesMap, "EASYCODE", PackReward.PLUS_86);
        addPublicPackCode(gameCodesMap, "88PACK88", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "BESTCODE88", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "CODE4JULY", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "HOLIDAYCODE", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "WHATINPACKOPENER22", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "GREAT88PACK", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "BIG88PACK", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "PACKPACKPACK", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "NICEPACK", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "22SOON", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "PREPAREFOR22", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "AREYOUREADY22", PackReward.PLUS_88);
        addPublicPackCode(gameCodesMap, "AWESOMEPACK", PackReward.PLUS_88);

        // These use the String constructor, so value stays null and valueStr holds either an empty
        // string or "ko". Callers must read valueStr, not value, for the SPECIAL, TRUENAMES and
        // DOGENAMES kinds.
        gameCode = new GameCode("SHIMMEROUT", GameCodeKind.SPECIAL, false, "");
        gameCodesMap.put(gameCode.code, gameCode);

        gameCode = new GameCode("SHIMMERIN", GameCodeKind.SPECIAL, false, "ko");
        gameCodesMap.put(gameCode.code, gameCode);

        gameCode = new GameCode("TESTUPDATE", GameCodeKind.SPECIAL, false, "");
        gameCodesMap.put(gameCode.code, gameCode);

        gameCode = new GameCode("MODFACES", GameCodeKind.SPECIAL, false, "ko");
        gameCodesMap.put(gameCode.code, gameCode);

        gameCode = new GameCode("FACESOFF", GameCodeKind.SPECIAL, false, "ko");
        gameCodesMap.put(gameCode.code, gameCode);

        gameCode = new GameCode("TRUENAMES", GameCodeKind.TRUENAMES, false, "");
        gameCodesMap.put(gameCode.code, gameCode);

        gameCode = new GameCode("DOGENAMES", GameCodeKind.DOGENAMES, false, "ko");
        gameCodesMap.put(gameCode.code, gameCode);

        return gameCodesMap;
    }

    /**
     * Same as addPublicMoneyCode, except that fromPreviousVersion is set after construction
     * because neither constructor takes it.
     */
    private static void addPublicMoneyCodePreviousVersion(Map<String, GameCode> gameCodesMap, String code, int value) {
        GameCode gameCode = new GameCode(code, GameCodeKind.SC, false, value);
        gameCode.fromPreviousVersion = true;
        gameCodesMap.put(gameCode.code, gameCode);
    }

    private static void addPublicPackCodePreviousVersion(Map<String, GameCode> gameCodesMap, String code, PackReward reward) {
        GameCode gameCode = new GameCode(code, GameCodeKind.PACK, false, reward.getPackCode());
        gameCode.fromPreviousVersion = true;
        gameCodesMap.put(gameCode.code, gameCode);
    }

    /**
     * value is assigned after construction, so the count n replaces anything the constructor
     * stored there; for SAN it ends up as 5.
     */
    private static void addPublicPackNCodePreviousVersion(Map<String, GameCode> gameCodesMap, String code, PackReward reward, int n) {
        GameCode gameCode = new GameCode(code, GameCodeKind.PACK, false, reward.getPackCode());
        gameCode.value = n;
        gameCode.fromPreviousVersion = true;
        gameCodesMap.put(gameCode.code, gameCode);
    }

    /**
     * The kit id comes from the caller, here KitRewardItem.getCustomKitId, and is stored in value.
     */
    private static void addPublicKitCodePreviousVersion(Map<String, GameCode> gameCodesMap, String code, int kitId) {
        GameCode gameCode = new GameCode(code, GameCodeKind.KIT, false, kitId);
        gameCode.fromPreviousVersion = true;
        gameCodesMap.put(gameCode.code, gameCode);
    }

    private static void addPublicMoneyCode(Map<String, GameCode> gameCodesMap, String code, int value) {
        GameCode gameCode = new GameCode(code, GameCodeKind.SC, false, value);
        gameCodesMap.put(gameCode.code, gameCode);
    }

    private static void addPublicPackCode(Map<String, GameCode> gameCodesMap, String code, PackReward reward) {
        GameCode gameCode = new GameCode(code, GameCodeKind.PACK, false, reward.getPackCode());
        gameCodesMap.put(gameCode.code, gameCode);
    }

    /**
     * Entry point that accepts both current codes and user-bound legacy codes; a null userName
     * only disables the legacy path.
     */
    public static GameCode checkCode(String userName, String text, String nameAccount) {
        // Uppercasing matches the uppercase map keys; a null text throws here.
        text = text.toUpperCase();

        if(userName!=null) {
            userName = userName.toUpperCase();
        }

        // nameAccount, not userName, is what the two-argument check hashes for private codes.
        GameCode res = checkCode(text, nameAccount);
        System.out.println("res: " + res + " code:" + text + " userName: " + userName);
        // previous version codes are bound to the user: USERNAME + CODE + "X" + 5-char hash
        if(res == null && userName != null && text.startsWith(userName) && text.length() > userName.length() +6) {
            // With name BOB and text BOBCASX plus five hash characters, the length is 12, which is
            // more than 3 + 6. xPos is then 6, the 'X' sits there, code becomes CAS and cs the
            // last five characters. The length test leaves at least one character between the name
            // and the X.
            int xPos = text.length() - 6;

            if(text.charAt(xPos) == 'X') {
                // cs is only printed; the real check rebuilds the whole expected string and
                // compares it.
                String cs = text.substring(xPos + 1);
                String code = text.substring(userName.length(), xPos);
                System.out.println("cs: " + cs + " " + code);
                // A middle part that is not a legacy key falls through to return null.
                GameCode gameCode = getGameCodesPreviousVersion().get(code);

                if(gameCode != null) {
                    String generatedCode = generateFutureCode(code, userName);
                    System.out.println("code: " + userName + generatedCode + " code:" + text);
                    // equalsIgnoreCase is needed because text and userName are uppercase while the
                    // hash part of generateFutureCode is not uppercased.
                    if((userName + generatedCode).equalsIgnoreCase(text)) {
                        System.out.println("ok");
                        return gameCode;
                    } else {
                        System.out.println("no ok");
                    }
                }
            }
            // Once the name prefix and length test pass, any mismatch ends in null here; res is
            // already null on this path.
            return null;
        }

        return res;
    }

    /**
     * Uppercases the text, looks it up in the current table, and for private entries also requires
     * the hash suffix built from userName.
     */
    public static GameCode checkCode(String text, String userName) {
        text = text.toUpperCase();
        String cuttedText = text;

        // Cutting at the first X reduces a code with a hash suffix to its base key. EXPECTEDCODE
        // cuts to E, which is not a key, so the full text is tried next.
        int indexOfX = text.indexOf("X");
        if(indexOfX != -1) {
            cuttedText = text.substring(0, indexOfX);
        }

        // getGameCodes builds the whole map on each call, so this path can build it twice.
        GameCode gameCode = getGameCodes().get(cuttedText);
        if(gameCode == null) {
            // The fallback covers codes that contain an X themselves, such as MAXPICK. It returns
            // only public entries, because a private code cannot be verified without a cut.
            gameCode = getGameCodes().get(text);
            if(gameCode == null) {
                return null;
            } else if(!gameCode.isPrivate) {
                return gameCode;
            } else {
                return null;
            }
        }

        // A public base key is returned whatever follows its X: TWOREDXABC cuts to TWORED and
        // returns that entry.
        if(!gameCode.isPrivate) {
            return gameCode;
        }

        // A private code must equal exactly generateCode(base, userName), which is uppercase like
        // text. A null userName throws inside generateCode.
        String code = generateCode(cuttedText, userName);
        if(code.equals(text)) {
            return gameCode;
        } else {
            return null;
        }
    }

    /**
     * Same layout as generateFutureCode, but uppercased as a whole so the result can be compared
     * with equals against uppercased input.
     */
    public static String generateCode(String code, String userName) {
        String generatedCode = code + "X" + SimpleHash.calcHash(code + userName.toUpperCase()).substring(0, 5);
        return generatedCode.toUpperCase();
    }

    /**
     * As built here, CARD, SC and KIT carry their number in value, and PACK carries the pack code.
     * SPECIAL, TRUENAMES and DOGENAMES carry valueStr, and UID, INSTALL and VERSION carry 0.
     */
    public enum GameCodeKind {
        CARD,
        SC,
        PACK,
        KIT,
        SPECIAL,
        TRUENAMES,
        DOGENAMES,
        INSTALL,
        UID,
        VERSION
    }

    /**
     * Public mutable record; each constructor sets only one of value or valueStr, and the helpers
     * may set value or fromPreviousVersion afterwards.
     */
    public static class GameCode {
        public String code;
        public GameCodeKind gameCodeKind;
        /**
         * When true, the two-argument checkCode accepts the code only with the matching hash
         * suffix.
         */
        public boolean isPrivate;
        /**
         * Null for entries built with the String constructor unless a helper assigns it
         * afterwards, as addPublicPackNCodePreviousVersion does.
         */
        public Integer value;
        public String valueStr;
        /**
         * Defaults to false; only the PreviousVersion helpers set it to true.
         */
        public boolean fromPreviousVersion;

        GameCode(String code, GameCodeKind gameCodeKind, boolean isPrivate, Integer value) {
            this.code = code;
            this.gameCodeKind = gameCodeKind;
            this.isPrivate = isPrivate;
            this.value = value;
        }

        GameCode(String code, GameCodeKind gameCodeKind, boolean isPrivate, String value) {
            this.code = code;
            this.gameCodeKind = gameCodeKind;
            this.isPrivate = isPrivate;
            this.valueStr = value;
        }
    }
}
