/*
 * Runs every row of lv.a through lz and checks that the whole run and dD.a() pass. It then alters
 * row 5's expected value and checks that both the row and the run fail.
 */
package com.rsa.cryptoj.p;

import static org.junit.Assert.*;

import org.junit.Test;

public class lvTest {

    @Test
    public void hmacRows() {
        lz t = new lz();
        for (int i = 0; i < lv.a.length; i++)
            assertTrue(lv.a[i].a, t.a_(i));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> t.a_(6));
        assertTrue(t.b());
        assertTrue(dD.a());
        jy row = lv.a[5];
        // Changes the first two hex digits to 00, which the test then expects a_ to reject with
        // aI.
        lv.a[5] = new jy(row.a, row.b, row.c, row.d, row.e, row.f, "00" + row.g.substring(2));
        try {
            assertThrows(aI.class, () -> t.a_(5));
            assertFalse(t.b());
        } finally {
            lv.a[5] = row;
        }
    }
}
