package net.daum.adam.publisher;

import net.daum.adam.publisher.impl.a_2;

/** Stand-in for the ad SDK, which is not served: it keeps the calls the library makes and shows no ads. Told when the full-screen ad fails. */
public interface w {
    void a(a_2 error, String message);
}
