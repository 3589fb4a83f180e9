/*
 * Exercises CodesUtils through its static methods alone: checkCode resolves typed text against the
 * current and earlier-release tables, the generators derive user-bound codes from an MD5 prefix,
 * and text that matches nothing or belongs to another user yields null.
 */
package com.solvenix.dogefut21.app;

import com.solvenix.dogefut21.app.CodesUtils.GameCode;
import com.solvenix.dogefut21.app.CodesUtils.GameCodeKind;
import com.solvenix.dogefut21.seasonsobjectives.rewarditems.KitRewardItem;
import com.solvenix.dogefut21.utils.SimpleHash;
import org.junit.Test;

import java.util.Map;
import java.util.Set;

import static org.junit.Assert.*;

public class CodesUtilsTest {

    @Test
    public void currentCodesAreRedeemedInAnyCase() {
        GameCode coins = CodesUtils.checkCode("bob", "newapp", "bob");
        assertEquals(GameCodeKind.SC, coins.gameCodeKind);
        assertEquals(Integer.valueOf(50000), coins.value);

        GameCode pack = CodesUtils.checkCode("bob", "maxpick", "bob");
        assertEquals(GameCodeKind.PACK, pack.gameCodeKind);
        assertEquals("PICK_5", pack.valueStr);
        assertFalse(pack.fromPreviousVersion);
    }

    @Test
    public void userBoundCodesOfTheEarlierReleaseAreRedeemed() {
        // Expected shape: the prefix, X, then the first five lowercase hex characters of the MD5
        // of prefix plus uppercased user, here CASBOB.
        assertEquals("CASX" + SimpleHash.calcHash("CASBOB").substring(0, 5), CodesUtils.generateFutureCode("CAS", "bob"));
        assertEquals(CodesUtils.generateFutureCode("CAS", "bob"), CodesUtils.generateFutureCode("CAS", "BOB"));

        // Typed text is the user name plus the generated code; the name part matches in any case,
        // bob here and BOB below.
        GameCode san = CodesUtils.checkCode("Bob", "bob" + CodesUtils.generateFutureCode("SAN", "bob"), "Bob");
        assertTrue(san.fromPreviousVersion);
        assertEquals("GOLD", san.valueStr);
        assertEquals(Integer.valueOf(5), san.value);

        GameCode kit = CodesUtils.checkCode("Bob", "BOB" + CodesUtils.generateFutureCode("KIT", "bob"), "Bob");
        assertEquals(GameCodeKind.KIT, kit.gameCodeKind);
        assertEquals(Integer.valueOf(KitRewardItem.getCustomKitId(1)), kit.value);
    }

    @Test
    public void accountBoundCodesAndPublicCodesByAccount() {
        String code = CodesUtils.generateCode("cas", "bob");
        // Unlike generateFutureCode, the five hash characters come out as uppercase hex, and the
        // prefix is uppercased.
        assertTrue(code, code.matches("CASX[0-9A-F]{5}"));
        assertEquals(code, CodesUtils.generateCode("cas", "BOB"));
        assertNotEquals(code, CodesUtils.generateCode("cas", "alice"));

        // With two arguments the code text comes first, then the account.
        assertEquals(Integer.valueOf(50000), CodesUtils.checkCode("NewApp", "bob").value);
    }

    @Test
    public void codeTablesAreBuiltOnEachCall() {
        Map<String, GameCode> codes = CodesUtils.getGameCodes();
        // Each call returns a new map instance.
        assertNotSame(codes, CodesUtils.getGameCodes());
        assertEquals(GameCodeKind.CARD, codes.get("SARARER").gameCodeKind);
        assertEquals(Integer.valueOf(345018), codes.get("HOARAU").value);
        assertEquals("ko", codes.get("DOGENAMES").valueStr);

        Map<String, GameCode> previous = CodesUtils.getGameCodesPreviousVersion();
        assertNotSame(previous, CodesUtils.getGameCodesPreviousVersion());
        assertEquals(Set.of("CAS", "KIT", "PAK", "KKT", "SAN"), previous.keySet());
    }

    @Test
    public void invalidTextsGiveNull() {
        assertNull(CodesUtils.checkCode("bob", "nope", "bob"));
        assertNull(CodesUtils.checkCode("bob", "", "bob"));

        String cas = "BOB" + CodesUtils.generateFutureCode("CAS", "bob");
        char last = cas.charAt(cas.length() - 1);
        // Changes only the last hash character to a different digit, so just the hash comparison
        // can reject it.
        assertNull(CodesUtils.checkCode("bob", cas.substring(0, cas.length() - 1) + (last == '0' ? '1' : '0'), "bob"));
        // The same text fails for another user, since the hash embeds bob.
        assertNull(CodesUtils.checkCode("alice", cas, "alice"));
        assertNull(CodesUtils.checkCode(null, cas, "bob"));
        assertNull(CodesUtils.checkCode("bob", "CAS", "bob"));
    }
}
