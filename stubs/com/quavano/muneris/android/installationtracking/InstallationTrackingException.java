/* Stand-in for the Muneris tracking service's checked exception (not served). */
package com.quavano.muneris.android.installationtracking;

public class InstallationTrackingException extends Exception {
}
