/*
 * Maps a slot index and a name to an engine. Slot 0 gives bP for "AES" or bQ for "PBKDF2", slot 1
 * gives c when c.a accepts the name, and any other name in those slots yields null. Every other
 * index returns nq, whatever the token.
 */
package com.rsa.cryptoj.p;

public final class nS
{
    Object a(int index, String token, jK device, hp provider) {
        switch (index) {
        case 0:
            if ("AES".equals(token))
                return new bP(token, device, 128, 256, 64);
            return "PBKDF2".equals(token) ? new bQ(device) : null;
        case 1:
            return c.a(token) ? new c(token, device) : null;
        default:
            return new nq(device);
        }
    }
}
