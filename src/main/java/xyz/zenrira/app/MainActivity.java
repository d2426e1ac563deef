/*
 * Android entry activity whose behavior comes entirely from Capacitor's BridgeActivity, unchanged.
 */
package xyz.zenrira.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
