/*
 * Checks the inherited formatIndex: indexes are zero-padded to two digits between "> " and " <",
 * and longer numbers are kept whole.
 */
package com.zz.sdk.agreement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PageIndexFormatTest {

    @Test
    public void padsTheIndexToTwoDigitsBetweenMarks() {
        PageIndexFormat format = new AbstractPageIndexFormat() {
        };
        assertEquals("> 05 <", format.formatIndex(5));
        assertEquals("> 123 <", format.formatIndex(123));
    }
}
