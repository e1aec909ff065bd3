package net.daum.adam.publisher.impl;

/** Stand-in for the ad SDK, which is not served: it keeps the calls the library makes and shows no ads. The kind of an ad error. */
public class a_2 {
}
