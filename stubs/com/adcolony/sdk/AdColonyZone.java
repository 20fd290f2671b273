/** Stand-in for AdColony's AdColonyZone (stubs/, not the real SDK): passed to onRequestNotFilled only. */
package com.adcolony.sdk;

public class AdColonyZone {
}
