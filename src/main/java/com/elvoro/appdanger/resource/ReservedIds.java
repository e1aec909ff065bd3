/*
 * Has an empty body, declaring no fields, methods or constants.
 */
package com.elvoro.appdanger.resource;

public final class ReservedIds {
}
