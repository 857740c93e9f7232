/*
 * Checks that Format takes the number before the slash as its id, so 5/x gives 5, and that Formats
 * with the same id are equal while different ids are not.
 */
package com.example.localplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class FormatTest {

    @Test
    public void parsesTheIdBeforeTheSlashAndComparesIds() {
        assertEquals(5, new Format("5/x").getId());
        assertEquals(new Format(5), new Format("5/x"));
        assertNotEquals(new Format(6), new Format("5/x"));
    }
}
