/*
 * Checks helpers that other screens depend on: the email and phone validators,
 * CommonFunctions.printDifference, and the layout direction that setting the language code saves.
 * No activity is started; each check calls the helper and reads its result or the stored
 * preference.
 */
package com.garleria.deliveryboy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garleria.deliveryboy.util.CommonFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: validators, time differences and the layout direction. */
public class RulesTest extends AppTestCase {

    @Test
    public void emailAndPhoneValidators() {
        CommonFunctions functions = CommonFunctions.getInstance();
        assertTrue(functions.isValidEmail("amal.perera@example.co.uk"));
        assertFalse(functions.isValidEmail("amal@"));
        assertFalse(functions.isValidEmail("amal example.com"));
        assertFalse(functions.isValidEmail(""));
        assertTrue(CommonFunctions.isValidPhoneNumber("0771234567"));
        assertTrue(CommonFunctions.isValidPhoneNumber("+94771234567"));
        assertFalse(CommonFunctions.isValidPhoneNumber("077123"));
        assertFalse(CommonFunctions.isValidPhoneNumber("0771-234567"));
        // Phone numbers are accepted with or without a leading plus. A hyphen, 6 digits or 16
        // digits are all rejected.
        assertFalse(CommonFunctions.isValidPhoneNumber("1234567890123456"));
    }

    @Test
    public void printDifferenceGivesTheWholeDifferenceInEachUnit() {
        Date start = new Date(1_000_000_000L);
        // The gap is 26 h 3 min 4.999 s, so the units are 1 day, 26 hours, 26 × 60 + 3 = 1563
        // minutes and 1563 × 60 + 4 = 93784 seconds. Each unit is the whole gap, not a remainder.
        Date end = new Date(start.getTime() + ((26 * 60 + 3) * 60 + 4) * 1000L + 999);
        assertArrayEquals(new String[]{"1", "26", "1563", "93784"}, CommonFunctions.printDifference(start, end));
        // 4999 ms gives 4 seconds: the leftover millisecond fraction is dropped, not rounded.
        assertArrayEquals(new String[]{"0", "0", "0", "4"}, CommonFunctions.printDifference(start, new Date(start.getTime() + 4999)));
    }

    @Test
    public void onlyTheExactCodeArSetsRightToLeft() {
        // The stored direction is 1 only for lowercase ar; "AR" and "en" both give 0, so the match
        // is case-sensitive.
        int[] expected = {1, 0, 0};
        String[] codes = {"ar", "AR", "en"};
        for (int i = 0; i < codes.length; i++) {
            SessionManager.getInstance().setLanguageCode(codes[i]);
            // Reads AppDirection back from the preferences file, with -1 as the default so that a
            // missing value fails the check.
            int direction = RuntimeEnvironment.getApplication().getSharedPreferences("HungryBunnyDeliveryBoyPrefs", Context.MODE_PRIVATE)
                    .getInt("AppDirection", -1);
            // The code is used as the assertion message, so a failure names which code went wrong.
            assertEquals(codes[i], expected[i], direction);
        }
    }
}
