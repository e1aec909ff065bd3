package com.a.a;

/** Stand-in for the obfuscated image loader the library was built against: it hands the work on to Picasso 2.5.2. Told when a load ends. */
public class h {
    public h() {
    }

    /** The load ended. */
    public void a() {
    }
}
