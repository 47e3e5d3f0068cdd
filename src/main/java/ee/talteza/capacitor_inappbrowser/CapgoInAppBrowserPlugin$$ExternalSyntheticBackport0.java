/*
 * Declares an empty final class with no members or behaviour.
 */
package ee.talteza.capacitor_inappbrowser;

public final class CapgoInAppBrowserPlugin$$ExternalSyntheticBackport0 {

}
