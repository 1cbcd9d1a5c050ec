/*
 * A checked exception type that declares no fields, messages or constructors.
 */
package dralalio.launcher.agent_bridge;

public final class AgentBridgeException extends Exception {}
