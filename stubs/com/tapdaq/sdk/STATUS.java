/** Stand-in for Tapdaq's STATUS (stubs/, not the real SDK). */
package com.tapdaq.sdk;

public enum STATUS {
    TRUE, FALSE, UNKNOWN
}
