/** Stand-in for Tapdaq's TMDebugAdapter (stubs/, not the real SDK): only named as a field type. */
package com.tapdaq.sdk.debug;

public class TMDebugAdapter {
}
