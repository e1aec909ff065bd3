package net.daum.adam.publisher;

/** Stand-in for the ad SDK, which is not served: it keeps the calls the library makes and shows no ads. Told when the full-screen ad closes. */
public interface x {
    void a();
}
