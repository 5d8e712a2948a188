/*
 * Main activity that adds nothing and inherits all behaviour from Capacitor's BridgeActivity.
 */
package earth.relic.app;

import com.getcapacitor.BridgeActivity;

/**
 * The empty body means no lifecycle methods are overridden.
 */
public class MainActivity extends BridgeActivity {}
