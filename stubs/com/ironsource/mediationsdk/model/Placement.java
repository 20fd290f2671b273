/** Stand-in for ironSource's Placement (stubs/, not the real SDK): the placement a rewarded show used. */
package com.ironsource.mediationsdk.model;

public class Placement {
}
