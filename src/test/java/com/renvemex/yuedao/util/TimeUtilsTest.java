/*
 * A plain JUnit test, run without Robolectric, of three TimeUtils validators: mobile numbers,
 * 18-character ID numbers with a check character, and names made only of Chinese characters or
 * Latin letters. Each validator rejects null.
 */
package com.renvemex.yuedao.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeUtilsTest {
    @Test
    public void phoneIsAnElevenDigitMobileNumber() {
        assertTrue(TimeUtils.isPhoneNumber("13812345678"));
        assertTrue(TimeUtils.isPhoneNumber("19912345678"));
        // Prefix 13 or 19 is accepted and 12 is rejected; 10 or 12 digits and any letter also
        // fail.
        assertFalse(TimeUtils.isPhoneNumber("12812345678"));
        assertFalse(TimeUtils.isPhoneNumber("1381234567"));
        assertFalse(TimeUtils.isPhoneNumber("138123456789"));
        assertFalse(TimeUtils.isPhoneNumber("1381234567a"));
        assertFalse(TimeUtils.isPhoneNumber(""));
        assertFalse(TimeUtils.isPhoneNumber(null));
    }

    @Test
    public void idCardNeedsEighteenCharactersAndTheRightCheckDigit() {
        // A final X passes in either case. Changing only the last character makes a valid number
        // fail, so that character is checked against the first 17. X is rejected anywhere else,
        // and 17 or 19 characters fail.
        assertTrue(TimeUtils.isIdCard("11010519491231002X"));
        assertTrue(TimeUtils.isIdCard("11010519491231002x"));
        assertTrue(TimeUtils.isIdCard("330102198512120040"));
        assertFalse(TimeUtils.isIdCard("110105194912310021"));
        assertFalse(TimeUtils.isIdCard("330102198512120041"));
        assertFalse(TimeUtils.isIdCard("33010219851212004"));
        assertFalse(TimeUtils.isIdCard("3301021985121200400"));
        assertFalse(TimeUtils.isIdCard("33010219851212X040"));
        assertFalse(TimeUtils.isIdCard(null));
    }

    @Test
    public void namesAreChineseOrLettersOnly() {
        assertTrue(TimeUtils.isChineseOrLetter("王小明"));
        assertTrue(TimeUtils.isChineseOrLetter("Lily"));
        assertTrue(TimeUtils.isChineseOrLetter("李Lei"));
        // Digits, spaces and middle dots are rejected, while Chinese mixed with Latin letters
        // passes.
        assertFalse(TimeUtils.isChineseOrLetter("王2"));
        assertFalse(TimeUtils.isChineseOrLetter("Li Lei"));
        assertFalse(TimeUtils.isChineseOrLetter("王·明"));
        assertFalse(TimeUtils.isChineseOrLetter(""));
        assertFalse(TimeUtils.isChineseOrLetter(null));
    }
}
